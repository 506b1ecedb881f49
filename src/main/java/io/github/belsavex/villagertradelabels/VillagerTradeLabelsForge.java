package io.github.belsavex.villagertradelabels;

import net.minecraftforge.fml.common.Mod;

// This class acts as a pure entrypoint for Forge platform
@Mod(VillagerTradeLabels.MODID)
public class VillagerTradeLabelsForge {

    /**
     * Forge instantiates this class through its public no-argument constructor during mod loading.
     */
    public VillagerTradeLabelsForge() {
    }
}
