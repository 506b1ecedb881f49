/*
 * Fabric client entry point, whose initializer does no work at startup.
 */
package io.github.belsavex.villagertradelabels;

import net.fabricmc.api.ClientModInitializer;

public class VillagerTradeLabelsFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {}
}
