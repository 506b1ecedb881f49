/*
 * Draws a trade label under each visible row of the merchant screen's offer list, and adds a
 * toggle widget when the screen initializes. Rows cover the menu's offers followed by any locked
 * offers from TradePeekCompat, windowed by the shadowed scroll offset. Nothing is drawn when
 * labels are disabled, there are no offers, or no level is loaded.
 */
package io.github.belsavex.villagertradelabels.mixin;

import io.github.belsavex.villagertradelabels.client.LabelToggle;
import io.github.belsavex.villagertradelabels.client.TradeLabelsScreen;
import io.github.belsavex.villagertradelabels.compat.TradePeekCompat;
import io.github.belsavex.villagertradelabels.config.ClientConfig;
import io.github.belsavex.villagertradelabels.label.TradeLabelRenderer;
import io.github.belsavex.villagertradelabels.label.TradeLabels;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MerchantScreen.class)
public abstract class MerchantScreenMixin extends AbstractContainerScreen<MerchantMenu> implements TradeLabelsScreen {

	/**
	 * Layout offsets relative to leftPos/topPos; seven offer rows are visible at once.
	 */
	@Unique private static final int VISIBLE_ROWS = 7;
	@Unique private static final int FIRST_ROW_Y = 18;
	@Unique private static final int ROW_HEIGHT = 20;
	@Unique private static final int LABEL_LEFT = 5 + 22;
	@Unique private static final int DISCOUNTED_LABEL_LEFT = 42;
	@Unique private static final int RESULT_CENTER_X = 81;
	@Unique private static final int TOGGLE_X = 5;
	@Unique private static final int TOGGLE_Y = 4;

	@Shadow private int scrollOff;

	private MerchantScreenMixin(MerchantMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
	}

	/**
	 * Runs after the vanilla init, so leftPos and topPos are already set when the toggle is
	 * placed.
	 */
	@Inject(method = "init", at = @At("TAIL"))
	private void villagertradelabels$addToggle(CallbackInfo ci) {
		addRenderableWidget(new LabelToggle(this.leftPos + TOGGLE_X, this.topPos + TOGGLE_Y));
	}

	@Override
	public void villagertradelabels$extractLabels(GuiGraphicsExtractor graphics) {
		MerchantOffers offers = this.menu.getOffers();

		if (!ClientConfig.showLabels() || offers.isEmpty() || this.minecraft.level == null) return;

		List<MerchantOffer> locked = TradePeekCompat.lockedOffers(this);
		int total = offers.size() + locked.size();
		// The scroll offset only applies when the combined list overflows seven rows; with 5
		// entries the window always starts at 0.
		int firstIndex = total > VISIBLE_ROWS ? this.scrollOff : 0;
		RegistryAccess registries = this.minecraft.level.registryAccess();

		graphics.nextStratum();
		// Stops at the end of the list: with total 9 and scrollOff 4, only indices 4 to 8 are
		// drawn.
		for (int row = 0; row < VISIBLE_ROWS && firstIndex + row < total; row++) {
			int index = firstIndex + row;
			// Indices past the menu's offers continue into the locked list, so index 12 with 10
			// offers reads locked element 2.
			MerchantOffer offer = index < offers.size() ? offers.get(index) : locked.get(index - offers.size());
			int rowY = this.topPos + FIRST_ROW_Y + row * ROW_HEIGHT;
			// When the cost count differs from its base count, the label starts at offset 42
			// instead of 27.
			boolean discounted = offer.getCostA().getCount() != offer.getBaseCostA().getCount();
			int left = this.leftPos + (discounted ? DISCOUNTED_LABEL_LEFT : LABEL_LEFT);

			TradeLabels.of(offer.getResult(), registries).ifPresent(
					label -> TradeLabelRenderer.extract(
							graphics, this.font, label, left, rowY + ROW_HEIGHT - 1, this.leftPos + RESULT_CENTER_X));
		}
	}
}
