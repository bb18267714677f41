package org.cyrelor.donutFreecam.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.cyrelor.donutFreecam.FreecamController;

/**
 * Injects at the tail, so freecam position and rotation overwrite whatever the vanilla update set
 * earlier in the same call. The same tickProgress is passed to the interpolation, so the camera
 * blends in step with the frame being rendered.
 */
@Mixin(class_4184.class)
public abstract class CameraMixin {
    /** Sets camera world position through the camera's protected position setter. */
    @Invoker("method_19327")
    protected abstract void donutfreecam$invokeSetPos(double x, double y, double z);

    /** Sets camera rotation through the camera's protected rotation setter. */
    @Invoker("method_19325")
    protected abstract void donutfreecam$invokeSetRotation(float yaw, float pitch);

    /** Overrides render camera transform at the end of world-camera update. */
    @Inject(method = "method_19321", at = @At("TAIL"))
    private void donutfreecam$override(
            class_1937 area,
            class_1297 focusedEntity,
            boolean thirdPerson,
            boolean inverseView,
            float tickProgress,
            CallbackInfo ci
    ) {
        /* Do nothing unless freecam is active. */
        if (!FreecamController.isActive()) {
            /* Preserve vanilla camera transform when freecam is disabled. */
            return;
        }

        /* Resolve interpolated camera position for this exact render partial tick. */
        class_243 pos = FreecamController.getInterpolatedCameraPos(tickProgress);

        /* Apply interpolated freecam position over vanilla player-follow position. */
        donutfreecam$invokeSetPos(pos.field_1352, pos.field_1351, pos.field_1350);

        /* Apply independent freecam orientation so look direction remains decoupled from player. */
        donutfreecam$invokeSetRotation(
                FreecamController.getCameraYaw(),
                FreecamController.getCameraPitch()
        );
    }
}
