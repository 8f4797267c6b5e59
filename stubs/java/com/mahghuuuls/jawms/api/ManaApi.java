// Stand-in for the JAWMS API (see README): one mana pool per player, empty of 100 points until
// the host sets it; restoring stops at the maximum and reports what it added.
package com.mahghuuuls.jawms.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public final class ManaApi {

    /** Current and maximum mana of each player. */
    private static final Map<EntityPlayer, int[]> POOLS = new WeakHashMap<>();

    private static final IManaService SERVICE = new IManaService() {
        @Override
        public int getMaximumMana(EntityPlayer player) {
            return pool(player)[1];
        }

        @Override
        public int getCurrentMana(EntityPlayer player) {
            return pool(player)[0];
        }

        @Override
        public ManaMutationResult restoreMana(EntityPlayer player, int amount, ResourceLocation cause) {
            int[] pool = pool(player);
            int delta = Math.max(0, Math.min(amount, pool[1] - pool[0]));
            pool[0] += delta;
            return new ManaMutationResult(true, delta);
        }
    };

    private ManaApi() {}

    public static IManaService getManaService() {
        return SERVICE;
    }

    /** The host's: sets a player's pool. */
    public static void setMana(EntityPlayer player, int current, int maximum) {
        POOLS.put(player, new int[] {current, maximum});
    }

    private static int[] pool(EntityPlayer player) {
        return POOLS.computeIfAbsent(player, p -> new int[] {0, 100});
    }
}
