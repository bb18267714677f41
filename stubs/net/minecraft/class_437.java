// Stand-in for Minecraft's screen (an open menu).
package net.minecraft;

public class class_437 {
}
