// Stand-in for the Minecraft client: one local player, a world and one other living entity that
// walks, run by typed commands (one a line) in place of the game loop, the keyboard and the mouse.
package net.minecraft;

import com.google.gson.Gson;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static final List<String> KEY_NAMES =
            List.of("F1", "F4", "F5", "W", "A", "S", "D", "SPACE", "LEFT_SHIFT", "LEFT_CONTROL", "LEFT_ALT");
    private static final int[] KEY_CODES = {GLFW.GLFW_KEY_F1, GLFW.GLFW_KEY_F4, GLFW.GLFW_KEY_F5, GLFW.GLFW_KEY_W,
            GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_S, GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_SPACE, GLFW.GLFW_KEY_LEFT_SHIFT,
            GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_LEFT_ALT};

    private static class_310 instance;

    public class_746 field_1724 = new class_746(new class_243(0.0, 64.0, 0.0));
    public class_638 field_1687 = new class_638();
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public boolean field_1730 = true;
    private final class_1309 walker = new class_1309(new class_243(5.0, 64.0, 0.0), 1.62);
    private final class_9779 tickCounter = new class_9779();
    private final class_4184 camera = new class_4184();
    private final class_312 mouse = new class_312(this);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Runs the commands until the input ends; a bad line is answered as such and the game goes on. */
    public void run(BufferedReader in, PrintStream out) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (!line.isBlank()) {
                    command(words, out);
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                out.println("bad command: " + line.trim());
            }
        }
    }

    private void command(String[] words, PrintStream out) throws IOException {
        switch (words[0]) {
            case "press", "release" -> key(KEY_CODES[KEY_NAMES.indexOf(words[1])], words[0].equals("press"));
            case "tick" -> {
                for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                    tick();
                }
            }
            case "mouse" -> field_1724.method_5872(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "scroll" -> mouse.method_1598(0L, 0.0, Double.parseDouble(words[1]));
            case "screen" -> field_1755 = switch (words[1]) {
                case "open" -> new class_437();
                case "close" -> null;
                default -> throw new IllegalArgumentException(words[1]);
            };
            case "frame" -> {
                frame(words.length > 1 ? Float.parseFloat(words[1]) : 1.0f, out);
                return;
            }
            case "state" -> {
                out.printf(Locale.ROOT, "player %s velocity %s yaw %.2f pitch %.2f slot %d%n",
                        format(field_1724.method_19538()), format(field_1724.method_18798()),
                        field_1724.method_36454(), field_1724.method_36455(), field_1724.selectedSlot);
                out.printf("other %s%n", format(walker.method_19538()));
                out.printf("perspective %s, hud hidden %b, chunk culling %b%n",
                        field_1690.method_31044(), field_1690.field_1842, field_1730);
                return;
            }
            case "controls" -> {
                controls(out);
                return;
            }
            default -> throw new IllegalArgumentException(words[0]);
        }
        out.println("ok");
    }

    private void key(int code, boolean down) {
        class_304.setKeyPressed(code, down);
        if (down && code == GLFW.GLFW_KEY_F1) {
            field_1690.field_1842 = !field_1690.field_1842;
        }
        if (down && code == GLFW.GLFW_KEY_F5) {
            field_1690.method_31043(field_1690.method_31044().next());
        }
    }

    /** The player travels by its held movement keys, the other entity walks, then the tick listeners run. */
    private void tick() {
        field_1724.method_6091(new class_243(axis(field_1690.field_1913, field_1690.field_1849), 0.0,
                axis(field_1690.field_1894, field_1690.field_1881)));
        walker.method_6091(new class_243(0.0, 0.0, 1.0));
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    private static double axis(class_304 positive, class_304 negative) {
        return (positive.method_1434() ? 1.0 : 0.0) - (negative.method_1434() ? 1.0 : 0.0);
    }

    private void frame(float tickProgress, PrintStream out) {
        class_5498 perspective = field_1690.method_31044();
        camera.method_19321(field_1687, field_1724, perspective != class_5498.field_26664,
                perspective == class_5498.field_26666, tickProgress);
        out.printf(Locale.ROOT, "camera %s yaw %.2f pitch %.2f%n", format(camera.getPos()), camera.getYaw(), camera.getPitch());
        class_332 drawContext = new class_332(out);
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(drawContext, tickCounter));
    }

    private static String format(class_243 vector) {
        return String.format(Locale.ROOT, "%.3f %.3f %.3f", vector.field_1352, vector.field_1351, vector.field_1350);
    }

    /** Every key binding under its category, named from the assets/NAMESPACE/lang/en_us.json files. */
    private void controls(PrintStream out) throws IOException {
        Map<class_304.class_11900, List<class_304>> byCategory = new LinkedHashMap<>();
        List<class_304> bindings = new ArrayList<>(field_1690.allKeys);
        bindings.addAll(KeyBindingHelper.REGISTERED);
        Map<String, String> names = new HashMap<>();
        for (class_304 binding : bindings) {
            if (!byCategory.containsKey(binding.category)) {
                String lang = "assets/" + binding.category.id().namespace() + "/lang/en_us.json";
                for (URL url : Collections.list(getClass().getClassLoader().getResources(lang))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        names.putAll(new Gson().fromJson(reader, Map.class));
                    }
                }
            }
            byCategory.computeIfAbsent(binding.category, category -> new ArrayList<>()).add(binding);
        }
        byCategory.forEach((category, inCategory) -> {
            out.println(names.getOrDefault(category.translationKey(), category.translationKey()));
            for (class_304 binding : inCategory) {
                out.println("  " + names.getOrDefault(binding.translationKey, binding.translationKey) + ": "
                        + keyName(binding.code));
            }
        });
    }

    /** LEFT_ALT is shown as Left Alt. */
    private static String keyName(int code) {
        int index = 0;
        while (KEY_CODES[index] != code) {
            index++;
        }
        StringBuilder name = new StringBuilder();
        for (String word : KEY_NAMES.get(index).split("_")) {
            name.append(name.length() > 0 ? " " : "").append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return name.toString();
    }
}
