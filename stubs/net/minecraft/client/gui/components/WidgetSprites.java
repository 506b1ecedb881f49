// Minecraft stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

public record WidgetSprites(Identifier enabled, Identifier disabled, Identifier enabledFocused, Identifier disabledFocused) {
	public Identifier get(boolean enabled, boolean focused) {
		return enabled ? (focused ? this.enabledFocused : this.enabled) : (focused ? this.disabledFocused : this.disabled);
	}
}
