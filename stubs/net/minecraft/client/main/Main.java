// Minecraft stand-in.
package net.minecraft.client.main;

import com.google.gson.Gson;
import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.*;

public final class Main {
	/** Arguments: the offers file, then the namespaces whose translations to load. */
	public static void main(String[] args) throws Exception {
		// Loads the offers file, opens one merchant screen and runs its scripted click and render
		// steps, printing every recorded draw line; Minecraft's main starts the game client
		// instead.
		OffersFile file = new Gson().fromJson(Files.readString(Path.of(args[0])), OffersFile.class);
		Language.inject(new Language(List.of(args).subList(1, args.length)));
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.getWindow().guiScale = file.guiScale;
		minecraft.level = new ClientLevel(new net.minecraft.core.RegistryAccess());
		MerchantOffers offers = new MerchantOffers();
		file.offers.forEach(offer -> offers.add(offer.toMerchantOffer()));
		MerchantScreen screen = new MerchantScreen(new MerchantMenu(offers), new Inventory(), Component.empty());
		screen.init();
		// A click moves the mouse onto the toggle, the widget that the mod adds, where it then rests.
		AbstractButton toggle = screen.widgets.getFirst();
		int[] mouse = {0, 0};

		for (String step : file.steps) {
			System.out.println("> " + step);
			GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();

			if (step.equals("click")) {
				mouse = new int[] {toggle.getX() + toggle.getWidth() / 2, toggle.getY() + toggle.getHeight() / 2};
				screen.mouseClicked(new MouseButtonEvent(mouse[0], mouse[1]), false);
			} else if (step.equals("render")) {
				screen.extractRenderState(graphics, mouse[0], mouse[1], 0);
			} else {
				throw new IllegalArgumentException("Unknown step: " + step);
			}

			graphics.lines.forEach(System.out::println);
		}
	}

	private static final class OffersFile {
		int guiScale = 2;
		List<Offer> offers = List.of();
		List<String> steps = List.of();
	}

	private static final class Offer {
		String item;
		Map<String, Integer> stored;
		Map<String, Integer> enchantments;
		String name;
		int cost = 1;
		Integer baseCost;

		MerchantOffer toMerchantOffer() {
			ItemStack stack = new ItemStack(this.item.equals("filled_map") ? Items.FILLED_MAP : new Item(this.item), 1);
			enchant(stack, DataComponents.STORED_ENCHANTMENTS, this.stored);
			enchant(stack, DataComponents.ENCHANTMENTS, this.enchantments);

			if (this.name != null) {
				stack.set(DataComponents.CUSTOM_NAME, Component.literal(this.name));
			}

			Item emerald = new Item("emerald");
			return new MerchantOffer(new ItemStack(emerald, Objects.requireNonNullElse(this.baseCost, this.cost)), new ItemStack(emerald, this.cost), stack);
		}

		private static void enchant(ItemStack stack, DataComponentType<ItemEnchantments> type, Map<String, Integer> levels) {
			if (levels != null) {
				var registry = Minecraft.getInstance().level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
				var enchantments = new Object2IntLinkedOpenHashMap<net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment>>();
				levels.forEach((id, level) -> enchantments.put(registry.getOrThrow(id), (int) level));
				stack.set(type, new ItemEnchantments(enchantments));
			}
		}
	}
}
