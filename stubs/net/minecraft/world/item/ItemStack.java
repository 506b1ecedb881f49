// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.Component;

public class ItemStack {
	private final Item item;
	private final int count;
	private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() {
		return this.item;
	}

	public int getCount() {
		return this.count;
	}

	/**
	 * Only the count decides here; Minecraft also counts air and its shared empty stack as empty.
	 */
	public boolean isEmpty() {
		return this.count <= 0;
	}

	public boolean is(Item item) {
		return this.item == item;
	}

	public <T> void set(DataComponentType<T> type, T value) {
		this.patch.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		Object fallback = type == DataComponents.ITEM_NAME ? Component.translatable("item.minecraft." + this.item.id) : null;
		return (T) (this.patch.containsKey(type) ? this.patch.get(type) : fallback);
	}

	public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		return Objects.requireNonNullElse(this.get(type), fallback);
	}

	public boolean has(DataComponentType<?> type) {
		return this.get(type) != null;
	}

	public boolean hasNonDefault(DataComponentType<?> type) {
		return this.patch.containsKey(type);
	}

	/**
	 * Unstyled here; Minecraft adds the rarity colour, and italics for a custom name.
	 */
	public Component getStyledHoverName() {
		return this.getOrDefault(DataComponents.CUSTOM_NAME, this.get(DataComponents.ITEM_NAME));
	}
}
