// Stand-in for the launchers of Fabric, Forge and NeoForge, and their Mixin service.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.Path;
import java.util.*;
import java.util.jar.JarFile;
import net.fabricmc.api.ClientModInitializer;
import net.neoforged.api.distmarker.Dist;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** Each loader reads the mod's metadata where it does, then boots Mixin with this as its service. */
public class Launch extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static final List<String> PACKAGES = List.of("net.fabricmc.", "net.minecraftforge.", "net.neoforged.");
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

	private static Loader loader;
	private static IMixinTransformer transformer;

	/** Arguments: fabric, forge or neoforge, the mod jar, the game folder and the offers file. */
	public static void main(String[] args) throws Exception {
		int index = List.of("fabric", "forge", "neoforge").indexOf(args[0]);
		Path config = Path.of(args[2], "config");
		loader = new Loader(Path.of(args[1]).toUri().toURL(), PACKAGES.get(index));
		List<String> configs = new ArrayList<>();
		List<String> entries = new ArrayList<>();
		String id;

		try (JarFile jar = new JarFile(args[1])) {
			if (index == 0) {
				JsonObject metadata = JsonParser.parseString(read(jar, "fabric.mod.json")).getAsJsonObject();
				id = metadata.get("id").getAsString();
				metadata.getAsJsonArray("mixins").forEach(name -> configs.add(name.getAsString()));
				// Only client entrypoints are read, whereas Fabric itself also runs the main
				// entrypoints before them.
				metadata.getAsJsonObject("entrypoints").getAsJsonArray("client").forEach(name -> entries.add(name.getAsString()));
				net.fabricmc.loader.api.FabricLoader.start(config, Set.of(id));
			} else {
				Config toml = TomlFormat.instance().createParser().parse(read(jar, index == 1 ? "META-INF/mods.toml" : "META-INF/neoforge.mods.toml"));
				// Only the first entry of mods is used, so a file naming several mods loads only
				// that one.
				id = toml.<List<Config>>get("mods").getFirst().get("modId");

				if (index == 1) {
					configs.addAll(List.of(jar.getManifest().getMainAttributes().getValue("MixinConfigs").split(",")));
					net.minecraftforge.fml.ModList.start(Set.of(id));
					net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.set(config);
				} else {
					toml.<List<Config>>getOrElse("mixins", List.of()).forEach(mixin -> configs.add(mixin.get("config")));
					net.neoforged.fml.ModList.start(Set.of(id));
					net.neoforged.fml.loading.FMLPaths.CONFIGDIR.set(config);
				}

				// The class whose @Mod names the mod (on NeoForge, for the client), read without running it.
				ClassLoader scan = new URLClassLoader(loader.getURLs());

				for (String name : jar.stream().map(entry -> entry.getName()).filter(name -> name.endsWith(".class")).toList()) {
					Class<?> type = scan.loadClass(name.replace(".class", "").replace('/', '.'));
					var forgeMod = type.getAnnotation(net.minecraftforge.fml.common.Mod.class);
					var neoForgeMod = type.getAnnotation(net.neoforged.fml.common.Mod.class);

					if (index == 1 ? forgeMod != null && forgeMod.value().equals(id)
							: neoForgeMod != null && neoForgeMod.value().equals(id) && List.of(neoForgeMod.dist()).contains(Dist.CLIENT)) {
						entries.add(type.getName());
					}
				}
			}
		}

		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		configs.forEach(Mixins::addConfiguration);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		for (String entry : entries) {
			LoggerFactory.getLogger("Launch").info("Loading mod {} from {}", id, entry);

			// Each entry is built with its no-argument constructor, and only a
			// ClientModInitializer gets a further call; NeoForge can also pass arguments such as
			// the mod event bus to a constructor.
			if (loader.loadClass(entry).getConstructor().newInstance() instanceof ClientModInitializer initializer) {
				initializer.onInitializeClient();
			}
		}

		Class.forName("net.minecraft.client.main.Main", true, loader).getMethod("main", String[].class).invoke(null, (Object) new String[] {args[3], "minecraft", id});
	}

	private static String read(JarFile jar, String name) throws IOException {
		return new String(jar.getInputStream(jar.getEntry(name)).readAllBytes());
	}

	@Override
	public String getName() {
		return "Stand-in";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) {
			transformer = factory.createTransformer();
		}

		super.offer(internal);
	}

	@Override
	public IClassProvider getClassProvider() {
		return null;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(this.getName());
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return loader.getResourceAsStream(name);
	}

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException {
		return this.getClassNode(name, true, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
		return this.getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		// runTransformers is ignored, so the node always comes from the class file before any
		// mixin.
		new ClassReader(loader.bytes(name.replace('/', '.'))).accept(node, readerFlags);
		return node;
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	public <T> T getProperty(IPropertyKey key) {
		return this.getProperty(key, null);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		PROPERTIES.put(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) PROPERTIES.getOrDefault(key, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return Objects.toString(PROPERTIES.get(key), defaultValue);
	}

	private record Key(String name) implements IPropertyKey {}

	/** Loads the game and the mod through the mixins, and hides the other loaders, as on the real ones. */
	private static final class Loader extends URLClassLoader {
		private final String own;

		Loader(URL mod, String own) {
			super(new URL[] {mod}, Launch.class.getClassLoader());
			this.own = own;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (PACKAGES.stream().anyMatch(other -> name.startsWith(other) && !other.equals(this.own))) {
				throw new ClassNotFoundException(name);
			}

			if (!name.startsWith("net.minecraft.") && !name.startsWith("io.github.")) {
				return super.loadClass(name, resolve);
			}

			synchronized (this.getClassLoadingLock(name)) {
				Class<?> type = this.findLoadedClass(name);

				if (type == null) {
					// Only classes under net.minecraft. and io.github. pass through Mixin; all
					// other classes load unchanged through the parent-first path above.
					byte[] bytes = transformer.transformClassBytes(name, name, this.bytes(name));
					type = this.defineClass(name, bytes, 0, bytes.length);
				}

				return type;
			}
		}

		/** The class file of {@code name}, before any mixin. */
		byte[] bytes(String name) throws ClassNotFoundException {
			try (InputStream in = this.getResourceAsStream(name.replace('.', '/') + ".class")) {
				return Objects.requireNonNull(in, name).readAllBytes();
			} catch (IOException | NullPointerException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}
}
