// Stand-in for Minecraft 1.12.2 (see README): the colour codes the mod's tooltips use.
package net.minecraft.util.text;

public enum TextFormatting {
    GREEN('a'),
    AQUA('b');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
