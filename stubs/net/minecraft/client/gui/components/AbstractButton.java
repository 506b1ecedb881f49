// Minecraft stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private boolean hovered;

	protected AbstractButton(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public abstract void onPress(InputWithModifiers input);

	protected abstract void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

	protected abstract void updateWidgetNarration(NarrationElementOutput narrationElementOutput);

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
		this.extractContents(graphics, mouseX, mouseY, partialTick);
	}

	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Any click inside presses, with no check of button, active or visible state as Minecraft
		// makes.
		boolean over = event.x() >= this.x && event.y() >= this.y && event.x() < this.x + this.width && event.y() < this.y + this.height;

		if (over) {
			this.onPress(event);
		}

		return over;
	}

	public boolean keyPressed(KeyEvent event) {
		// Always false; Minecraft's presses on selection keys.
		return false;
	}

	public void setFocused(boolean focused) {}

	public ComponentPath nextFocusPath(FocusNavigationEvent event) {
		return null;
	}

	protected void defaultButtonNarrationText(NarrationElementOutput narrationElementOutput) {}

	/**
	 * Message and tooltip setters drop their argument here.
	 */
	public void setMessage(Component message) {}

	public void setTooltip(Tooltip tooltip) {}

	public boolean isHovered() {
		return this.hovered;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
}
