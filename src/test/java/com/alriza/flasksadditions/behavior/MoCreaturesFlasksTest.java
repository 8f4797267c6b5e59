/*
 * Starts the mod once with mocreatures installed. Checks the Unicorn Horn's cleansing heal and the
 * five sting flasks, whose next melee hit lays an effect or fire once. Also checks that the Big
 * Cat Flask only heals instantly, and that login, logout and dimension-change events close a
 * player's open windows.
 */
package com.alriza.flasksadditions.behavior;

import static com.alriza.flasksadditions.TestGame.drunk;
import static com.alriza.flasksadditions.TestGame.hit;
import static com.alriza.flasksadditions.TestGame.mob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.item.FlaskId;
import com.alriza.flasksadditions.window.WindowKind;
import com.alriza.flasksadditions.window.Windows;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;

import java.util.EnumSet;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Mo' Creatures flasks and closing windows, with Mo' Creatures installed. */
public class MoCreaturesFlasksTest {

    @BeforeClass
    public static void start() {
        TestGame.start("mocreatures");
    }

    @Test
    public void unicornHornRemovesPoisonAndWitherAndHealsMoreForEach() {
        EntityPlayer player = TestGame.drinker(FlaskId.UNICORN_HORN, 4.0F);
        player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0));
        player.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 100, 0));
        FlaskApi.drink(player, 1.0F);

        // Both effects are removed, and each adds 8 percent of the 20 max: 4 + 8 + 2 × 1.6 = 15.2.
        assertFalse(player.func_70644_a(MobEffects.field_76436_u));
        assertFalse(player.func_70644_a(MobEffects.field_82731_v));
        // 40 percent, plus 8 for each of the two.
        assertEquals(15.2F, player.func_110143_aJ(), 1e-4F);
        // With neither effect present only the 40 percent applies: 4 + 8 = 12.
        assertEquals(12.0F, drunk(FlaskId.UNICORN_HORN, 4.0F).func_110143_aJ(), 1e-4F);
    }

    /**
     * Checks both duration and amplifier; if the effect is missing, reading it throws, so the
     * helper also requires the effect to be present.
     */
    private static void assertEffect(EntityLivingBase target, Potion potion, int ticks, int amplifier) {
        PotionEffect effect = target.func_70660_b(potion);
        assertEquals(ticks, effect.func_76459_b());
        assertEquals(amplifier, effect.func_76458_c());
    }

    @Test
    public void theNextMeleeHitLaysTheStingAndSpendsIt() {
        // Each row holds the flask, the effect it lays, that effect's duration in ticks, and its
        // amplifier.
        Object[][] stings = {
            {FlaskId.DARK_STING_FLASK, MobEffects.field_76437_t, 80, 0},
            {FlaskId.EARTH_STING_FLASK, MobEffects.field_76436_u, 100, 1},
            {FlaskId.FROST_STING_FLASK, MobEffects.field_76421_d, 80, 1},
            {FlaskId.UNDEAD_STING_FLASK, MobEffects.field_82731_v, 80, 0},
        };
        for (Object[] sting : stings) {
            EntityPlayer player = drunk((FlaskId) sting[0], 20.0F);
            EntityLivingBase target = mob();
            assertTrue(hit(player, target, 1.0F));

            assertEffect(target, (Potion) sting[1], (Integer) sting[2], (Integer) sting[3]);
            // Laying the sting must close the drinker's window, and a second mob then receives
            // nothing, so each drink stings only once.
            assertTrue(Windows.open(player).isEmpty());
            EntityLivingBase next = mob();
            hit(player, next, 1.0F);
            assertNull(next.func_70660_b((Potion) sting[1]));
        }
        EntityLivingBase burning = mob();
        hit(drunk(FlaskId.FIRE_STING_FLASK, 20.0F), burning, 1.0F);
        // The fire sting sets the target's fire counter to 100 instead of giving it a potion
        // effect.
        assertEquals(100, burning.fire);
    }

    @Test
    public void bigCatFlaskOnlyHeals() {
        EntityPlayer player = drunk(FlaskId.BIG_CAT_FLASK, 10.0F);

        // The heal is instant, taking health from 10 to 14.4; no window opens and health stays the
        // same over the next 400 ticks.
        assertEquals(14.4F, player.func_110143_aJ(), 1e-4F);
        assertTrue(Windows.open(player).isEmpty());
        TestGame.ticks(player, 400);
        assertEquals(14.4F, player.func_110143_aJ(), 1e-4F);
    }

    @Test
    public void windowsCloseOnLoginLogoutAndDimensionChange() {
        EntityPlayer in = drunk(FlaskId.DARK_STING_FLASK, 20.0F);
        EntityPlayer out = drunk(FlaskId.DARK_STING_FLASK, 20.0F);
        EntityPlayer travelling = drunk(FlaskId.DARK_STING_FLASK, 20.0F);
        // Each of the three drinkers starts with only the DARK_STING window open, and each event
        // must leave its player with none.
        assertEquals(EnumSet.of(WindowKind.DARK_STING), Windows.open(in));

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(in));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(out));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(travelling));
        for (EntityPlayer player : new EntityPlayer[] {in, out, travelling}) {
            assertTrue(Windows.open(player).isEmpty());
        }
    }
}
