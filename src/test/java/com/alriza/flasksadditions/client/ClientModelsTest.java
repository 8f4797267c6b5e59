/*
 * Starts the game with all seven supported mods reported present, which registers 24 items. For
 * each item it checks three things: the model location maps back to the item's registry name with
 * the "inventory" variant, the model JSON exists on the class path under assets, and the texture
 * named by the JSON's layer0 entry exists as a PNG.
 */
package com.alriza.flasksadditions.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alriza.flasksadditions.TestGame;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Test;

/** Each flask's inventory model, whose file and texture exist. */
public class ClientModelsTest {

    /**
     * Builds the path /assets/<namespace>/<folder><path><suffix>. For example,
     * flasksadditions:pixie_flask with "models/item/" and ".json" gives
     * /assets/flasksadditions/models/item/pixie_flask.json. It fails the test, naming the location
     * and folder, when no such resource exists. The caller must close the stream it returns.
     */
    private static InputStream resource(ResourceLocation location, String folder, String suffix) {
        InputStream in = ClientModelsTest.class.getResourceAsStream("/assets/"
                + location.func_110624_b() + "/" + folder + location.func_110623_a() + suffix);
        assertNotNull(location + " in " + folder, in);
        return in;
    }

    @Test
    public void everyFlaskMapsToItsModelAndTexture() throws Exception {
        TestGame.start("ebwizardry", "jawms", "mocreatures", "iceandfire", "mod_lavacow",
                "aether_legacy", "defiledlands");

        // Every supported family is present, so this count covers every flask at once.
        assertEquals(24, ForgeRegistries.ITEMS.getValuesCollection().size());
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            ModelResourceLocation model = ModelLoader.model(item, 0);
            // The model's namespace and path together must equal the item's registry name.
            assertEquals(item.getRegistryName(), new ResourceLocation(model.func_110624_b(),
                    model.func_110623_a()));
            assertEquals("inventory", model.func_177518_c());
            try (InputStreamReader json = new InputStreamReader(
                    resource(model, "models/item/", ".json"), StandardCharsets.UTF_8)) {
                JsonObject textures = new JsonParser().parse(json).getAsJsonObject()
                        .getAsJsonObject("textures");
                // The layer0 value is read as a resource location under textures/. The PNG is
                // opened only to prove that it exists, and is closed straight away.
                resource(new ResourceLocation(textures.get("layer0").getAsString()), "textures/",
                        ".png").close();
            }
        }
    }
}
