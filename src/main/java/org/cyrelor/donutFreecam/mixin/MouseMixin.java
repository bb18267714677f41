package org.cyrelor.donutFreecam.mixin;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.cyrelor.donutFreecam.FreecamController;
import org.cyrelor.donutFreecam.Keybinds;

/**
 * With freecam active, scroll is always cancelled, even without the modifier, so the hotbar never
 * changes. Only the vertical delta reaches adjustSpeed; horizontal scroll is ignored.
 */
@Mixin(class_312.class)
public abstract class MouseMixin {
    /** Routes scroll input into freecam speed adjustments while freecam is active. */
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void donutfreecam$captureScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        /* Do nothing unless freecam is currently active. */
        if (!FreecamController.isActive()) {
            /* Preserve vanilla scroll handling when freecam is off. */
            return;
        }

        /* Only modify speed while the speed-adjust modifier is held. */
        if (Keybinds.isSpeedAdjustHeld()) {
            /* Convert vertical wheel delta into freecam speed multiplier change. */
            FreecamController.adjustSpeed(vertical);
        }

        /* Cancel vanilla scroll dispatch so hotbar/menu interactions do not trigger mid-freecam. */
        ci.cancel();
    }
}
