/*
 * A flask item that holds its FlaskId and, on the client, builds its tooltip from the config
 * values stored for that id. The id sets both the registry name and the translation key. Each
 * tooltip build reads ConfigSnapshot.current() again, so the lines follow whichever snapshot is
 * current at that moment.
 */
package com.alriza.flasksadditions.item;

import com.alriza.flasksadditions.config.ConfigSnapshot;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A flask contributed by this addon. Its behaviour is registered separately with the Everfilling
 * Flasks API; the item itself only carries the id and the tooltip.
 */
public final class ItemAddonFlask extends Item {

    /**
     * Set once in the constructor. It names the item, selects this flask's config values and picks
     * the optional effect lang key.
     */
    private final FlaskId id;

    public ItemAddonFlask(FlaskId id) {
        this.id = id;
        this.func_77625_d(1);
        this.setRegistryName(id.path());
        // The unlocalized name reuses the registry path under the flasksadditions prefix, so both
        // names stay in step with the id.
        this.func_77655_b("flasksadditions." + id.path());
    }

    public FlaskId id() {
        return id;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip,
                             ITooltipFlag flag) {
        // This is looked up on every tooltip build rather than cached in the item, so the numbers
        // shown track the current snapshot.
        ConfigSnapshot.FlaskValues values = ConfigSnapshot.current().flask(id);

        tooltip.add(TextFormatting.GREEN
                + I18n.func_135052_a("everfillingflasks.tooltip.flaskHeader"));
        tooltip.add(healLine(values));
        tooltip.add(I18n.func_135052_a("everfillingflasks.tooltip.charges", values.maxCharges()));
        tooltip.add(I18n.func_135052_a("everfillingflasks.tooltip.slots", values.infusionSlots()));
        tooltip.add(I18n.func_135052_a("everfillingflasks.tooltip.potency", values.potency()));
        tooltip.add(I18n.func_135052_a("everfillingflasks.tooltip.useTime",
                EffectTooltip.seconds(values.drinkTicks())));
        tooltip.add(I18n.func_135052_a("everfillingflasks.tooltip.threshold",
                EffectTooltip.number(values.hitThreshold())));
        tooltip.add(I18n.func_135052_a("everfillingflasks.tooltip.recharge",
                EffectTooltip.seconds(values.rechargeTicks())));

        // the effect line is shown only when this flask has a lang entry for it
        String effectKey = "flasksadditions.tooltip." + id.path();
        if (I18n.func_188566_a(effectKey)) {
            tooltip.add(TextFormatting.AQUA
                    + I18n.func_135052_a(effectKey, EffectTooltip.arguments(values)));
        }

        tooltip.add(I18n.func_135052_a("flasksadditions.tooltip.usage"));
    }

    /** The heal line, including the case of a flask that only heals over time. */
    @SideOnly(Side.CLIENT)
    private static String healLine(ConfigSnapshot.FlaskValues values) {
        // Fractions become whole percentages by rounding: 0.25 gives 25, and 0.004 gives 0.
        int instant = Math.round(values.healPercentage() * 100.0F);
        // Both a positive duration and a positive share are needed. A share with zero ticks falls
        // back to the plain heal line.
        boolean hasOverTime = values.healOverTimeTicks() > 0
                && values.healOverTimePercentage() > 0.0F;

        if (hasOverTime) {
            int overTime = Math.round(values.healOverTimePercentage() * 100.0F);
            String duration = EffectTooltip.seconds(values.healOverTimeTicks());
            // When the instant part rounds to 0, the over-time-only key is used, so the tooltip
            // never shows a 0% instant heal.
            if (instant == 0) {
                return I18n.func_135052_a("flasksadditions.tooltip.healsOverTimeOnly",
                        overTime, duration);
            }
            return I18n.func_135052_a("everfillingflasks.tooltip.heals.overTime",
                    instant, overTime, duration);
        }

        return I18n.func_135052_a("everfillingflasks.tooltip.heals", instant);
    }
}
