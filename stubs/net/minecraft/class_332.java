// Stand-in for Minecraft's draw context: a 427×240 scaled window that prints what it is given.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public int method_51421() {
        return 427;
    }

    public int method_51443() {
        return 240;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d %d %d %d %08X%n", x1, y1, x2, y2, color);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        out.printf("text %d %d %06X %s%n", x, y, color, text.getString());
    }
}
