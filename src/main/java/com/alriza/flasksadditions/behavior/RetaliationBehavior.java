/*
 * Opens a retaliation window when a dragon flask drink completes. Each of the three constants
 * carries a window kind. onCompleted switches on that kind to fetch the matching config type
 * (Burn, Freeze or Lightning), builds the payload with the matching helper, and opens the window
 * for that config's windowTicks. The constructor is private, so these three instances are the only
 * ones.
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.alriza.flasksadditions.window.WindowKind;
import com.alriza.flasksadditions.window.Windows;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Shared implementation for the dragon-flask retaliation drinks. */
public final class RetaliationBehavior implements FlaskBehavior {
    public static final RetaliationBehavior FIRE = new RetaliationBehavior(WindowKind.DRAGON_FIRE);
    public static final RetaliationBehavior ICE = new RetaliationBehavior(WindowKind.DRAGON_ICE);
    public static final RetaliationBehavior LIGHTNING = new RetaliationBehavior(WindowKind.DRAGON_LIGHTNING);

    private final WindowKind kind;

    private RetaliationBehavior(WindowKind kind) {
        this.kind = kind;
    }

    public WindowKind kind() {
        return kind;
    }

    /**
     * Burn time scales with effectPower but damage does not. A negative configured damage is
     * clamped to 0.
     */
    static Windows.Payload firePayload(EffectValues.Burn v, float effectPower) {
        return new Windows.Payload(Windows.scaledTicks(v.burnTicks, effectPower), 0,
                (float) Math.max(0.0, v.damage));
    }

    /**
     * The configured slowness amplifier is passed as given, whatever the power.
     */
    static Windows.Payload icePayload(EffectValues.Freeze v, float effectPower) {
        return new Windows.Payload(Windows.scaledTicks(v.freezeTicks, effectPower),
                v.fallbackSlownessAmplifier, 0.0f);
    }

    /**
     * Lightning has no duration, and its damage is scaled by power. For example, damage 4 at power
     * 1.5 gives 6.0, and any negative result becomes 0.
     */
    static Windows.Payload lightningPayload(EffectValues.Lightning v, float effectPower) {
        return new Windows.Payload(0, 0, (float) Math.max(0.0, v.damage * effectPower));
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player,
            DrinkOutcome outcome, float effectPower) {
        switch (kind) {
            case DRAGON_FIRE: {
                EffectValues.Burn v = values.effect(EffectValues.Burn.class);
                Windows.open(player, kind, v.windowTicks, firePayload(v, effectPower));
                break;
            }
            case DRAGON_ICE: {
                EffectValues.Freeze v = values.effect(EffectValues.Freeze.class);
                Windows.open(player, kind, v.windowTicks, icePayload(v, effectPower));
                break;
            }
            case DRAGON_LIGHTNING: {
                EffectValues.Lightning v = values.effect(EffectValues.Lightning.class);
                Windows.open(player, kind, v.windowTicks, lightningPayload(v, effectPower));
                break;
            }
            // Reached only for a kind outside the three handled above.
            default:
                throw new IllegalStateException(kind + " is not a retaliation");
        }
    }
}
