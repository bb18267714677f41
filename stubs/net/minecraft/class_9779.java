// Stand-in for Minecraft's render tick counter: reports the last frame's tick progress.
package net.minecraft;

public class class_9779 {
    float tickProgress;

    public float method_60637(boolean ignoreFreeze) {
        return tickProgress;
    }
}
