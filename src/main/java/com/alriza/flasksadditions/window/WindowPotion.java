package com.alriza.flasksadditions.window;

import com.alriza.flasksadditions.client.WindowIcons;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The potion effect that marks one kind of window as open on a player. Its icon comes from the
 * addon's own sheet, not the vanilla one.
 */
public final class WindowPotion extends Potion {

    private final WindowKind kind;

    public WindowPotion(WindowKind kind) {
        super(false, kind.color());
        this.kind = kind;
        setRegistryName(kind.path());
        func_76390_b("effect.flasksadditions." + kind.path());
    }

    @Override
    public boolean func_76400_d() {
        return false;
    }

    /** The icon in the inventory's effect list, where vanilla draws its own. */
    @SideOnly(Side.CLIENT)
    @Override
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
        WindowIcons.draw(kind, x + 6, y + 7, 0.0F, 1.0F);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
        WindowIcons.draw(kind, x + 3, y + 3, 0.0F, alpha);
    }
}
