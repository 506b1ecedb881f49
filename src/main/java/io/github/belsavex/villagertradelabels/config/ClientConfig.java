package io.github.belsavex.villagertradelabels.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.github.belsavex.villagertradelabels.VillagerTradeLabels;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The client-only settings, kept in {@code villagertradelabels-client.json}.
 * Changing {@link #showLabels} through {@link #setShowLabels} writes the file
 * at once.
 */
public final class ClientConfig {
	private static final String FILE_NAME = "villagertradelabels-client.json";
	private static final String SHOW_LABELS = "showLabels";

	/**
	 * Loading is lazy, on the first read. The flag is set before loading, so a bad file is read
	 * only once.
	 */
	private static boolean loaded;
	private static boolean showLabels = true;

	private ClientConfig() {}

	public static boolean showLabels() {
		if (!loaded) {
			load();
		}

		return showLabels;
	}

	public static void setShowLabels(boolean show) {
		showLabels = show;
		// Marks the config as loaded, so a later read cannot replace this choice with the file's
		// value.
		loaded = true;

		save(JsonConfigFile.resolve(FILE_NAME));
	}

	private static void load() {
		loaded = true;

		Path file = JsonConfigFile.resolve(FILE_NAME);

		if (Files.notExists(file)) {
			// A fresh install: write the defaults out as a starting point to
			// edit in place.
			save(file);

			return;
		}

		// When read yields nothing, the default stays and the file is left unchanged.
		JsonConfigFile.read(file).ifPresent(json -> {
			JsonElement value = json.get(SHOW_LABELS);

			if (value != null && value.isJsonPrimitive()
					&& value.getAsJsonPrimitive().isBoolean()) {
				showLabels = value.getAsBoolean();
			} else {
				// The file keeps the invalid value until the next toggle saves over it.
				VillagerTradeLabels.LOGGER.warn("Invalid {} in {} (expected true or false), using true", SHOW_LABELS, file);
			}
		});
	}

	private static void save(Path file) {
		JsonObject json = new JsonObject();

		json.addProperty(SHOW_LABELS, showLabels);

		JsonConfigFile.write(file, json);
	}
}
