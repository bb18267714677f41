// Stand-in for Minecraft's game options: movement keys, perspective and the HUD-hidden flag.
package net.minecraft;

import java.util.List;
import org.lwjgl.glfw.GLFW;

public class class_315 {
    private static final class_304.class_11900 MOVEMENT =
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));

    public final class_304 field_1894 = movementKey("key.forward", GLFW.GLFW_KEY_W);
    public final class_304 field_1913 = movementKey("key.left", GLFW.GLFW_KEY_A);
    public final class_304 field_1881 = movementKey("key.back", GLFW.GLFW_KEY_S);
    public final class_304 field_1849 = movementKey("key.right", GLFW.GLFW_KEY_D);
    public final class_304 field_1903 = movementKey("key.jump", GLFW.GLFW_KEY_SPACE);
    public final class_304 field_1832 = movementKey("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
    public final class_304 field_1867 = movementKey("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL);
    /**
     * Holds only these seven movement keys, while the real game's key list holds every binding and
     * loads saved rebinds.
     */
    public final List<class_304> allKeys =
            List.of(field_1894, field_1913, field_1881, field_1849, field_1903, field_1832, field_1867);

    public boolean field_1842;
    private class_5498 perspective = class_5498.field_26664;

    private static class_304 movementKey(String translationKey, int code) {
        return new class_304(translationKey, class_3675.class_307.field_1668, code, MOVEMENT);
    }

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }
}
