// Minecraft stand-in.
package net.minecraft.client.renderer;

public final class RenderPipelines {
	/**
	 * A string here; Minecraft's is a RenderPipeline.
	 */
	public static final String GUI_TEXTURED = "gui_textured";
}
