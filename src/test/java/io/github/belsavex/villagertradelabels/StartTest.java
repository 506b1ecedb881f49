package io.github.belsavex.villagertradelabels;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Starts the mod jar on the stand-in host, in a JVM of its own each time. */
class StartTest {
	@TempDir
	Path game;

	private String start(String loader, String offers) throws Exception {
		Path file = Files.writeString(this.game.resolve("offers.json"), offers);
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
		assertTrue(this.start(loader, Files.readString(Path.of("example-offers.json"))).matches("(?s).*from io.github.belsavex.villagertradelabels.VillagerTradeLabels"
				+ ".*toggle_on\nbox 131.3,66.3 x0.55 90x14\ntext 132.9,67.9 x0.55 #AAAAAA \"Sharpness\".*#FFFFFF \"Woodland Explorer Map\"\n"
				+ "> click\n> render\n[^\n]*toggle_off_highlighted\n"));
		assertTrue(this.start(loader, "{\"offers\": [{\"item\": \"filled_map\", \"name\": \"Home\"}], \"steps\": [\"render\", \"click\", \"render\"]}")
				.matches("(?s)[^\"]*> click.*\"Home\".*"));
	}
}
