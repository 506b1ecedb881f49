package io.github.belsavex.villagertradelabels.label;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.Font;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/**
 * A trade label made of a {@link #name} and a {@link #suffix}, which may be
 * empty. Keeping them apart lets {@link #fit} shorten the name while the
 * suffix stays whole.
 */
public record TradeLabel(Component name, Component suffix) {
	/**
	 * A single horizontal-ellipsis character, narrower than three dots.
	 */
	private static final String ELLIPSIS = "\u2026";

	/**
	 * This label fitted into {@code maxWidth}, as display-ordered text: whole
	 * when it fits, with the name cut and ellipsized before the suffix when
	 * the name is too long, and cut as a whole when even the suffix leaves no
	 * room for the name.
	 */
	public FormattedCharSequence fit(Font font, int maxWidth) {
		FormattedText full = FormattedText.composite(this.name, this.suffix);

		if (font.width(full) <= maxWidth) {
			return Language.getInstance().getVisualOrder(full);
		}

		// Styled like the name, so the ellipsis shares its color.
		Component ellipsis = Component.literal(ELLIPSIS).withStyle(this.name.getStyle());
		// Budget example: maxWidth 60, suffix " III" width 14 and ellipsis 6 leave 40 for the
		// name.
		int nameBudget = maxWidth - font.width(this.suffix) - font.width(ellipsis);
		FormattedText text = nameBudget >= 0
				? FormattedText.composite(head(font, this.name, nameBudget), ellipsis, this.suffix)
				// Not even an empty name fits beside the suffix: cut the whole label.
				: FormattedText.composite(head(font, full, maxWidth - font.width(ellipsis)), ellipsis);

		return Language.getInstance().getVisualOrder(text);
	}

	/** The part of {@code text} fitting into {@code maxWidth}, with any styles intact. */
	private static FormattedText head(Font font, FormattedText text, int maxWidth) {
		List<Segment> segments = new ArrayList<>();

		// A negative budget is clamped to 0, which yields no text, so only the ellipsis remains.
		font.substrByWidth(text, Math.max(0, maxWidth)).visit((style, content) -> {
			segments.add(new Segment(style, content));

			// Returning empty continues the visit through every styled piece.
			return Optional.empty();
		}, Style.EMPTY);

		// A name cut off mid-word would end in a space; "Hammer…" beats
		// "Hammer …". Blank segments are dropped along the way, or they would
		// hide that trailing one.
		while (!segments.isEmpty() && segments.getLast().content().isBlank()) {
			segments.removeLast();
		}

		if (!segments.isEmpty()) {
			Segment last = segments.removeLast();

			// Only the last piece is stripped, so spaces between earlier pieces stay.
			segments.add(new Segment(last.style(), last.content().stripTrailing()));
		}

		return FormattedText.composite(segments.stream()
				.map(segment -> FormattedText.of(segment.content(), segment.style()))
				.toList());
	}

	private record Segment(Style style, String content) {}
}
