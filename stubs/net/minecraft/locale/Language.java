// Minecraft stand-in.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Language {
	private static Language instance = new Language(List.of("minecraft"));

	private final Map<String, String> translations = new HashMap<>();

	public Language(List<String> namespaces) {
		try {
			for (String namespace : namespaces) {
				// Reads only en_us files from the class path; Minecraft also loads the chosen
				// language through resource packs.
				for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
					try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
						JsonParser.parseReader(reader).getAsJsonObject().asMap().forEach((key, value) -> this.translations.put(key, value.getAsString()));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static Language getInstance() {
		return instance;
	}

	public static void inject(Language language) {
		instance = language;
	}

	public String getOrDefault(String key) {
		return this.translations.getOrDefault(key, key);
	}

	public FormattedCharSequence getVisualOrder(FormattedText text) {
		return new FormattedCharSequence(text);
	}
}
