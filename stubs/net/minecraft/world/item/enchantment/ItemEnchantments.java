// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.*;
import java.util.Set;
import net.minecraft.core.Holder;

public record ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels) {
	public int getLevel(Holder<Enchantment> enchantment) {
		return this.levels.getInt(enchantment);
	}

	/**
	 * Modifiable here; Minecraft wraps this set as unmodifiable.
	 */
	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return this.levels.object2IntEntrySet();
	}
}
