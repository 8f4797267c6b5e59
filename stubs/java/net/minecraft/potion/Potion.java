// Stand-in for Minecraft 1.12.2 (see README): a potion with its name key; its colour and what it
// does each tick are not modelled, and its render hooks draw nothing unless overridden.
package net.minecraft.potion;

import net.minecraft.client.Minecraft;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {

    private String name = "";

    public Potion(boolean isBadEffect, int liquidColor) {}

    /** setPotionName */
    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    /** getName: the name key. */
    public String func_76393_a() {
        return name;
    }

    /** hasStatusIcon: whether the vanilla sheet draws its icon. */
    public boolean func_76400_d() {
        return true;
    }

    /** Forge's hook for the inventory's effect list. */
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {}

    /** Forge's hook for the effect icons on the HUD. */
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {}
}
