// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	final List<FormattedText> siblings = new ArrayList<>();
	private final String text;
	private final boolean translatable;
	private Style style = Style.EMPTY;

	MutableComponent(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	@Override
	public Style getStyle() {
		return this.style;
	}

	public MutableComponent setStyle(Style style) {
		this.style = style;
		return this;
	}

	public MutableComponent withStyle(Style style) {
		return this.setStyle(style.applyTo(this.style));
	}

	public MutableComponent withStyle(ChatFormatting formatting) {
		return this.withStyle(Style.EMPTY.withColor(formatting));
	}

	public MutableComponent append(Component sibling) {
		this.siblings.add(sibling);
		return this;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(this.text, this.translatable).setStyle(this.style);
		copy.siblings.addAll(this.siblings);
		return copy;
	}

	@Override
	public <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style parent) {
		Style style = this.style.applyTo(parent);
		// Translations take no arguments here, unlike Minecraft's translatable contents.
		Optional<T> result = consumer.accept(style, this.translatable ? Language.getInstance().getOrDefault(this.text) : this.text);

		for (int i = 0; result.isEmpty() && i < this.siblings.size(); i++) {
			result = this.siblings.get(i).visit(consumer, style);
		}

		return result;
	}
}
