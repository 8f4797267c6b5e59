/*
 * Holy Water's completion hook: after the drink finishes, it opens a BLESSING window on the player
 * for the configured windowTicks and hands Windows the payload built by payload().
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.alriza.flasksadditions.window.WindowKind;
import com.alriza.flasksadditions.window.Windows;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Holy Water. Opens a blessing window carrying the configured undead burn ticks and a magic damage
 * scaled by the effect power.
 */
public final class BlessingBehavior implements FlaskBehavior {

    public static final BlessingBehavior INSTANCE = new BlessingBehavior();

    private BlessingBehavior() {}

    /**
     * Effect power scales only the magic damage, and burn ticks pass through unchanged. Example:
     * magicDamage 4 at power 1.5 gives 6.0, and a negative product is clamped to 0.
     */
    static Windows.Payload payload(EffectValues.Blessing values, float effectPower) {
        return new Windows.Payload(
                values.undeadBurnTicks,
                0,
                (float) Math.max(0.0, values.magicDamage * effectPower));
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player,
                            DrinkOutcome outcome, float effectPower) {
        EffectValues.Blessing blessing = values.effect(EffectValues.Blessing.class);
        Windows.open(player, WindowKind.BLESSING, blessing.windowTicks,
                payload(blessing, effectPower));
    }
}
