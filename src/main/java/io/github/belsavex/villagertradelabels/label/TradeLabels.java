package io.github.belsavex.villagertradelabels.label;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Builds the label shown for an offered item: its first shown enchantment,
 * or the name of a named map.
 */
public final class TradeLabels {
	private TradeLabels() {}

	/**
	 * The label for the first shown enchantment, with a "+N" for the others,
	 * or for a named map; nothing for any other item or a hidden tooltip.
	 */
	public static Optional<TradeLabel> of(ItemStack stack, HolderLookup.Provider registries) {
		// Without the component, the default display shows everything.
		TooltipDisplay display = stack.getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);

		if (stack.isEmpty() || display.hideTooltip()) {
			return Optional.empty();
		}

		// May be empty, in which case every enchantment follows in component order.
		HolderSet<Enchantment> order = tooltipOrder(registries);
		List<EnchantmentLevel> enchantments = new ArrayList<>();

		// Stored enchantments come first and become the label. An enchantment present in both
		// components is counted once for each.
		addShown(stack, DataComponents.STORED_ENCHANTMENTS, display, order, enchantments);
		addShown(stack, DataComponents.ENCHANTMENTS, display, order, enchantments);

		if (!enchantments.isEmpty()) {
			// Example: three shown enchantments label the first with "+2".
			return Optional.of(enchantmentLabel(enchantments.getFirst(), enchantments.size() - 1));
		}

		// Without enchantments only a named map gets a label: its name.
		if (!isNamedMap(stack)) {
			return Optional.empty();
		}

		// The styled hover name keeps the name's own formatting.
		return Optional.of(new TradeLabel(stack.getStyledHoverName(), Component.empty()));
	}

	/**
	 * Whether the stack is a map with a name worth showing: any map other than
	 * a filled map, or a filled map with a custom name or an item name of its
	 * own.
	 */
	private static boolean isNamedMap(ItemStack stack) {
		if (!(stack.getItem() instanceof MapItem)) {
			return false;
		}

		return !stack.is(Items.FILLED_MAP) || stack.has(DataComponents.CUSTOM_NAME) || hasOwnItemName(stack);
	}

	/** Whether the stack carries an {@code ITEM_NAME} that differs from its item's default. */
	private static boolean hasOwnItemName(ItemStack stack) {
		// hasNonDefault is also true when the patch removes the name; has excludes that case.
		return stack.hasNonDefault(DataComponents.ITEM_NAME) && stack.has(DataComponents.ITEM_NAME);
	}

	// The enchantment tooltip order, or an empty set when the tag is missing.
	private static HolderSet<Enchantment> tooltipOrder(HolderLookup.Provider registries) {
		// Throws if the lookup has no enchantment registry.
		return registries.lookupOrThrow(Registries.ENCHANTMENT)
				.get(EnchantmentTags.TOOLTIP_ORDER)
				.<HolderSet<Enchantment>>map(tag -> tag)
				.orElseGet(() -> HolderSet.direct());
	}

	/**
	 * Appends the enchantments of {@code type} on {@code stack} if the display
	 * shows them: those in tooltip order first, then the rest.
	 */
	private static void addShown(
			ItemStack stack,
			DataComponentType<ItemEnchantments> type,
			TooltipDisplay display,
			HolderSet<Enchantment> order,
			List<EnchantmentLevel> target) {
		// Skip the whole component when it is absent or hidden.
		ItemEnchantments enchantments = stack.get(type);

		if (enchantments == null || !display.shows(type)) {
			return;
		}

		for (Holder<Enchantment> enchantment : order) {
			int level = enchantments.getLevel(enchantment);

			// getLevel returns 0 for an absent enchantment, so tag entries missing from the stack
			// are skipped.
			if (level > 0) {
				target.add(new EnchantmentLevel(enchantment, level));
			}
		}

		// Enchantments missing from the tag follow in the component's own order.
		for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
			// Skipping tagged entries keeps the first loop's entries from being added twice.
			if (!order.contains(entry.getKey())) {
				target.add(new EnchantmentLevel(entry.getKey(), entry.getIntValue()));
			}
		}
	}

	private static TradeLabel enchantmentLabel(EnchantmentLevel first, int others) {
		Holder<Enchantment> enchantment = first.enchantment();

		// Copied because mergeStyles changes the component in place.
		MutableComponent name = enchantment.value().description().copy();

		// Curses draw in red, the rest in gray, merged into the enchantment's
		// own style.
		ComponentUtils.mergeStyles(name, Style.EMPTY.withColor(
				enchantment.is(EnchantmentTags.CURSE) ? ChatFormatting.RED : ChatFormatting.GRAY));

		MutableComponent suffix = Component.empty();

		if (first.level() != 1 || enchantment.value().getMaxLevel() != 1) {
			// The level is spaced from the name and takes the name's style.
			suffix.append(
					Component.empty().withStyle(name.getStyle())
							.append(CommonComponents.SPACE)
							.append(Component.translatable("enchantment.level." + first.level())));
		}

		// "+N" counts the other shown enchantments.
		if (others > 0) {
			// Always gray, even beside a red curse name.
			suffix.append(Component.literal(" +" + others).withStyle(ChatFormatting.GRAY));
		}

		return new TradeLabel(name, suffix);
	}

	private record EnchantmentLevel(Holder<Enchantment> enchantment, int level) {}
}
