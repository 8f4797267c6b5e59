// Stand-in for the part of Forge 14.23.5 that starts a mod in a game (see README); the game
// itself is not rebuilt. It plays a client with its integrated server, so the mod's client and
// server code both run.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mahghuuuls.everfillingflasks.api.FlaskApi;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistryModifiable;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class Game {

    /** The mods every game has: the game, Forge and the parent mod this addon requires. */
    private static final List<String> ALWAYS = Arrays.asList("minecraft", "forge", "everfillingflasks");

    /** Forge's own log. */
    private static final Logger FML = LogManager.getLogger("FML");

    private static World world;

    private Game() {}

    /** The server's world of the last start. */
    public static World world() {
        return world;
    }

    /**
     * Starts a game with the given mod ids installed and loads the mod whose @Mod class is given,
     * in Forge's order: its event subscribers, preInit, the Potion and Item registry events, its
     * recipe files and the IRecipe event, the model event, postInit.
     */
    public static void start(Class<?> modClass, String... installedModIds) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).modid();
        Set<String> installed = new LinkedHashSet<>(ALWAYS);
        installed.addAll(Arrays.asList(installedModIds));
        Loader.install(installed);
        for (IForgeRegistry<?> registry : Arrays.asList(
                ForgeRegistries.POTIONS, ForgeRegistries.ITEMS, ForgeRegistries.RECIPES)) {
            ((IForgeRegistryModifiable<?>) registry).clear();
        }
        ModelLoader.clear();
        FlaskApi.reset();
        world = new World(false);
        // The lang files of the loading mod too; Loader's list above keeps to the other mods.
        installed.add(modId);
        I18n.load(installed);

        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String modPackage = modClass.getPackage().getName().replace('.', '/') + "/";
        for (String entry : entries(root, modPackage)) {
            if (entry.endsWith(".class")) {
                Class<?> type = Class.forName(entry.substring(0, entry.length() - 6).replace('/', '.'),
                        false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }

        Object mod = modClass.getConstructor().newInstance();
        Loader.activate(modId);
        try {
            lifecycle(mod, new FMLPreInitializationEvent());
            fire(ForgeRegistries.POTIONS);
            fire(ForgeRegistries.ITEMS);
            for (String entry : entries(root, "assets/" + modId + "/recipes/")) {
                String file = entry.substring(entry.lastIndexOf('/') + 1);
                if (file.endsWith(".json") && !file.startsWith("_")) {
                    loadRecipe(root.resolve(entry), new ResourceLocation(modId, file.substring(0, file.length() - 5)));
                }
            }
            fire(ForgeRegistries.RECIPES);
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            lifecycle(mod, new FMLPostInitializationEvent());
        } finally {
            Loader.activate(null);
        }
    }

    /** The files under a folder of the mod's classes directory, as paths relative to it. */
    private static List<String> entries(Path root, String folder) throws IOException {
        Path start = root.resolve(folder);
        if (!Files.isDirectory(start)) {
            return new ArrayList<>();
        }
        try (Stream<Path> files = Files.walk(start)) {
            return files.filter(Files::isRegularFile).sorted()
                    .map(file -> root.relativize(file).toString().replace(File.separatorChar, '/'))
                    .collect(Collectors.toList());
        }
    }

    private static void lifecycle(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    private static <T extends IForgeRegistryEntry<T>> void fire(IForgeRegistry<T> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
    }

    /**
     * A recipe file as Forge reads it: one whose "conditions" do not all hold is skipped without a
     * word; one that names an item that is not registered is a parse error, logged, and the
     * loading goes on.
     */
    private static void loadRecipe(Path file, ResourceLocation name) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            JsonElement conditions = json.remove("conditions");
            if (conditions != null) {
                for (JsonElement condition : conditions.getAsJsonArray()) {
                    if (!holds(condition.getAsJsonObject())) {
                        return;
                    }
                }
            }
            List<String> items = new ArrayList<>();
            collectItems(json, items);
            for (String item : items) {
                if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(item))) {
                    throw new JsonSyntaxException("Unknown item '" + item + "'");
                }
            }
        } catch (JsonParseException e) {
            FML.error("Parsing error loading recipe {}", name, e);
            return;
        }
        ForgeRegistries.RECIPES.register(new LoadedRecipe().setRegistryName(name));
    }

    /** The condition types the mod's recipe files use; Forge's others are not rebuilt. */
    private static boolean holds(JsonObject condition) {
        String type = condition.get("type").getAsString();
        switch (type) {
            case "forge:mod_loaded":
                return Loader.isModLoaded(condition.get("modid").getAsString());
            case "minecraft:item_exists":
                return ForgeRegistries.ITEMS.containsKey(new ResourceLocation(condition.get("item").getAsString()));
            default:
                throw new JsonSyntaxException("Unknown condition type: " + type);
        }
    }

    private static void collectItems(JsonElement json, List<String> items) {
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(element -> collectItems(element, items));
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("item")) {
                    items.add(entry.getValue().getAsString());
                } else {
                    collectItems(entry.getValue(), items);
                }
            }
        }
    }

    /** A recipe read from a file; crafting is not rebuilt. */
    private static final class LoadedRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    }
}
