// Minecraft stand-in.
package net.minecraft.util;

import net.minecraft.network.chat.FormattedText;

/**
 * Minecraft's FormattedCharSequence is an interface that feeds styled characters to a sink, not a
 * record holding FormattedText.
 */
public record FormattedCharSequence(FormattedText text) {}
