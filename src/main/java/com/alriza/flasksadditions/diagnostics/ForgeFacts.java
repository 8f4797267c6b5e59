package com.alriza.flasksadditions.diagnostics;

import com.alriza.flasksadditions.Tags;
import com.alriza.flasksadditions.item.FlaskId;
import com.alriza.flasksadditions.item.ItemAddonFlask;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * What Forge ended up with after the registry events: the flasks in the item registry, the flask
 * recipes in the recipe registry, and the items each shipped recipe file names.
 */
public final class ForgeFacts {

    /** The item ids a flask's shipped recipe file names, result included; empty without a file. */
    public static final Function<FlaskId, List<String>> RECIPES = ForgeFacts::recipeItems;

    /** Whether an item id such as "minecraft:glass_bottle" is in the item registry. */
    public static final Predicate<String> ITEMS =
            item -> ForgeRegistries.ITEMS.containsKey(new ResourceLocation(item));

    private ForgeFacts() {}

    public static Set<FlaskId> registeredFlasks() {
        Set<FlaskId> flasks = EnumSet.noneOf(FlaskId.class);
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            if (item instanceof ItemAddonFlask) {
                flasks.add(((ItemAddonFlask) item).id());
            }
        }
        return flasks;
    }

    /** The flasks whose recipe flasksadditions:<path> is in the recipe registry. */
    public static Set<FlaskId> loadedRecipes() {
        Set<FlaskId> loaded = EnumSet.noneOf(FlaskId.class);
        for (FlaskId id : FlaskId.values()) {
            if (ForgeRegistries.RECIPES.containsKey(new ResourceLocation(Tags.MOD_ID, id.path()))) {
                loaded.add(id);
            }
        }
        return loaded;
    }

    private static List<String> recipeItems(FlaskId id) {
        Set<String> items = new LinkedHashSet<>();
        InputStream in = ForgeFacts.class.getResourceAsStream(
                "/assets/" + Tags.MOD_ID + "/recipes/" + id.path() + ".json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                collectItems(new JsonParser().parse(reader), items);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new ArrayList<>(items);
    }

    /** Every "item" value anywhere in a recipe: its ingredients and its result. */
    private static void collectItems(JsonElement json, Set<String> items) {
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                collectItems(element, items);
            }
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
}
