package org.cyrelor.donutFreecam;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * Holds the mod's key bindings and the edge-detection state for the toggle key.
 */
public final class Keybinds {
    private Keybinds() {}

    /** Category used to group Donut Freecam binds in the controls menu. */
    private static final class_2960 CATEGORY_ID = class_2960.method_60655(DonutFreecam.MOD_ID, "main");
    /**
     * Binds are grouped under this category in the controls menu.
     */
    public static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(CATEGORY_ID);

    /** Toggle freecam on/off. */
    public static class_304 TOGGLE;

    /** Hold this key and scroll to adjust freecam speed multiplier. */
    public static class_304 SPEED_ADJUST;

    /** Tracks previous toggle state for edge-triggered activation. */
    private static boolean toggleWasDown = false;

    /**
     * Called once during client init; both fields stay null until then.
     */
    public static void register() {
        /* Register freecam toggle on F4 using category-based binding construction. */
        TOGGLE = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.donutfreecam.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F4,
                CATEGORY
        ));

        /* Register speed-adjust modifier on left alt for HUD gating and speed mode. */
        SPEED_ADJUST = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.donutfreecam.speed_adjust",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_ALT,
                CATEGORY
        ));
    }

    /** Returns true while freecam speed-adjust modifier is held. */
    public static boolean isSpeedAdjustHeld() {
        // The null check lets the HUD and the scroll mixin call this before registration without
        // failing.
        return SPEED_ADJUST != null && SPEED_ADJUST.method_1434();
    }

    /** Called once per tick to dispatch one-shot toggle actions. */
    public static void tick(class_310 client) {
        /* Defensive guard in case called before registration. */
        if (TOGGLE == null) {
            return;
        }

        /* Read the live toggle key state. */
        boolean down = TOGGLE.method_1434();

        /* Trigger only on rising edge while no screen is open. */
        if (down && !toggleWasDown && client != null && client.field_1755 == null) {
            // Holding the key toggles only once. A press while a screen is open is ignored, but
            // toggleWasDown is still updated, so closing the screen with the key held does not
            // toggle.
            FreecamController.toggle(client);
        }

        /* Store state for next tick edge detection. */
        toggleWasDown = down;
    }
}
