/*
 * Patches all container screens, but acts only for those implementing TradeLabelsScreen, passing
 * them the graphics object of the pass in progress.
 */
package io.github.belsavex.villagertradelabels.mixin;

import io.github.belsavex.villagertradelabels.client.TradeLabelsScreen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extracts a {@link TradeLabelsScreen}'s labels after its contents, in AbstractContainerScreen's
 * extractRenderState, which MerchantScreen does not override.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin {
	/**
	 * Shift AFTER puts the call just past the extractContents invocation, so the labels follow the
	 * screen's own contents.
	 */
	@Inject(method = "extractRenderState", at = @At(value = "INVOKE", shift = At.Shift.AFTER,
			target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;extractContents(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIF)V"))
	private void villagertradelabels$afterContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
		// At runtime this is the screen being rendered, so screens not implementing
		// TradeLabelsScreen pass through unchanged.
		if ((Object) this instanceof TradeLabelsScreen screen) {
			screen.villagertradelabels$extractLabels(graphics);
		}
	}
}
