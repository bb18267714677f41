package org.cyrelor.donutFreecam;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Client entry point. Keybinds.tick runs before FreecamController.tick in the same end-of-tick
 * callback, so a toggle pressed this tick already gets movement and player freezing in that tick.
 */
public final class DonutFreecam implements ClientModInitializer {
    /* Mod identifier used for registry IDs, resources, and diagnostics. */
    public static final String MOD_ID = "donutfreecam";

    /**
     * Key bindings must exist before any tick or HUD frame reads them, so registration comes
     * before the tick hook.
     */
    @Override
    public void onInitializeClient() {
        /* Register key bindings first so input handling can query them each tick. */
        Keybinds.register();

        /* Register the minimal HUD that is only shown while speed-adjust is held. */
        Hud.register();

        /* Pump controller logic once per client tick. */
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            /* Forward key-state transitions into controller actions. */
            Keybinds.tick(client);

            /* Apply movement, smoothing, and player-freeze logic. */
            FreecamController.tick(client);
        });
    }
}
