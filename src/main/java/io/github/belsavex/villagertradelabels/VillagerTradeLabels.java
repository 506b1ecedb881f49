/*
 * Holds the mod id and the single logger the rest of the mod shares; it is never instantiated.
 */
package io.github.belsavex.villagertradelabels;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public final class VillagerTradeLabels {
	public static final String MODID = "villagertradelabels";
	public static final Logger LOGGER = LogUtils.getLogger();

	private VillagerTradeLabels() {}
}
