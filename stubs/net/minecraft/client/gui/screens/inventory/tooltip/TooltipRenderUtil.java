// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class TooltipRenderUtil {
	/** The frame reaches 4 beyond the area on each side. */
	public static void extractTooltipBackground(GuiGraphicsExtractor graphics, int x, int y, int width, int height, Identifier style) {
		graphics.box(x - 4, y - 4, width + 8, height + 8);
	}
}
