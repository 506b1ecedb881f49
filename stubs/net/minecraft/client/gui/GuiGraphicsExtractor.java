// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import org.joml.*;

public class GuiGraphicsExtractor {
	/**
	 * Calls only append text lines here, and the shadow flag is ignored, unlike Minecraft's
	 * rendering.
	 */
	public final List<String> lines = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(8);

	public Matrix3x2fStack pose() {
		return this.pose;
	}

	public void nextStratum() {}

	public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		int[] left = {x};

		text.text().visit((style, content) -> {
			if (!content.isEmpty()) {
				this.add("text", left[0], y, "#%06X \"%s\"".formatted((style.color() != null ? style.color() : color) & 0xFFFFFF, content));
			}

			left[0] += font.width(content);
			return Optional.empty();
		}, Style.EMPTY);
	}

	public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
		String file = "assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png";
		this.add("sprite", x, y, width + "x" + height + " " + sprite.namespace() + ":" + sprite.path() + (this.getClass().getClassLoader().getResource(file) == null ? " (missing)" : ""));
	}

	public void box(int x, int y, int width, int height) {
		this.add("box", x, y, width + "x" + height);
	}

	private void add(String kind, int x, int y, String what) {
		Vector2f at = this.pose.transformPosition(x, y, new Vector2f());
		this.lines.add(String.format(Locale.ROOT, "%s %.1f,%.1f x%.2f %s", kind, at.x, at.y, this.pose.m00(), what));
	}
}
