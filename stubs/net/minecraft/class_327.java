// Stand-in for Minecraft's text renderer: 6 px a character, § codes take no width.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
        String string = text.getString();
        int width = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '§') {
                i++;
            } else {
                width += 6;
            }
        }
        return width;
    }
}
