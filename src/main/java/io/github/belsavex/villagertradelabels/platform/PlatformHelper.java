/*
 * Platform abstraction supplying the config directory and mod-presence checks.
 */
package io.github.belsavex.villagertradelabels.platform;

import java.nio.file.Path;

public interface PlatformHelper {
	Path getConfigDirectory();
	boolean isModLoaded(String modId);
}
