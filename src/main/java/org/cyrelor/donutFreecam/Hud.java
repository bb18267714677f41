package org.cyrelor.donutFreecam;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * The speed panel is drawn only while freecam is active and the speed-adjust key is held.
 */
public final class Hud {
    /* Config */

    /* Display lower bound for the multiplier slider. */
    private static final double MIN_SPEED = 0.15;

    /* Display upper bound for the multiplier slider. */
    private static final double MAX_SPEED = 6.0;

    /**
     * Static-only class; never instantiated.
     */
    private Hud() {}

    /* Registration */

    public static void register() {
        /* Hook into Fabric's HUD render callback so we draw above gameplay. */
        HudRenderCallback.EVENT.register(Hud::render);
    }

    /* Rendering */

    private static void render(class_332 ctx, class_9779 tickCounter) {
        /* Only draw when freecam is currently active. */
        if (!FreecamController.isActive()) {
            /* Exit quickly so normal HUD remains unaffected. */
            return;
        }

        /* Hide the speed panel unless the adjust modifier is currently held. */
        if (!Keybinds.isSpeedAdjustHeld()) {
            /* Exit to keep normal gameplay view clean. */
            return;
        }

        /* Resolve client and ensure text renderer exists before drawing. */
        class_310 mc = class_310.method_1551();

        /* Guard for startup/shutdown timing where renderer may be missing. */
        if (mc == null || mc.field_1772 == null) {
            /* Exit to avoid null text renderer dereference. */
            return;
        }

        /* Draw the floating speed readout and slider panel. */
        drawSpeedPanel(ctx, mc);
    }

    /**
     * MIN_SPEED and MAX_SPEED mirror the controller's clamp bounds. If they drift apart, the
     * slider fill no longer reaches its ends at the real limits.
     */
    private static void drawSpeedPanel(class_332 ctx, class_310 mc) {
        /* Resolve screen dimensions so panel placement adapts to window size. */
        int screenW = ctx.method_51421();
        int screenH = ctx.method_51443();

        /* Define panel geometry in screen pixels. */
        int panelW = 130;
        int panelH = 34;

        /* Position the panel centered near the bottom, above the hotbar. */
        int x = (screenW - panelW) / 2;
        // With a 22 px hotbar gap and an 8 px margin, the panel top is 64 px above the bottom. On
        // a 240 px scaled height, y = 176.
        int y = screenH - 22 - panelH - 8;

        /* Draw panel background with a subtle dark fill and slim highlight border. */
        ctx.method_25294(x, y, x + panelW, y + panelH, 0xC0101010);
        // One-pixel accent line along the top edge, drawn over the background fill.
        ctx.method_25294(x, y, x + panelW, y + 1, 0xFFFFC857);
        // One-pixel faint line along the bottom edge.
        ctx.method_25294(x, y + panelH - 1, x + panelW, y + panelH, 0x40FFFFFF);

        /* Draw labeled speed text at the top of the panel. */
        class_2561 title = class_2561.method_43470("§eFreecam Speed");
        // The § codes colour the text. String.format without a locale uses the default locale, so
        // the decimal separator can be a comma.
        class_2561 value = class_2561.method_43470(String.format("§f%.2fx", FreecamController.getSpeedMultiplier()));
        ctx.method_27535(mc.field_1772, title, x + 6, y + 5, 0xFFFFFF);
        int valueW = mc.field_1772.method_27525(value);
        // Right-aligns the value 6 px from the panel edge, using its measured width.
        ctx.method_27535(mc.field_1772, value, x + panelW - valueW - 6, y + 5, 0xFFFFFF);

        /* Draw a slider track and fill to visualize current multiplier progress. */
        int barX = x + 6;
        int barY = y + 19;
        // 130 - 12 = 118 px track. The 1 px inset on each side leaves 116 px for the fill.
        int barW = panelW - 12;
        int barH = 6;
        ctx.method_25294(barX, barY, barX + barW, barY + barH, 0xFF000000);
        ctx.method_25294(barX + 1, barY + 1, barX + barW - 1, barY + barH - 1, 0xFF2A2A2A);

        /* Normalize multiplier into [0, 1] for slider fill ratio. */
        double t = (FreecamController.getSpeedMultiplier() - MIN_SPEED) / (MAX_SPEED - MIN_SPEED);
        // Clamped again here so a multiplier outside the display bounds cannot overdraw the track.
        t = t < 0.0 ? 0.0 : (t > 1.0 ? 1.0 : t);
        // At speedMult 1.0, t = 0.85 / 5.85 ≈ 0.145, so the fill is round(116 * 0.145) = 17 px.
        int filled = (int) Math.round((barW - 2) * t);
        // The fill colour moves from the first ARGB value to the second as t rises.
        int color = lerpColor(0xFF40C4A0, 0xFFFFC857, t);
        ctx.method_25294(barX + 1, barY + 1, barX + 1 + filled, barY + barH - 1, color);

        /* Draw a small scroll hint beneath the panel for discoverability. */
        class_2561 hint = class_2561.method_43470("§7Scroll to change");
        int hintW = mc.field_1772.method_27525(hint);
        // Centred under the panel, outside its background, so it draws over the world.
        ctx.method_27535(mc.field_1772, hint, x + (panelW - hintW) / 2, y + panelH + 2, 0xAAAAAA);
    }

    /* Utility: lerp between two ARGB colors by component. */
    private static int lerpColor(int from, int to, double t) {
        /* Extract alpha, red, green, and blue channels from both colors. */
        int a = (int) (((from >> 24) & 0xFF) + (((to >> 24) & 0xFF) - ((from >> 24) & 0xFF)) * t);
        // Each channel is masked after shifting, which drops alpha's sign extension. With t in [0,
        // 1] every channel stays within 0..255. Repacking alpha 255 yields a negative int, which
        // is the normal ARGB form.
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * t);

        /* Repack interpolated channels into a standard ARGB integer. */
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
