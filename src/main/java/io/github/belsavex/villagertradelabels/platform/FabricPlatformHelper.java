package io.github.belsavex.villagertradelabels.platform;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The lookups on Fabric. Creating it fails where Fabric Loader is absent.
 */
public final class FabricPlatformHelper implements PlatformHelper {
	private final FabricLoader loader = FabricLoader.getInstance();

	@Override
	public Path getConfigDirectory() {
		return this.loader.getConfigDir();
	}

	@Override
	public boolean isModLoaded(String modId) {
		return this.loader.isModLoaded(modId);
	}
}
