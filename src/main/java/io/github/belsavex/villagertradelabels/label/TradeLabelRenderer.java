package io.github.belsavex.villagertradelabels.label;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

import org.joml.Matrix3x2fStack;

/**
 * Draws a trade label as text in a tooltip-style box.
 */
public final class TradeLabelRenderer {
	// Labels are drawn slightly larger than the pixel scale alone gives.
	private static final float SIZE_FACTOR = 1.1f;
	// The share of the available width the label text may take.
	private static final float TEXT_WIDTH_FACTOR = 0.64f;

	private TradeLabelRenderer() {}

	/**
	 * Extracts a trade label centered on {@code centerX} so it grows upward
	 * from {@code bottom}, its width limited by the distance between
	 * {@code left} and {@code centerX}.
	 */
	public static void extract(GuiGraphicsExtractor graphics, Font font, TradeLabel label, int left, int bottom, int centerX) {
		float pixelScale = pixelScale();
		// Example: centerX - left = 50 at pixelScale 0.5 gives floor(200) - 6 = 194, so text may
		// take floor(194 * 0.64) = 124.
		int maxTextWidth = Mth.floor(2 * (centerX - left) / pixelScale) - 6;

		FormattedCharSequence text = label.fit(font, Mth.floor(maxTextWidth * TEXT_WIDTH_FACTOR));
		int textWidth = font.width(text);
		// A label with next to nothing left to show gets no box at all.
		if (textWidth < 2) {
			return;
		}

		int width = textWidth + 6;
		// Centers the box on the translated origin; a width of 31 starts at -15.
		int boxX = -(width / 2);

		Matrix3x2fStack pose = graphics.pose();
		pose.pushMatrix();
		pose.translate(centerX, bottom);
		// Applied after translate, so the offsets below are in scaled units, and negative y places
		// the label above bottom.
		pose.scale(pixelScale * SIZE_FACTOR, pixelScale * SIZE_FACTOR);
		TooltipRenderUtil.extractTooltipBackground(graphics, boxX + 4, -10, width - 8, 6, null);
		graphics.text(font, text, boxX + 3, -11, 0xFFFFFFFF, true);
		pose.popMatrix();
	}

	/**
	 * The scale that draws a label at half the GUI scale in window pixels,
	 * rounded, and at least one window pixel per unit.
	 */
	private static float pixelScale() {
		int guiScale = Minecraft.getInstance().getWindow().getGuiScale();

		// Examples: GUI scale 1 gives max(1, 1)/1 = 1, scale 3 gives 2/3, and scale 4 gives 2/4 =
		// 0.5.
		return (float) Math.max(1L, Math.round(guiScale / 2.0)) / guiScale;
	}
}
