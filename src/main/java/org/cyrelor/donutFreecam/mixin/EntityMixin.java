package org.cyrelor.donutFreecam.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.cyrelor.donutFreecam.FreecamController;

/**
 * The target class covers every such entity, not just the local player. With freecam active, the
 * local player's look input goes to the freecam angles instead of the player.
 */
@Mixin(class_1297.class)
public abstract class EntityMixin {
    /** Redirects player look-input while freecam is active. */
    @Inject(method = "method_5872", at = @At("HEAD"), cancellable = true)
    private void donutfreecam$redirectLook(double cursorDeltaX, double cursorDeltaY, CallbackInfo ci) {
        /* Do nothing unless freecam is currently active. */
        if (!FreecamController.isActive()) {
            /* Preserve vanilla player look behavior outside freecam sessions. */
            return;
        }

        class_310 mc = class_310.method_1551();
        // Only the local player's look is redirected; calls on any other entity run unchanged.
        if (mc == null || (Object) this != mc.field_1724) {
            return;
        }

        /* Route mouse movement into freecam camera yaw/pitch controller state. */
        FreecamController.applyMouseDelta(cursorDeltaX, cursorDeltaY);

        /* Prevent player head rotation from changing gameplay look direction. */
        ci.cancel();
    }

}
