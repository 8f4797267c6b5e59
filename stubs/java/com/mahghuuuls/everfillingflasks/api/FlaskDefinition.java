// Stand-in for the Everfilling Flasks API (see README): what the parent mod asks of a flask.
package com.mahghuuuls.everfillingflasks.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface FlaskDefinition {

    int maxCharges(ItemStack stack, EntityPlayer player);

    /** The share of max health healed at once. */
    float healPercentage(ItemStack stack, EntityPlayer player);

    /** Ticks to restore one charge. */
    int rechargeTicks(ItemStack stack, EntityPlayer player);

    int drinkTicks(ItemStack stack, EntityPlayer player);

    float hitThreshold(ItemStack stack, EntityPlayer player);

    int potency(ItemStack stack, EntityPlayer player);

    int infusionSlots(ItemStack stack);

    /** The share of max health healed over {@link #healOverTimeTicks}. */
    float healOverTimePercentage(ItemStack stack, EntityPlayer player);

    int healOverTimeTicks(ItemStack stack, EntityPlayer player);

    /** Called once the drink's heal is applied. */
    void onDrinkCompleted(ItemStack stack, EntityPlayer user, DrinkOutcome outcome);

    /** The liquid colour on the HUD, as 0xRRGGBB. */
    int hudLiquidColor(ItemStack stack, EntityPlayer player);

    /** The lang key of the flask's journal entry. */
    String journalText(ItemStack stack);
}
