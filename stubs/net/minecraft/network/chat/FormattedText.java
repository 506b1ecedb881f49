// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;

public interface FormattedText {
	<T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style);

	default String getString() {
		StringBuilder text = new StringBuilder();
		this.visit((style, content) -> {
			text.append(content);
			return Optional.empty();
		}, Style.EMPTY);
		return text.toString();
	}

	/**
	 * Here this gives a MutableComponent, while Minecraft's of and composite give no Component.
	 */
	static FormattedText of(String text, Style style) {
		return Component.literal(text).setStyle(style);
	}

	static FormattedText composite(FormattedText... parts) {
		return composite(List.of(parts));
	}

	static FormattedText composite(List<? extends FormattedText> parts) {
		MutableComponent text = Component.empty();
		text.siblings.addAll(parts);
		return text;
	}

	interface StyledContentConsumer<T> {
		Optional<T> accept(Style style, String content);
	}
}
