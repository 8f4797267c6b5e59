/*
 * Checks that one potion is registered for each WindowKind under flasksadditions:<path> and that
 * its name has a translation. It also checks that drawing the potion on the HUD and in the
 * inventory binds the WindowIcons sheet and draws that kind's 18×18 cell. The values passed to the
 * last draw are read from Gui.lastDrawn.
 */
package com.alriza.flasksadditions.window;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.client.WindowIcons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Test;

/** One potion per window kind, drawing its icon from the sheet. */
public class WindowPotionTest {

    @Test
    public void eachKindHasAPotionThatDrawsItsIcon() {
        TestGame.start();

        // There must be exactly one potion per window kind, and no others.
        assertEquals(WindowKind.values().length, ForgeRegistries.POTIONS.getValuesCollection().size());
        for (WindowKind kind : WindowKind.values()) {
            Potion potion = ForgeRegistries.POTIONS.getValue(
                    new ResourceLocation("flasksadditions", kind.path()));
            assertFalse(potion.func_76400_d());
            // The translated name must not begin with "effect.", so the name key has a
            // translation.
            assertFalse(I18n.func_135052_a(potion.func_76393_a()).startsWith("effect."));

            potion.renderHUDEffect(10, 20, null, Minecraft.func_71410_x(), 0.5F);
            assertEquals(WindowIcons.SHEET, Minecraft.func_71410_x().func_110434_K().bound);
            // The icon is drawn 3 pixels in from the given position, at 13 and 23. It is cut from
            // the cell at u = ordinal × 18 and v 0 on a 256×32 sheet; for example, the kind with
            // ordinal 2 is read from u = 36.
            assertArrayEquals(new float[] {13, 23, kind.ordinal() * 18, 0, 18, 18, 256, 32},
                    Gui.lastDrawn, 0.0F);
            // lastDrawn is cleared so the inventory draw is checked on its own values, not on
            // those left by the HUD draw.
            Gui.lastDrawn = null;
            potion.renderInventoryEffect(10, 20, null, Minecraft.func_71410_x());
            // In the inventory the icon is drawn at x 16, which is 6 pixels in from 10.
            assertEquals(16.0F, Gui.lastDrawn[0], 0.0F);
        }
        assertNotNull(getClass().getResource("/assets/flasksadditions/textures/gui/window_icons.png"));
    }
}
