// Fabric Loader stand-in.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Set;

public record FabricLoader(Path getConfigDir, Set<String> mods) {
	private static FabricLoader instance;

	public static void start(Path configDir, Set<String> mods) {
		instance = new FabricLoader(configDir, mods);
	}

	/**
	 * Null before start, unlike Fabric Loader's instance.
	 */
	public static FabricLoader getInstance() {
		return instance;
	}

	public boolean isModLoaded(String id) {
		return this.mods.contains(id);
	}
}
