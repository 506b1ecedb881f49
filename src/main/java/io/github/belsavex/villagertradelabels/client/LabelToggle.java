/*
 * An 11-unit square button that flips the client label setting each time it is clicked. A press
 * inverts the value, which ClientConfig saves to disk at once, then refreshes the message and
 * tooltip to name the next action. Drawing reads the setting fresh every frame. The button never
 * takes focus and passes key events on, so only a mouse can use it.
 */
package io.github.belsavex.villagertradelabels.client;

import io.github.belsavex.villagertradelabels.VillagerTradeLabels;
import io.github.belsavex.villagertradelabels.config.ClientConfig;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/**
 * A small button that toggles whether trade labels are shown. Its sprite
 * and tooltip follow the current setting.
 */
public final class LabelToggle extends AbstractButton {
	/**
	 * Used for both width and height.
	 */
	public static final int SIZE = 11;

	/**
	 * Drawing passes the setting and hover state to get, so the on sprites show while labels are
	 * visible.
	 */
	private static final WidgetSprites SPRITES = new WidgetSprites(
			sprite("toggle_on"),
			sprite("toggle_off"),
			sprite("toggle_on_highlighted"),
			sprite("toggle_off_highlighted"));

	/**
	 * The message names what a press will do: HIDE while labels show, SHOW while they are hidden.
	 */
	private static final Component HIDE =
			Component.translatable("villagertradelabels.toggle.hide");
	private static final Component SHOW =
			Component.translatable("villagertradelabels.toggle.show");

	public LabelToggle(int x, int y) {
		super(x, y, SIZE, SIZE, HIDE);

		// The first read of the setting may load the config file, or create it with defaults.
		this.updateMessage();
	}

	private static Identifier sprite(String name) {
		return Identifier.fromNamespaceAndPath(VillagerTradeLabels.MODID, name);
	}

	@Override
	public void onPress(InputWithModifiers input) {
		ClientConfig.setShowLabels(!ClientConfig.showLabels());

		// Without this refresh, the tooltip would still name the action just taken.
		this.updateMessage();
	}

	private void updateMessage() {
		Component message = ClientConfig.showLabels() ? HIDE : SHOW;

		this.setMessage(message);
		this.setTooltip(Tooltip.create(message));
	}

	@Override
	protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.blitSprite(
				RenderPipelines.GUI_TEXTURED,
				SPRITES.get(ClientConfig.showLabels(), this.isHovered()),
				this.getX(),
				this.getY(),
				this.getWidth(),
				this.getHeight());
	}

	// The button reacts to mouse clicks only and never takes keyboard focus.
	@Override
	public void setFocused(boolean focused) {}

	@Override
	public boolean keyPressed(KeyEvent event) {
		// Returning false passes the key on, so Enter or Space never press the button.
		return false;
	}

	@Override
	public @Nullable ComponentPath nextFocusPath(FocusNavigationEvent event) {
		// A null path keeps Tab navigation from stopping on the button.
		return null;
	}

	@Override
	protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
		this.defaultButtonNarrationText(narrationElementOutput);
	}
}
