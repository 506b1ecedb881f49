// Minecraft stand-in.
package net.minecraft.world.item;

public class MapItem extends Item {
	public MapItem(String id) {
		super(id);
	}
}
