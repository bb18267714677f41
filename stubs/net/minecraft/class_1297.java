// Stand-in for Minecraft's entity: position, velocity, look angles and eye height.
package net.minecraft;

public class class_1297 {
    private class_243 pos;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private final double eyeHeight;

    public class_1297(class_243 pos, double eyeHeight) {
        this.pos = pos;
        this.eyeHeight = eyeHeight;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /** Eye position: the position plus the eye height. */
    public class_243 method_5836(float tickDelta) {
        return pos.method_1031(0.0, eyeHeight, 0.0);
    }

    /** The look change from mouse movement: 0.15 degrees a unit, pitch kept within ±90. */
    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        yaw += (float) cursorDeltaX * 0.15f;
        pitch = Math.max(-90.0f, Math.min(90.0f, pitch + (float) cursorDeltaY * 0.15f));
    }
}
