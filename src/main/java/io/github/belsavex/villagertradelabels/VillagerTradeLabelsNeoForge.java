package io.github.belsavex.villagertradelabels;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

/**
 * The id must match the modId in the NeoForge mods metadata file.
 */
@Mod(value = VillagerTradeLabels.MODID, dist = Dist.CLIENT)
public class VillagerTradeLabelsNeoForge {

    public VillagerTradeLabelsNeoForge() {
        // Client-only mod entry point (Dist.CLIENT above); nothing to set up here.
    }
}
