package org.cyrelor.donutFreecam.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.cyrelor.donutFreecam.FreecamController;

/**
 * Together with freezePlayer zeroing velocity each tick, this keeps the local player in place
 * while freecam is active.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    /** Cancels walking/flying movement processing while freecam owns world navigation. */
    @Inject(method = "method_6091", at = @At("HEAD"), cancellable = true)
    private void donutfreecam$cancelTravel(class_243 movementInput, CallbackInfo ci) {
        /* Do nothing unless freecam is currently active. */
        if (!FreecamController.isActive()) {
            /* Preserve vanilla movement processing outside freecam sessions. */
            return;
        }

        class_310 mc = class_310.method_1551();
        // Limits cancellation to the local player, so every other living entity keeps moving
        // normally.
        if (mc == null || (Object) this != mc.field_1724) {
            return;
        }

        /* Prevent movement travel logic from mutating player velocity/position in freecam. */
        ci.cancel();
    }
}
