// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess implements HolderLookup.Provider {
	private final Map<String, Holder<?>> enchantments = new LinkedHashMap<>();

	public RegistryAccess() {
		// Five built-in enchantments, only the first three in the tooltip-order tag; Minecraft
		// loads enchantments from data instead.
		String[] ids = {"binding_curse", "sharpness", "unbreaking", "mending", "frost_walker"};
		int[] maxLevels = {1, 5, 3, 1, 2};

		for (int i = 0; i < ids.length; i++) {
			Set<TagKey<Enchantment>> tags = new HashSet<>(i < 3 ? Set.of(EnchantmentTags.TOOLTIP_ORDER) : Set.of());

			if (ids[i].endsWith("curse")) {
				tags.add(EnchantmentTags.CURSE);
			}

			Enchantment enchantment = new Enchantment(Component.translatable("enchantment.minecraft." + ids[i]), maxLevels[i]);
			this.enchantments.put(ids[i], new Holder<>(enchantment, tags));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> HolderLookup<T> lookupOrThrow(ResourceKey<T> key) {
		if (!key.equals(Registries.ENCHANTMENT)) {
			throw new IllegalStateException("Missing registry: " + key);
		}

		return new HolderLookup<>((Map<String, Holder<T>>) (Map<String, ?>) this.enchantments);
	}
}
