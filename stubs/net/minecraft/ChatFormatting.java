// Minecraft stand-in.
package net.minecraft;

public enum ChatFormatting {
	RED(0xFF5555),
	GRAY(0xAAAAAA);

	public final int color;

	ChatFormatting(int color) {
		this.color = color;
	}
}
