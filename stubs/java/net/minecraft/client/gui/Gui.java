// Stand-in for Minecraft 1.12.2's client (see README): records the last textured quad drawn.
package net.minecraft.client.gui;

public class Gui {

    /** x, y, u, v, width, height, textureWidth, textureHeight of the last quad, or null. */
    public static float[] lastDrawn;

    /** drawModalRectWithCustomSizedTexture */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height,
            float textureWidth, float textureHeight) {
        lastDrawn = new float[] {x, y, u, v, width, height, textureWidth, textureHeight};
    }
}
