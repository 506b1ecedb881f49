// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	public int width(String text) {
		// Every character counts six wide, here and in substrByWidth; Minecraft measures each
		// glyph.
		return text.length() * 6;
	}

	public int width(FormattedText text) {
		return this.width(text.getString());
	}

	public int width(FormattedCharSequence text) {
		return this.width(text.text());
	}

	public FormattedText substrByWidth(FormattedText text, int maxWidth) {
		List<FormattedText> head = new ArrayList<>();
		int[] room = {maxWidth / 6};

		text.visit((style, content) -> {
			String part = content.substring(0, Math.min(room[0], content.length()));
			head.add(FormattedText.of(part, style));
			room[0] -= part.length();
			// A cut piece ends the head.
			return part.length() < content.length() ? Optional.of(head) : Optional.empty();
		}, Style.EMPTY);

		return FormattedText.composite(head);
	}
}
