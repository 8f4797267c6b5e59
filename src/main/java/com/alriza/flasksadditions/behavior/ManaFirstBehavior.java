package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.alriza.flasksadditions.integration.Mana;
import com.alriza.flasksadditions.integration.ManaBridge;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Siphoning Flask. Restores mana first; the heal grows with the share of the mana bar restored,
 * up to a cap.
 */
public final class ManaFirstBehavior implements FlaskBehavior {

    public static final ManaFirstBehavior INSTANCE = new ManaFirstBehavior();

    private ManaFirstBehavior() {}

    /**
     * The share of the mana bar this flask is expected to fill, limited by the room left in the bar.
     */
    static double predictedShare(EffectValues.ManaFirst values, ManaBridge mana, EntityPlayer player) {
        int maximum = mana.maximumMana(player);
        // Predicts at power 1.0; completion uses the real effect power.
        int wanted = ManaMath.points(maximum, values.manaPercentage, 1.0F);
        // Example: a 100-point bar at 0.3 wants 30, but at 90 current only 10 fit, giving 0.1.
        return ManaMath.share(ManaMath.headroom(wanted, mana.currentMana(player), maximum), maximum);
    }

    @Override
    public float healPercentage(ConfigSnapshot.FlaskValues values, ItemStack stack,
                                EntityPlayer player) {
        // Only the server predicts the mana; the client and a missing player get the base heal.
        if (player == null || player.field_70170_p.field_72995_K) {
            return values.healPercentage();
        }
        // The heal requested here is later paid back against the mana actually restored.
        EffectValues.ManaFirst mana = values.effect(EffectValues.ManaFirst.class);
        return ManaMath.siphoningHeal(values.healPercentage(), mana.healPerManaPercent,
                mana.healCap, predictedShare(mana, Mana.bridge(), player));
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack,
                            EntityPlayer player, DrinkOutcome outcome, float effectPower) {
        EffectValues.ManaFirst mana = values.effect(EffectValues.ManaFirst.class);
        ManaBridge bridge = Mana.bridge();

        int maximum = bridge.maximumMana(player);
        // Uses the points the bridge reports as restored, not the points asked for.
        int restored = bridge.restore(player, ManaMath.points(maximum, mana.manaPercentage, effectPower));
        double actual = ManaMath.share(restored, maximum);

        // Heals the difference between what the restored mana earned and the heal already requested.
        float maxHealth = player.func_110138_aP();
        // The share already requested, read from the outcome. Zero or negative max health counts
        // as nothing paid.
        float paidShare = maxHealth <= 0.0F ? 0.0F : outcome.healRequested() / maxHealth;
        // Example: base 0.2, rate 1.0, cap 0.5, 0.3 already paid, 0.2 actually restored. That
        // earns 0.4, so the top-up is 0.1.
        float topUp = ManaMath.topUp(values.healPercentage(), mana.healPerManaPercent,
                mana.healCap, paidShare, actual);
        if (topUp > 0.0F) {
            player.func_70691_i(topUp * maxHealth);
        }
    }
}
