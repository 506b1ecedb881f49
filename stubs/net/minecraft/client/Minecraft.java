// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public final Font font = new Font();
	public ClientLevel level;
	private final Window window = new Window();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public Window getWindow() {
		return this.window;
	}

	public static class Window {
		/**
		 * Set directly here; Minecraft computes it on resize.
		 */
		public int guiScale = 1;

		public int getGuiScale() {
			return this.guiScale;
		}
	}
}
