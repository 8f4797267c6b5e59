// Stand-in for Minecraft 1.12.2's client (see README): records the texture bound last.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    /** The texture bound last, or null. */
    public ResourceLocation bound;

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture) {
        bound = texture;
    }
}
