// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractContainerScreen<T> {
	public final List<AbstractButton> widgets = new ArrayList<>();
	protected final T menu;
	protected Minecraft minecraft = Minecraft.getInstance();
	protected Font font = this.minecraft.font;
	protected int imageWidth = 176;
	protected int leftPos;
	protected int topPos;

	protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		this.menu = menu;
	}

	protected void init() {
		// Fixed 854x480 window here; Minecraft uses the screen's size.
		this.leftPos = (854 / this.minecraft.getWindow().getGuiScale() - this.imageWidth) / 2;
		this.topPos = (480 / this.minecraft.getWindow().getGuiScale() - 166) / 2;
	}

	protected <W extends AbstractButton> W addRenderableWidget(W widget) {
		this.widgets.add(widget);
		return widget;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		this.widgets.forEach(widget -> widget.extractRenderState(graphics, mouseX, mouseY, partialTick));
		this.extractContents(graphics, mouseX, mouseY, partialTick);
	}

	protected abstract void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

	public void mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Every widget sees the click; Minecraft stops at the first taker.
		this.widgets.forEach(widget -> widget.mouseClicked(event, doubleClick));
	}
}
