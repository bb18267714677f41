package org.cyrelor.donutFreecam;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.StandInLauncher;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

/** Each launch loads the mod through the stand-in loader and the real Mixin, then types commands. */
class DonutFreecamTest {
    private static final String ON = "press F4\ntick\nrelease F4\n";

    private static String run(String... commands) throws Exception {
        return StandInLauncher.run(String.join("\n", commands));
    }

    private static void assertShows(String output, String... expected) {
        for (String line : expected) {
            assertTrue(output.contains(line), () -> "expected '" + line + "' in:\n" + output);
        }
    }

    @Test
    void loadingRegistersBothKeysUnderTheModCategory() throws Exception {
        assertShows(run("controls"), "Donut Freecam\n  Toggle: F4\n  Speed Adjust: Left Alt\n");
    }

    @Test
    void toggleHidesHudAndRestoresWhatWasSet() throws Exception {
        String output = run("press F5", ON + "state", "frame", "tick", "press F4", "tick", "state");
        assertShows(output,
                "perspective first person, hud hidden true, chunk culling false",
                "camera 0.000 65.620 0.000 yaw 0.00 pitch 0.00",
                "perspective third person back, hud hidden false, chunk culling true");
    }

    @Test
    void movementKeyFliesTheCameraAlongItsYawAndTheFrameInterpolates() throws Exception {
        // The player looks along -x (yaw 90) when freecam starts; steps are 0.16, then 0.16 * 0.88 + 0.16.
        assertShows(run("mouse 600 0", ON + "press W", "tick 2", "frame 0.5"), "camera -0.310 65.620 0.000 yaw 90.00");
        // A frame's tick progress does not change the next tick's step.
        assertShows(run(ON + "press W", "frame 0.9", "tick", "frame"), "camera 0.000 65.620 0.160");
    }

    @Test
    void mouseTurnsTheCameraNotThePlayer() throws Exception {
        assertShows(run(ON + "mouse 100 -50", "frame", "state"),
                "camera 0.000 65.620 0.000 yaw 15.00 pitch -7.50", "yaw 0.00 pitch 0.00 slot 0");
    }

    @Test
    void playerStaysFrozenWhileOthersWalk() throws Exception {
        // The player walks one tick before freecam starts at the end of that tick.
        assertShows(run("press W", ON + "tick 5", "state"),
                "player 0.000 64.000 0.100 velocity 0.000 0.000 0.000", "other 5.000 64.000 0.600");
    }

    @Test
    void altScrollChangesSpeedAndLeavesTheHotbar() throws Exception {
        assertShows(run(ON + "press LEFT_ALT", "scroll 1", "scroll 1", "release LEFT_ALT", "scroll -1",
                "press LEFT_ALT", "frame", "state"), "§f1.32x", "slot 0");
    }

    @Test
    void speedPanelOnlyWhileAltIsHeldInFreecam() throws Exception {
        String panel = "text 154 181 FFFFFF §eFreecam Speed";
        assertFalse(run("press LEFT_ALT", "frame").contains(panel));
        assertFalse(run(ON + "frame").contains(panel));
        assertShows(run(ON + "press LEFT_ALT", "frame"), panel);
    }

    @Test
    void speedStopsAtBothBoundsAndZeroScrollKeepsIt() throws Exception {
        String alt = ON + "press LEFT_ALT\n";
        assertShows(run(alt + "scroll 0", "frame"), "§f1.00x");
        // The slider fill reaches the whole 116 px track at the top bound and nothing at the bottom.
        assertShows(run(alt + "scroll 1\n".repeat(20) + "frame"), "§f6.00x", "fill 155 196 271 200 FFFFC857");
        assertShows(run(alt + "scroll -1\n".repeat(20) + "frame"), "§f0.15x", "fill 155 196 155 200 FF40C4A0");
    }

    @Test
    void toggleFiresOnTheRisingEdgeAndNotUnderAScreen() throws Exception {
        assertShows(run("press F4", "tick 2", "state"), "chunk culling false");
        assertFalse(run("screen open", "press F4", "tick", "screen close", "tick", "state").contains("chunk culling false"));
    }

    @Test
    void activationWithoutAWorldDoesNothing() {
        class_310 client = new class_310();
        client.field_1687 = null;
        FreecamController.activate(client);
        assertFalse(FreecamController.isActive());
    }

    @Test
    void movementKeysCombine() throws Exception {
        assertShows(run(ON + "press W", "press S", "tick 3", "frame"), "camera 0.000 65.620 0.000");
        // Diagonal steps keep the straight step's length, 0.16; sprint makes it 0.28; SPACE rises.
        assertShows(run(ON + "press W", "press D", "tick", "frame"), "camera -0.113 65.620 0.113");
        assertShows(run(ON + "press W", "press LEFT_CONTROL", "tick", "frame"), "camera 0.000 65.620 0.280");
        assertShows(run(ON + "press SPACE", "tick", "frame"), "camera 0.000 65.780 0.000");
    }

    @Test
    void cameraGlidesAfterRelease() throws Exception {
        assertShows(run(ON + "press W", "tick", "release W", "tick", "frame"), "camera 0.000 65.620 0.301");
    }

    @Test
    void pitchStopsAtNinety() throws Exception {
        assertShows(run(ON + "mouse 0 1000", "frame", "mouse 0 -2000", "frame"), "pitch 90.00", "pitch -90.00");
    }

    @Test
    void scrollAndMouseReachHotbarAndPlayerOutsideFreecam() throws Exception {
        assertShows(run("scroll -1", "mouse 100 20", "state"), "yaw 15.00 pitch 3.00 slot 1");
    }
}
