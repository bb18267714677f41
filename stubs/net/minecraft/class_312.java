// Stand-in for Minecraft's mouse: the wheel moves the hotbar selection (0 to 8).
package net.minecraft;

public class class_312 {
    private final class_310 client;

    public class_312(class_310 client) {
        this.client = client;
    }

    public void method_1598(long window, double horizontal, double vertical) {
        client.field_1724.selectedSlot = Math.floorMod(client.field_1724.selectedSlot - (int) Math.signum(vertical), 9);
    }
}
