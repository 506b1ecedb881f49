package io.github.belsavex.villagertradelabels.platform;

import java.nio.file.Path;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The lookups on Forge. Creating it fails where Forge is absent.
 */
public final class ForgePlatformHelper implements PlatformHelper {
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
