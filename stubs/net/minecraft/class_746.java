// Stand-in for Minecraft's local player, with its selected hotbar slot.
package net.minecraft;

public class class_746 extends class_1309 {
    public int selectedSlot;

    public class_746(class_243 pos) {
        super(pos, 1.62);
    }
}
