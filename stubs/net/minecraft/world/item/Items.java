// Minecraft stand-in.
package net.minecraft.world.item;

public final class Items {
	public static final Item FILLED_MAP = new MapItem("filled_map");
}
