package io.github.belsavex.villagertradelabels.platform;

import java.nio.file.Path;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;

/**
 * The lookups on NeoForge. Creating it fails where NeoForge is absent.
 */
public final class NeoForgePlatformHelper implements PlatformHelper {
	private final ModList mods = ModList.get();

	@Override
	public Path getConfigDirectory() {
		return FMLPaths.CONFIGDIR.get();
	}

	@Override
	public boolean isModLoaded(String modId) {
		return this.mods.isLoaded(modId);
	}
}
