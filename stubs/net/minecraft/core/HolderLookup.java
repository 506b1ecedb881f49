// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record HolderLookup<T>(Map<String, Holder<T>> holders) {
	public Holder<T> getOrThrow(String id) {
		// Takes a String id here, not Minecraft's ResourceKey.
		return Objects.requireNonNull(this.holders.get(id), id);
	}

	public Optional<HolderSet<T>> get(TagKey<T> tag) {
		List<Holder<T>> tagged = this.holders.values().stream().filter(holder -> holder.is(tag)).toList();
		return tagged.isEmpty() ? Optional.empty() : Optional.of(new HolderSet<>(tagged));
	}

	public interface Provider {
		<T> HolderLookup<T> lookupOrThrow(ResourceKey<T> key);
	}
}
