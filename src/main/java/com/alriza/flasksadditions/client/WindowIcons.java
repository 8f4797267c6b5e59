package com.alriza.flasksadditions.client;

import com.alriza.flasksadditions.window.WindowKind;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shared icon-sheet drawing: one cell per {@link WindowKind}, laid out left to
 * right in ordinal order.
 */
@SideOnly(Side.CLIENT)
public final class WindowIcons {

    public static final ResourceLocation SHEET =
            new ResourceLocation("flasksadditions", "textures/gui/window_icons.png");

    /** One cell of the sheet, in texels. */
    public static final int CELL = 18;

    /**
     * 256 texels hold fourteen 18-texel cells (252), so WindowKind can have at most 14 constants
     * before icons run off the sheet.
     */
    public static final int SHEET_WIDTH = 256;

    /**
     * Only one row is used; the height just has to cover the 18-texel cell.
     */
    public static final int SHEET_HEIGHT = 32;

    private WindowIcons() {
    }

    /** The U coordinate of {@code kind}'s cell in {@link #SHEET}. */
    public static int cellX(WindowKind kind) {
        // Ordinal 3 gives U = 54; reordering WindowKind changes which icon each kind draws.
        return kind.ordinal() * CELL;
    }

    /**
     * Draws {@code kind}'s icon at {@code x}, {@code y}, translated by
     * {@code z} and tinted with {@code alpha}; the colour is reset afterwards.
     */
    public static void draw(WindowKind kind, int x, int y, float z, float alpha) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(SHEET);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0.0F, 0.0F, z);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
        Gui.func_146110_a(x, y, cellX(kind), 0, CELL, CELL, SHEET_WIDTH, SHEET_HEIGHT);
        // Back to opaque white so the alpha tint does not carry into later drawing.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179121_F();
    }
}
