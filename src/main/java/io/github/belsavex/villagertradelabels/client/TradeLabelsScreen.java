package io.github.belsavex.villagertradelabels.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * A screen that can extract trade labels for its offers.
 */
public interface TradeLabelsScreen {
	/**
	 * The mod-id prefix keeps this name from clashing with methods the screen already has.
	 */
	void villagertradelabels$extractLabels(GuiGraphicsExtractor graphics);
}
