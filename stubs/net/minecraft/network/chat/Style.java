// Minecraft stand-in.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color) {
	public static final Style EMPTY = new Style(null);

	public Style withColor(ChatFormatting formatting) {
		// Anything but RED becomes gray here.
		return new Style(formatting == ChatFormatting.RED ? 0xFF5555 : 0xAAAAAA);
	}

	public Style applyTo(Style parent) {
		return this.color != null ? this : parent;
	}
}
