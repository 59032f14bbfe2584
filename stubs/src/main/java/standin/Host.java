// The stand-in host: does Forge's and the server's part, from loading the mods to running console lines as commands.
package standin;

import appeng.api.upgrades.*;
import appeng.core.definitions.*;
import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.crafting.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.data.event.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;
import net.minecraftforge.server.*;
import org.objectweb.asm.*;

public final class Host {
    public static final List<String> OPTIONAL_MODS = List.of("ae2things", "ae2_mega_things", "appmek", "aco");
    /** The content holders of each set of mods, initialised when those mods are loaded. */
    private static final Map<String, List<String>> CONTENT = Map.of(
            "ae2", List.of("appeng.core.definitions.AEItems", "appeng.core.definitions.AEBlocks", "appeng.core.definitions.AEParts"),
            "ae2things", List.of("io.github.projectet.ae2things.item.AETItems"),
            "ae2_mega_things", List.of("io.github.lapis256.ae2_mega_things.init.AE2MTItems"),
            "appmek", List.of("me.ramidzkh.mekae2.ae2.MekanismKeyType"),
            "ae2_mega_things,appmek", List.of("io.github.lapis256.ae2_mega_things.integration.appmek.init.AMIntegrationItems"));
    public static final IEventBus MOD_BUS = new IEventBus();
    public static final List<ShapedRecipe> RECIPES = new ArrayList<>();
    public static RegisterColorHandlersEvent.Item colors;
    public static CommandDispatcher<CommandSourceStack> commands;
    public static ServerPlayer player;

    public static void boot(Set<String> optionalMods, boolean client) throws Exception {
        var loaded = new HashSet<>(List.of("forge", "minecraft", "ae2"));
        loaded.addAll(optionalMods);
        ModList.loaded = Set.copyOf(loaded);
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        if (client) Minecraft.instance = new Minecraft();
        for (var content : CONTENT.entrySet()) if (loaded.containsAll(List.of(content.getKey().split(",")))) for (var holder : content.getValue()) Class.forName(holder);
        FMLJavaModLoadingContext.modEventBus = MOD_BUS;
        for (var type : modClasses()) Class.forName(type).getConstructor().newInstance();
        // Forge fires RegisterEvent for every registry, but here only these four get one, in this
        // order.
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.f_257033_, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.RECIPE_SERIALIZER)) {
            MOD_BUS.post(new RegisterEvent(registry));
        }
        // AE2's own setup: its interfaces take a fuzzy card.
        Upgrades.add(AEItems.FUZZY_CARD, AEBlocks.INTERFACE, 1, "group.interface.name");
        Upgrades.add(AEItems.FUZZY_CARD, AEParts.INTERFACE, 1, "group.interface.name");
        // Forge hands common setup to mods in parallel, but here the listeners run one after
        // another on this thread.
        MOD_BUS.post(new FMLCommonSetupEvent());
        if (client) colors = MOD_BUS.post(new RegisterColorHandlersEvent.Item());
    }

    private static List<String> modClasses() {
        var found = new ArrayList<String>();
        files("", ".class", "META-INF/mods.toml").forEach((name, bytes) -> new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals("Lnet/minecraftforge/fml/common/Mod;")) found.add(name.replace('/', '.').replace(".class", ""));
                return null;
            }
        }, ClassReader.SKIP_CODE));
        return found;
    }

    public static void runData(Path output) throws Exception {
        var event = MOD_BUS.post(new GatherDataEvent(new DataGenerator(output)));
        event.getGenerator().run();
    }

    public static MinecraftServer startServer(Path world) {
        var server = new MinecraftServer(world);
        ServerLifecycleHooks.currentServer = server;
        RECIPES.clear();
        resources("data/", ".json").forEach((path, text) -> {
            var parts = path.split("/", 4);
            if (parts.length < 4 || !parts[2].equals("recipes")) return;
            var id = new ResourceLocation(parts[1], parts[3].replace(".json", ""));
            var json = JsonParser.parseString(text).getAsJsonObject();
            var serializer = BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(ResourceLocation.m_135820_(json.get("type").getAsString()));
            // The stand-in has only shaped serializers; other recipe types are not loaded.
            if (serializer != null) RECIPES.add((ShapedRecipe) serializer.m_6729_(id, json));
        });
        commands = MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(new CommandDispatcher<>())).getDispatcher();
        player = new ServerPlayer();
        return server;
    }

    public static void stopServer() {
        var overworld = ServerLifecycleHooks.currentServer.m_129783_();
        // Forge posts a save event for each loaded level, but here only the overworld gets one.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Save(overworld));
        overworld.m_8895_().m_78151_();
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
        ServerLifecycleHooks.currentServer = null;
    }

    public static int run(String command, int permission, Consumer<Component> output) {
        try {
            return commands.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(permission, player, output));
        } catch (CommandSyntaxException e) {
            output.accept(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    public static Optional<ShapedRecipe> findRecipe(CraftingContainer grid) {
        return RECIPES.stream().filter(recipe -> recipe.m_5818_(grid, null)).findFirst();
    }

    public static void main(String[] args) throws Exception {
        boot(Set.of(System.getProperty("mods", String.join(",", OPTIONAL_MODS)).split(",")), false);
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Path.of(args[1]));
            return;
        }
        startServer(Path.of("run/world"));
        System.out.println("Server started; type commands, end input to stop.");
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            var before = player.m_150109_().items.clone();
            var dropped = player.dropped.size();
            run(line, 4, message -> System.out.println(message.getString()));
            var items = player.m_150109_().items;
            for (var slot = 0; slot < items.length; slot++) if (items[slot] != before[slot]) System.out.println("Inventory: " + items[slot]);
            player.dropped.subList(dropped, player.dropped.size()).forEach(stack -> System.out.println("Dropped: " + stack));
        }
        stopServer();
        System.out.println("Server stopped.");
    }

    /** Class path file -> bytes, under roots holding the marker (any root when null). */
    public static Map<String, byte[]> files(String prefix, String suffix, String marker) {
        var found = new TreeMap<String, byte[]>();
        try {
            for (var entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                var path = Path.of(entry);
                if (!Files.exists(path)) continue;
                var root = Files.isDirectory(path) ? path : FileSystems.newFileSystem(path).getPath("/");
                if (marker != null && !Files.exists(root.resolve(marker))) continue;
                try (var walk = Files.walk(root)) {
                    for (var file : walk.filter(Files::isRegularFile).toList()) {
                        var name = root.relativize(file).toString().replace(File.separatorChar, '/');
                        if (name.startsWith(prefix) && name.endsWith(suffix)) found.put(name, Files.readAllBytes(file));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    public static Map<String, String> resources(String prefix, String suffix) {
        var texts = new TreeMap<String, String>();
        files(prefix, suffix, null).forEach((name, bytes) -> texts.put(name, new String(bytes, StandardCharsets.UTF_8)));
        return texts;
    }
}
