/*
 * Restarts the mod with iceandfire installed before every test, because some tests change the
 * config and start again; afterwards the three changed config values are put back. Covers the Sea
 * Serpent Flask's water breathing, faster refill under water and trident boost. Also covers how
 * the three dragon flasks answer an attacker, what zero-tick settings do, and the slowness used
 * when the family is forced without Ice and Fire. Ends with the Hydra Flask's health-scaled
 * duration and the Pixie Flask's instant heal plus heal over time.
 */
package com.alriza.flasksadditions.behavior;

import static com.alriza.flasksadditions.TestGame.drunk;
import static com.alriza.flasksadditions.TestGame.hit;
import static com.alriza.flasksadditions.TestGame.mob;
import static com.alriza.flasksadditions.TestGame.ticks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.config.AdditionsConfig;
import com.alriza.flasksadditions.item.FlaskId;
import com.alriza.flasksadditions.window.Windows;
import com.github.alexthe666.iceandfire.entity.FrozenEntityProperties;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;

import net.ilexiconn.llibrary.server.entity.EntityPropertiesHandler;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Ice and Fire flasks, with Ice and Fire installed. */
public class IceAndFireFlasksTest {

    /**
     * Starting per test instead of once per class keeps a test that restarts with other settings
     * from leaking its families and config into the next test.
     */
    @Before
    public void start() {
        TestGame.start("iceandfire");
    }

    @After
    public void restoreConfig() {
        // The other tests expect these values: 80 burn ticks and 60 freeze ticks in the dragon
        // test, and the family off without its mod.
        AdditionsConfig.forceAdd.iceAndFire = false;
        AdditionsConfig.effects.fire_dragon_flask.burnTicks = 80;
        AdditionsConfig.effects.ice_dragon_flask.freezeTicks = 60;
    }

    @Test
    public void seaSerpentGivesWaterBreathingRefillsFasterUnderWaterAndBoostsTheTrident() {
        EntityPlayer diver = drunk(FlaskId.SEA_SERPENT_FLASK, 20.0F);
        EntityPlayer walker = drunk(FlaskId.SEA_SERPENT_FLASK, 20.0F);
        // A single drink gives the water-breathing effect for 1200 ticks.
        assertEquals(1200, diver.func_70660_b(MobEffects.field_76427_o).func_76459_b());

        // headInside set to water marks the diver as submerged. After 400 ticks the diver holds 5
        // charges against the walker's 4.
        diver.headInside = Material.field_151586_h;
        ticks(diver, 400);
        ticks(walker, 400);
        assertEquals(5, FlaskApi.snapshot(diver).charges());
        assertEquals(4, FlaskApi.snapshot(walker).charges());

        // With an item named iceandfire:tide_trident in hand, the first 4-point hit takes 6 from a
        // 20-health mob, leaving 14. The next hit takes only 4, leaving 16, so the boost is spent
        // on a single hit.
        diver.mainHand = new ItemStack(new Item().setRegistryName("iceandfire:tide_trident"));
        EntityLivingBase target = mob();
        hit(diver, target, 4.0F);
        assertEquals(14.0F, target.func_110143_aJ(), 1e-4F);
        EntityLivingBase next = mob();
        hit(diver, next, 4.0F);
        assertEquals(16.0F, next.func_110143_aJ(), 1e-4F);
    }

    /** A mob hits the drinker of this flask; answers the mob. */
    private static EntityLivingBase attackDrinkerOf(FlaskId id) {
        EntityLivingBase attacker = mob();
        // The drinker must accept the 3-point hit; otherwise the flask has nothing to answer.
        assertTrue(hit(attacker, drunk(id, 20.0F), 3.0F));
        return attacker;
    }

    @Test
    public void dragonFlasksAnswerWhoeverHitsTheDrinker() {
        EntityLivingBase burnt = attackDrinkerOf(FlaskId.FIRE_DRAGON_FLASK);
        // The fire flask deals 2 to the attacker, taking it from 20 to 18, and sets fire to the
        // configured 80 ticks.
        assertEquals(18.0F, burnt.func_110143_aJ(), 1e-4F);
        assertEquals(80, burnt.fire);

        EntityLivingBase frozen = attackDrinkerOf(FlaskId.ICE_DRAGON_FLASK);
        assertEquals(60, EntityPropertiesHandler.INSTANCE.getProperties(frozen,
                FrozenEntityProperties.class).frozenTicks);
        // With Ice and Fire installed, freezing goes through its FrozenEntityProperties for the 60
        // configured ticks, and no slowness is added.
        assertNull(frozen.func_70660_b(MobEffects.field_76421_d));

        EntityLivingBase struck = attackDrinkerOf(FlaskId.LIGHTNING_DRAGON_FLASK);
        // The lightning flask deals 5 to the attacker, taking it from 20 to 15, and adds exactly
        // one entry to the world list that the test counts.
        assertEquals(15.0F, struck.func_110143_aJ(), 1e-4F);
        assertEquals(1, struck.field_70170_p.field_73007_j.size());
    }

    @Test
    public void dragonFlasksSetToZeroTicksNeitherBurnNorFreeze() {
        AdditionsConfig.effects.fire_dragon_flask.burnTicks = 0;
        AdditionsConfig.effects.ice_dragon_flask.freezeTicks = 0;
        // A restart is needed because the config is read into a snapshot at start; without it, the
        // old 80 and 60 ticks would still apply.
        TestGame.start("iceandfire");

        EntityLivingBase burnt = attackDrinkerOf(FlaskId.FIRE_DRAGON_FLASK);
        // The retaliation damage still lands, but zero ticks means the attacker neither burns nor
        // freezes.
        assertEquals(18.0F, burnt.func_110143_aJ(), 1e-4F);
        assertEquals(0, burnt.fire);

        EntityLivingBase frozen = attackDrinkerOf(FlaskId.ICE_DRAGON_FLASK);
        assertEquals(0, EntityPropertiesHandler.INSTANCE.getProperties(frozen,
                FrozenEntityProperties.class).frozenTicks);
        assertNull(frozen.func_70660_b(MobEffects.field_76421_d));
    }

    @Test
    public void iceDragonSlowsWithoutIceAndFire() {
        // No mods are installed, but the switch forces the family on, so the ice flask falls back
        // to slowness: 60 ticks at amplifier 2.
        AdditionsConfig.forceAdd.iceAndFire = true;
        TestGame.start();

        PotionEffect slowness = attackDrinkerOf(FlaskId.ICE_DRAGON_FLASK)
                .func_70660_b(MobEffects.field_76421_d);
        assertEquals(60, slowness.func_76459_b());
        assertEquals(2, slowness.func_76458_c());
    }

    @Test
    public void hydraHealsLongerTheLowerTheHealth() {
        // At 10 percent health the 6 s base lasts 4 s longer, at the same rate of 1 per second.
        EntityPlayer low = drunk(FlaskId.HYDRA_FLASK, 2.0F);
        // 2 of 20 health is 10 percent, so the heal runs for 6 + 4 = 10 seconds. 120 ticks give 6,
        // reaching 8; of the next 200 ticks only 4 seconds still heal, so health ends at 12, not
        // 18.
        ticks(low, 120);
        assertEquals(8.0F, low.func_110143_aJ(), 1e-3F);
        ticks(low, 200);
        assertEquals(12.0F, low.func_110143_aJ(), 1e-3F);

        // At 55 percent health it lasts 2 s longer.
        EntityPlayer half = drunk(FlaskId.HYDRA_FLASK, 11.0F);
        // 11 of 20 is 55 percent, so the heal lasts 6 + 2 = 8 seconds; 300 ticks cover all of it,
        // giving 11 + 8 = 19.
        ticks(half, 300);
        assertEquals(19.0F, half.func_110143_aJ(), 1e-3F);
    }

    @Test
    public void pixieFlaskHealsNowAndOverTime() {
        EntityPlayer player = drunk(FlaskId.PIXIE_FLASK, 10.0F);
        // The instant part adds 2.4 to the starting 10 without opening a window; the 300 ticks
        // after it add another 4.4.
        assertEquals(12.4F, player.func_110143_aJ(), 1e-4F);
        assertTrue(Windows.open(player).isEmpty());

        ticks(player, 300);
        assertEquals(16.8F, player.func_110143_aJ(), 1e-3F);
    }
}
