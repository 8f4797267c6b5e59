// Stand-in for the Everfilling Flasks API (see README), doing the parent mod's part plainly: it
// keeps the flask definitions and each player's equipped flask, drinks it, pays the heal over
// time and recharges it tick by tick. The flask slot's screen and the drink key are not rebuilt:
// the host equips, drinks and ticks through the methods marked as the host's.
package com.mahghuuuls.everfillingflasks.api;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class FlaskApi {

    private static final Map<Item, FlaskDefinition> DEFINITIONS = new HashMap<>();
    private static final Map<EntityPlayer, Equipped> EQUIPPED = new WeakHashMap<>();

    private static final class Equipped {
        final ItemStack stack;
        final FlaskDefinition definition;
        int charges;
        int rechargeProgress;
        int healTicks;
        float healPerTick;

        Equipped(ItemStack stack, FlaskDefinition definition) {
            this.stack = stack;
            this.definition = definition;
        }
    }

    private FlaskApi() {}

    public static void registerFlask(Item item, FlaskDefinition definition) {
        DEFINITIONS.put(item, definition);
    }

    /** The definition registered for an item, or null. */
    public static FlaskDefinition definition(Item item) {
        return DEFINITIONS.get(item);
    }

    public static FlaskSnapshot snapshot(EntityPlayer player) {
        Equipped equipped = EQUIPPED.get(player);
        if (equipped == null) {
            return new FlaskSnapshot(ItemStack.EMPTY, 0, 0);
        }
        return new FlaskSnapshot(equipped.stack, equipped.charges,
                equipped.definition.maxCharges(equipped.stack, player));
    }

    /** Moves the equipped flask's recharge on; returns the ticks taken, none once it is full. */
    public static int advanceRecharge(EntityPlayer player, int ticks) {
        Equipped equipped = EQUIPPED.get(player);
        if (equipped == null) {
            return 0;
        }
        int max = equipped.definition.maxCharges(equipped.stack, player);
        int perCharge = Math.max(1, equipped.definition.rechargeTicks(equipped.stack, player));
        int applied = Math.max(0, Math.min(ticks,
                (max - equipped.charges) * perCharge - equipped.rechargeProgress));
        equipped.rechargeProgress += applied;
        equipped.charges += equipped.rechargeProgress / perCharge;
        equipped.rechargeProgress %= perCharge;
        return applied;
    }

    /** The host's: puts a full flask of a registered kind in the player's flask slot. */
    public static void equip(EntityPlayer player, ItemStack flask) {
        FlaskDefinition definition = DEFINITIONS.get(flask.func_77973_b());
        if (definition == null) {
            throw new IllegalArgumentException(flask.func_77973_b() + " is not a registered flask");
        }
        Equipped equipped = new Equipped(flask, definition);
        equipped.charges = definition.maxCharges(flask, player);
        EQUIPPED.put(player, equipped);
    }

    /**
     * The host's: drinks the equipped flask. Heals at once, spends a charge, starts the heal over
     * time and tells the definition; null when there is no flask or no charge.
     */
    public static DrinkOutcome drink(EntityPlayer player, float effectPower) {
        Equipped equipped = EQUIPPED.get(player);
        if (equipped == null || equipped.charges <= 0) {
            return null;
        }
        FlaskDefinition definition = equipped.definition;
        ItemStack stack = equipped.stack;
        float maxHealth = player.func_110138_aP();
        float requested = definition.healPercentage(stack, player) * maxHealth;
        int healTicks = definition.healOverTimeTicks(stack, player);
        float overTime = definition.healOverTimePercentage(stack, player) * maxHealth;
        float before = player.func_110143_aJ();
        player.func_70691_i(requested);
        DrinkOutcome outcome = new DrinkOutcome(requested, player.func_110143_aJ() - before,
                effectPower);
        equipped.charges--;
        equipped.healTicks = overTime > 0.0F ? Math.max(0, healTicks) : 0;
        equipped.healPerTick = equipped.healTicks > 0 ? overTime / healTicks : 0.0F;
        definition.onDrinkCompleted(stack, player, outcome);
        return outcome;
    }

    /** The host's: one game tick of the player's heal over time and recharge. */
    public static void tick(EntityPlayer player) {
        Equipped equipped = EQUIPPED.get(player);
        if (equipped == null) {
            return;
        }
        if (equipped.healTicks > 0) {
            equipped.healTicks--;
            player.func_70691_i(equipped.healPerTick);
        }
        advanceRecharge(player, 1);
    }

    /** The host's: forgets every definition and flask, for a new start. */
    public static void reset() {
        DEFINITIONS.clear();
        EQUIPPED.clear();
    }
}
