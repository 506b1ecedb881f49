// NeoForge stand-in.
package net.neoforged.fml;

import java.util.Set;

public record ModList(Set<String> mods) {
	private static ModList instance;

	public static void start(Set<String> mods) {
		instance = new ModList(mods);
	}

	public static ModList get() {
		return instance;
	}

	public boolean isLoaded(String modId) {
		return this.mods.contains(modId);
	}
}
