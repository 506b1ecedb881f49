package io.github.belsavex.villagertradelabels.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.github.belsavex.villagertradelabels.VillagerTradeLabels;
import io.github.belsavex.villagertradelabels.platform.Services;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

/**
 * JSON files in the loader's config folder.
 */
public final class JsonConfigFile {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private JsonConfigFile() {}

	public static Path resolve(String name) {
		return Services.PLATFORM.getConfigDirectory().resolve(name);
	}

	/** The file's JSON object, or nothing, with a warning, when it can't be read or holds none. */
	public static Optional<JsonObject> read(Path file) {
		try {
			JsonElement json = JsonParser.parseString(Files.readString(file));

			if (json.isJsonObject()) {
				return Optional.of(json.getAsJsonObject());
			}

			VillagerTradeLabels.LOGGER.warn("{} holds no JSON object, using the defaults", file);
		} catch (IOException | JsonParseException e) {
			VillagerTradeLabels.LOGGER.warn("Could not read {}, using the defaults: {}", file, e.toString());
		}

		return Optional.empty();
	}

	/** Writes {@code json} as pretty JSON, creating the folder; a failure is logged, not thrown. */
	public static void write(Path file, JsonObject json) {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, GSON.toJson(json));
		} catch (IOException e) {
			VillagerTradeLabels.LOGGER.error("Could not write {}: {}", file, e.toString());
		}
	}
}
