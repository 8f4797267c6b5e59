/*
 * Checks item registration. A present family registers its flasks in a fixed order, in the mod's
 * creative tab and with a matching definition in the parent API. A forced family registers with no
 * mods and with the NoMana bridge. Wizardry with ebwizardry alone registers nothing. A flask
 * disabled in config is left out and logged at INFO.
 */
package com.alriza.flasksadditions.item;

import static com.alriza.flasksadditions.TestGame.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.config.AdditionsConfig;
import com.alriza.flasksadditions.integration.Mana;
import com.alriza.flasksadditions.integration.NoMana;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.After;
import org.junit.Test;

/** Item registration. */
public class ModItemsTest {

    @After
    public void restoreConfig() {
        // Puts back the forced aether flag and hydra_flask's enabled flag, both of which the tests
        // change.
        AdditionsConfig.forceAdd.aether = false;
        AdditionsConfig.flasks.hydra_flask.enabled = true;
    }

    /**
     * Lists the registry names of all registered items, in the order the registry returns them.
     */
    private static List<String> registered() {
        List<String> names = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            names.add(item.getRegistryName().toString());
        }
        return names;
    }

    @Test
    public void iceAndFireRegistersItsSixFlasksInTheTabAndWithTheParentMod() {
        TestGame.start("iceandfire");

        // The six iceandfire flasks are expected in exactly this order.
        assertEquals(Arrays.asList("flasksadditions:fire_dragon_flask",
                "flasksadditions:ice_dragon_flask", "flasksadditions:lightning_dragon_flask",
                "flasksadditions:sea_serpent_flask", "flasksadditions:hydra_flask",
                "flasksadditions:pixie_flask"), registered());
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            // Every flask must sit in the mod's own creative tab.
            assertEquals("itemGroup.flasksadditions", item.func_77640_w().func_78013_b());
            // The definition registered with the parent mod must carry the same FlaskId as the
            // item itself.
            assertEquals(((ItemAddonFlask) item).id(),
                    ((AddonFlaskDefinition) FlaskApi.definition(item)).id());
        }
    }

    @Test
    public void aForcedFamilyRegistersWithoutItsModAndWithInertBridges() {
        AdditionsConfig.forceAdd.aether = true;
        // No mods are reported at all, so only the forced AETHER family registers.
        TestGame.start();

        assertEquals(Arrays.asList("flasksadditions:skyroot_gourd",
                "flasksadditions:ambrosium_flask", "flasksadditions:zanite_flask"), registered());
        // With no mana mod, the mana bridge is the NoMana instance.
        assertSame(NoMana.INSTANCE, Mana.bridge());
    }

    @Test
    public void wizardryNeedsJawmsToo() {
        TestGame.start("ebwizardry");

        // Wizardry also needs jawms, so ebwizardry alone leaves the registry empty.
        assertEquals(new ArrayList<String>(), registered());
    }

    @Test
    public void aDisabledFlaskIsLeftOut() {
        AdditionsConfig.flasks.hydra_flask.enabled = false;
        TestGame.start("iceandfire");

        // The disabled flask has no item at all, and the other five still register.
        assertNull(item(FlaskId.HYDRA_FLASK));
        assertEquals(5, registered().size());
        assertTrue(TestGame.logged("INFO Flask hydra_flask disabled by config; not registered"));
        // Leaving a flask out is logged at INFO and never as an error.
        assertTrue(TestGame.LOG.toString(), TestGame.LOG.stream().noneMatch(line -> line.startsWith("ERROR")));
    }
}
