// Stand-in for Minecraft's living entity: travel moves it by its input.
package net.minecraft;

public class class_1309 extends class_1297 {
    private static final double WALK_SPEED = 0.1;

    public class_1309(class_243 pos, double eyeHeight) {
        super(pos, eyeHeight);
    }

    /** Input (sideways, up, forward) turned by the yaw becomes the velocity, which moves the entity. */
    public void method_6091(class_243 movementInput) {
        double yaw = Math.toRadians(method_36454());
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        method_18799(new class_243(
                movementInput.field_1352 * cos - movementInput.field_1350 * sin,
                movementInput.field_1351,
                movementInput.field_1350 * cos + movementInput.field_1352 * sin).method_1021(WALK_SPEED));
        setPos(method_19538().method_1019(method_18798()));
    }
}
