package io.github.belsavex.villagertradelabels.platform;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

/**
 * The loader-specific services of the loader that is running.
 */
public final class Services {
	/** The first listed helper that can be created: the others' loader classes are absent. */
	public static final PlatformHelper PLATFORM = load();

	private Services() {}

	private static PlatformHelper load() {
		Iterator<PlatformHelper> helpers = ServiceLoader.load(PlatformHelper.class, Services.class.getClassLoader()).iterator();

		while (helpers.hasNext()) {
			try {
				return helpers.next();
			} catch (ServiceConfigurationError | LinkageError e) {
				// Another loader's helper: try the next one.
			}
		}

		throw new IllegalStateException("No PlatformHelper for the running loader");
	}
}
