package org.cyrelor.donutFreecam;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_5498;

/**
 * Static holder for the single freecam session, shared by the tick hook, the HUD and the mixins.
 * The saved previous* fields only hold meaningful values after activate, and toggle calls activate
 * only while inactive. While a key is held, velocity approaches step / (1 - SMOOTHING), about 8.3
 * times the per-tick step. At speedMult 1 with the fixed 0.05 delta, the step is 3.2 * 0.05 =
 * 0.16, so travel settles near 1.33 per tick. After release, velocity decays by a factor of 0.88
 * each tick.
 */
public final class FreecamController {
    /* Config */

    /* Base movement speed before the speed and sprint multipliers. */
    private static final double BASE_SPEED = 3.2;

    /* Extra speed multiplier applied while the sprint key is held. */
    private static final double SPRINT_MULT = 1.75;

    /* Velocity retention for inertial smoothing (lower = snappier). */
    private static final double SMOOTHING = 0.88;

    /* Lower speed multiplier bound for scroll-based tuning. */
    private static final double MIN_SPEED_MULT = 0.15;

    /* Upper speed multiplier bound for scroll-based tuning. */
    private static final double MAX_SPEED_MULT = 6.0;


    /**
     * Static-only class; never instantiated.
     */
    private FreecamController() {}

    /* State */

    /* Whether freecam is currently enabled. */
    private static boolean active = false;

    /* Detached camera position used for rendering while freecam is active. */
    private static class_243 cameraPos = class_243.field_1353;

    /* Previous camera position from last tick for render interpolation. */
    private static class_243 previousCameraPos = class_243.field_1353;

    /* Current smoothed camera velocity for inertial movement/release drift. */
    private static class_243 cameraVelocity = class_243.field_1353;

    /* Independent camera yaw angle in degrees. */
    private static float cameraYaw = 0.0f;

    /* Independent camera pitch angle in degrees. */
    private static float cameraPitch = 0.0f;

    /* Current multiplier applied on top of BASE_SPEED. */
    private static double speedMult = 1.0;

    /* Saved previous perspective so we can restore exactly. */
    private static class_5498 previousPerspective = class_5498.field_26664;

    /* Saved previous chunk-culling state for restore on deactivate. */
    private static boolean previousChunkCullingEnabled = true;

    /* Saved previous HUD visibility for restore on deactivate. */
    private static boolean previousHudHidden = false;

    /* Public query */

    /* Returns true when freecam is enabled. */
    public static boolean isActive() {
        /* Mirror the internal flag for simple read access. */
        return active;
    }

    /* Returns camera yaw used by the camera mixin. */
    public static float getCameraYaw() {
        /* Provide the current detached camera yaw. */
        return cameraYaw;
    }

    /* Returns camera pitch used by the camera mixin. */
    public static float getCameraPitch() {
        /* Provide the current detached camera pitch. */
        return cameraPitch;
    }

    /* Returns interpolated camera position for the current render partial tick. */
    public static class_243 getInterpolatedCameraPos(float tickProgress) {
        /* Blend from previous tick position to current tick position. */
        return previousCameraPos.method_35590(cameraPos, tickProgress);
    }

    /* Returns the current speed multiplier for HUD display. */
    public static double getSpeedMultiplier() {
        /* Provide the normalized freecam speed multiplier. */
        return speedMult;
    }

    /* Adjust multiplier from scroll input. */
    public static void adjustSpeed(double scrollDelta) {
        /* Ignore zero-delta events so callers can forward all scroll callbacks. */
        if (scrollDelta == 0.0) {
            // Without this guard a zero delta would fall into the downward factor and shrink
            // speed. Only the sign of the delta is used: one up step (1.15) then one down step
            // (1/1.15) returns to the same value unless a clamp hit. From 1.0, 13 up steps reach
            // the 6.0 cap and 14 down steps reach the 0.15 floor.
            return;
        }

        /* Convert scroll direction into a geometric step size for natural tuning. */
        double factor = scrollDelta > 0.0 ? 1.15 : 1.0 / 1.15;

        /* Clamp adjusted multiplier so speed remains in a practical input range. */
        speedMult = Math.max(MIN_SPEED_MULT, Math.min(MAX_SPEED_MULT, speedMult * factor));
    }

    /* Public lifecycle */

    public static void toggle(class_310 client) {
        /* Turn freecam off if currently active. */
        if (active) {
            /* Deactivate handles restoring player camera and control ownership. */
            deactivate(client);

            /* Return early because state has already switched off. */
            return;
        }

        /* Enable freecam when currently inactive. */
        activate(client);
    }

    /* Activate freecam at player's current camera state. */
    public static void activate(class_310 client) {
        /* Allow activation only while in-world and with valid world reference. */
        if (client == null || client.field_1724 == null || client.field_1687 == null) {
            /* Abort without mutating state if prerequisites are missing. */
            return;
        }

        /* Initialize detached camera from current player position and look direction. */
        cameraPos = client.field_1724.method_5836(1.0f);

        /* Seed interpolation origin to avoid startup render jitter. */
        previousCameraPos = cameraPos;

        /* Keep the current horizontal orientation continuity for intuitive handoff. */
        cameraYaw = client.field_1724.method_36454();

        /* Keep the current vertical orientation continuity for intuitive handoff. */
        cameraPitch = client.field_1724.method_36455();

        /* Reset inertia so the camera starts neutral. */
        cameraVelocity = class_243.field_1353;

        /* Save current perspective so we can restore exactly on deactivate. */
        try {
            /* Query active perspective from game options. */
            previousPerspective = client.field_1690.method_31044();

            /* Force first-person to avoid rendering conflicts with freecam semantics. */
            client.field_1690.method_31043(class_5498.field_26664);
        } catch (Exception ignored) {
            /* Keep the previously saved perspective if query/set fails unexpectedly. */
        }

        /* Save current chunk-culling state and force it off for consistent distant-chunk visibility. */
        try {
            /* Preserve the user's original setting so deactivate can restore it exactly. */
            previousChunkCullingEnabled = client.field_1730;

            /* Disable chunk culling while in freecam for predictable terrain rendering. */
            client.field_1730 = false;
        } catch (Exception ignored) {
            /* Assume chunk culling was enabled when flag access is unavailable. */
            previousChunkCullingEnabled = true;
        }

        /* Save HUD visibility and hide HUD while freecam is active. */
        try {
            /* Preserve original HUD state so deactivate can restore user preference. */
            previousHudHidden = client.field_1690.field_1842;

            /* Hide HUD so freecam renders without the crosshair/overlay UI. */
            client.field_1690.field_1842 = true;
        } catch (Exception ignored) {
            /* Assume HUD was visible when state query/set is unavailable. */
            previousHudHidden = false;
        }

        /* Mark freecam as enabled after all setup completes. */
        active = true;
    }

    /* Deactivate freecam and restore control to the player. */
    public static void deactivate(class_310 client) {
        /* Ignore duplicate deactivate calls to keep restore logic deterministic. */
        if (!active) {
            /* Stop immediately if freecam was already inactive. */
            return;
        }

        /* Clear active flag before restore steps for cleaner teardown semantics. */
        active = false;

        /* Reset inertial velocity so future activation does not inherit old drift. */
        cameraVelocity = class_243.field_1353;

        /* Restore previous perspective so user camera mode continuity is preserved. */
        try {
            /* Skip option restore steps when options are unavailable. */
            if (client != null && client.field_1690 != null) {
                /* Restore the exact perspective the user had before enabling freecam. */
                client.field_1690.method_31043(previousPerspective);

                /* Restore HUD visibility to match preference saved during activate. */
                client.field_1690.field_1842 = previousHudHidden;
            }

            // Chunk culling lives on the client itself, not on the options, so it is restored
            // whenever client is present, even if options are missing.
            if (client != null) {
                /* Restore chunk-culling preference to exact pre-freecam value. */
                client.field_1730 = previousChunkCullingEnabled;
            }
        } catch (Exception ignored) {
            /* Ignore restore errors and keep shutdown resilient in edge states. */
        }
    }

    /** Applies mouse delta directly to freecam camera look angles. */
    public static void applyMouseDelta(double cursorDeltaX, double cursorDeltaY) {
        /* Ignore look updates entirely when freecam is inactive. */
        if (!active) {
            /* Exit so only active freecam sessions consume mouse movement. */
            return;
        }

        /* Scale horizontal mouse movement into yaw. */
        cameraYaw += (float) cursorDeltaX * 0.15f;

        /* Scale vertical mouse movement into pitch with the same sensitivity. */
        cameraPitch += (float) cursorDeltaY * 0.15f;

        /* Clamp pitch to avoid flipping over the vertical poles. */
        cameraPitch = Math.max(-90.0f, Math.min(90.0f, cameraPitch));
    }

    /** Runs movement and player-control override logic once per client tick. */
    public static void tick(class_310 client) {
        /* Ignore tick updates while freecam is inactive. */
        if (!active) {
            /* Exit so normal gameplay behavior remains untouched. */
            return;
        }

        /* Ensure required gameplay objects are available before movement logic executes. */
        if (client == null || client.field_1724 == null) {
            /* Abort without throwing when the client is in transitional states. */
            return;
        }

        /* Cache previous position so render interpolation can blend across this tick boundary. */
        previousCameraPos = cameraPos;

        /* Prevent the player from moving each tick while freecam is active. */
        freezePlayer(client);

        /* Read direct movement key states from game options for deterministic camera motion. */
        class_315 gameOptions = client.field_1690;

        /* Build camera-relative movement direction from WASD plus vertical keys. */
        class_243 moveDirection = class_243.field_1353;

        /* Resolve horizontal forward and right basis vectors from the independent camera yaw. */
        class_243 horizontalForward = horizontalForward(cameraYaw);

        /* Compute camera-right vector for strafing decisions. */
        class_243 horizontalRight = horizontalRight(cameraYaw);

        /* Apply forward/back translation relative to camera yaw instead of player yaw. */
        if (gameOptions.field_1894.method_1434()) {
            /* Add forward component to current movement vector. */
            moveDirection = moveDirection.method_1019(horizontalForward);
        }
        // Holding forward and back together cancels to a zero vector, and the length check below
        // then skips normalizing.
        if (gameOptions.field_1881.method_1434()) {
            /* Add backward component to current movement vector. */
            moveDirection = moveDirection.method_1020(horizontalForward);
        }

        /* Apply strafing translation relative to camera yaw right vector. */
        if (gameOptions.field_1913.method_1434()) {
            /* Move left on the horizontal plane. */
            moveDirection = moveDirection.method_1020(horizontalRight);
        }
        // Left and right cancel the same way. Forward plus right gives length sqrt(2) before
        // normalizing, so diagonals are not faster.
        if (gameOptions.field_1849.method_1434()) {
            /* Move right on the horizontal plane. */
            moveDirection = moveDirection.method_1019(horizontalRight);
        }

        /* Apply explicit vertical movement so camera can rise/descend without aiming direction. */
        if (gameOptions.field_1903.method_1434()) {
            /* Add world-up vector while jump is held. */
            moveDirection = moveDirection.method_1031(0.0, 1.0, 0.0);
        }
        // Jump and sneak cancel each other. The vertical part is normalized together with the
        // horizontal part, so rising while moving forward keeps the same total speed.
        if (gameOptions.field_1832.method_1434()) {
            /* Add world-down vector while sneak is held. */
            moveDirection = moveDirection.method_1023(0.0, 1.0, 0.0);
        }

        /* Resolve final speed for this tick from base speed, multiplier, and sprint boost. */
        double tickSpeed = BASE_SPEED * speedMult;

        /* Boost speed while sprint is held. */
        if (gameOptions.field_1867.method_1434()) {
            /* Apply sprint multiplier to the already scaled speed. */
            tickSpeed *= SPRINT_MULT;
        }

        /* Time delta used to scale this tick's movement step: one client tick lasts 0.05 seconds. */
        double tickDelta = 0.05;

        /* Normalize direction so diagonal movement does not exceed configured speed. */
        if (moveDirection.method_1027() > 0.0) {
            /* Multiply normalized direction by speed and timer delta for this tick. */
            moveDirection = moveDirection.method_1029().method_1021(tickSpeed * tickDelta);
        }

        /* Blend new input into velocity via exponential smoothing for cinematic inertia. */
        cameraVelocity = cameraVelocity.method_1021(SMOOTHING).method_1019(moveDirection);

        /* Advance camera position by current inertial velocity for this simulation tick. */
        cameraPos = cameraPos.method_1019(cameraVelocity);

        /* Rendering/input of look angles is handled by mixins and event callbacks. */
    }

    /* Keep player frozen in place while freecam owns movement input. */
    private static void freezePlayer(class_310 client) {
        /* Guard against a missing player entity. */
        if (client.field_1724 == null) {
            /* Exit safely when player entity no longer exists for this frame. */
            return;
        }

        /* Zero the player's velocity. */
        client.field_1724.method_18799(class_243.field_1353);
    }

    /* Build horizontal forward direction from yaw only. */
    private static class_243 horizontalForward(float yaw) {
        /* Convert yaw from degrees to radians for trig functions. */
        double yawRadians = Math.toRadians(yaw);

        /* Map yaw to horizontal forward vector as (-sin, 0, cos). */
        return new class_243(-Math.sin(yawRadians), 0.0, Math.cos(yawRadians));
    }

    /* Build horizontal right direction from yaw only. */
    private static class_243 horizontalRight(float yaw) {
        /* Shift yaw by 90 degrees to obtain right-hand side direction. */
        double yawRadians = Math.toRadians(yaw + 90.0f);

        /* Map shifted yaw to horizontal right vector as (-sin, 0, cos). */
        return new class_243(-Math.sin(yawRadians), 0.0, Math.cos(yawRadians));
    }
}
