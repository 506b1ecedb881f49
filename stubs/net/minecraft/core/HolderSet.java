// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;

public record HolderSet<T>(List<Holder<T>> contents) implements Iterable<Holder<T>> {
	@SafeVarargs
	public static <T> HolderSet<T> direct(Holder<T>... contents) {
		return new HolderSet<>(List.of(contents));
	}

	public boolean contains(Holder<T> holder) {
		return this.contents.contains(holder);
	}

	@Override
	public Iterator<Holder<T>> iterator() {
		return this.contents.iterator();
	}
}
