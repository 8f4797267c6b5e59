// Stand-in for Forge 14.23.5's client (see README): records which model each item and metadata
// maps to; models are not loaded or baked.
package net.minecraftforge.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

    private static final Map<Object, ModelResourceLocation> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata,
            ModelResourceLocation model) {
        MODELS.put(Arrays.asList(item, metadata), model);
    }

    /** The model mapped for an item and metadata, or null. */
    public static ModelResourceLocation model(Item item, int metadata) {
        return MODELS.get(Arrays.asList(item, metadata));
    }

    /** Forgets every mapping, for a new start. */
    public static void clear() {
        MODELS.clear();
    }
}
