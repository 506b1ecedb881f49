// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.item.trading.MerchantOffers;

public record MerchantMenu(MerchantOffers getOffers) {}
