// Stand-in for Minecraft 1.12.2's client (see README): OpenGL state; no renderer, so no-ops.
package net.minecraft.client.renderer;

public class GlStateManager {

    /** pushMatrix */
    public static void func_179094_E() {}

    /** popMatrix */
    public static void func_179121_F() {}

    /** translate */
    public static void func_179109_b(float x, float y, float z) {}

    /** color */
    public static void func_179131_c(float red, float green, float blue, float alpha) {}
}
