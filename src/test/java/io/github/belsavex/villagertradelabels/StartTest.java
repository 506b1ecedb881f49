/*
 * Launches the built host jar in a child JVM with a loader name, the mod jar, a temporary game
 * folder and an offers file, and returns its printed draw lines; a second start in the same folder
 * sees the config the first one wrote.
 */
package io.github.belsavex.villagertradelabels;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Starts the mod jar on the stand-in host, in a JVM of its own each time. */
class StartTest {
	/**
	 * Left open after the steps array's first entry, so each caller appends further steps and the
	 * closing brackets.
	 */
	private static final String HOME = "{\"offers\": [{\"item\": \"filled_map\", \"name\": \"Home\"}], \"steps\": [\"render\"";

	@TempDir
	Path game;

	private String start(String loader, String offers) throws Exception {
		Path file = Files.writeString(this.game.resolve("offers.json"), offers);
		// Both jar paths are relative, so the test runs from the project root after the jars are
		// built.
		Process process = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-jar", "target/villagertradelabels-host.jar",
				loader, "target/villagertradelabels.jar", this.game.toString(), file.toString()).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(0, process.waitFor(), output);
		return output;
	}

	/** The example renders, clicks the toggle and renders; a later start reads the choice back. */
	@ParameterizedTest
	@ValueSource(strings = {"fabric", "forge", "neoforge"})
	void labelsOffersAndTogglesThem(String loader) throws Exception {
		String output = this.start(loader, Files.readString(Path.of("example-offers.json")));

		for (String drawn : new String[] {"from io.github.belsavex.villagertradelabels.VillagerTradeLabels", "toggle_on\nbox 131.3,66.3 x0.55 90x14\n"
				+ "text 132.9,67.9 x0.55 #AAAAAA \"Sharpness\"", "#AAAAAA \"Unbreaking\"", "box 127.9,106.3 x0.55 102x14\ntext 129.6,107.9 x0.55 #FF5555 "
				+ "\"Curse of Bin\"\ntext 169.2,107.9 x0.55 #FF5555 \"…\"\ntext 172.5,107.9 x0.55 #AAAAAA \" +1\"\n", "#AAAAAA \"Frost Walker\"",
				"#FFFFFF \"Ancient Woodland Map\"\ntext 187.4,147.9 x0.55 #FFFFFF \"…\"\n> click\n> render\nsprite 80.0,41.0 x1.00 11x11 villagertradelabels:toggle_off_highlighted\n"}) {
			assertTrue(output.contains(drawn), output);
		}

		assertEquals(5, output.split("box").length - 1, output);
		// The first run switched labels off, so the second start's first render has no quoted text
		// before the click; the click turns them back on and Home appears.
		assertTrue(this.start(loader, HOME + ", \"click\", \"render\"]}").matches("(?s)[^\"]*> click.*\"Home\".*"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"{\"showLabels\": 0}", "{\"showLabels\": false"})
	void keepsTheDefaultAndTheFileWhenTheFileIsBad(String file) throws Exception {
		Path config = Files.writeString(Files.createDirectories(this.game.resolve("config")).resolve("villagertradelabels-client.json"), file);

		// Labels still show, so the default stays on, and a warning was logged.
		assertTrue(this.start("fabric", HOME + "]}").matches("(?s).*WARN.*\"Home\".*"));
		assertEquals(file, Files.readString(config));
	}
}
