// Minecraft stand-in.
package net.minecraft.core;

import java.util.Set;
import net.minecraft.tags.TagKey;

public record Holder<T>(T value, Set<TagKey<T>> tags) {
	public boolean is(TagKey<T> tag) {
		return this.tags.contains(tag);
	}
}
