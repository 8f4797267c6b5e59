// Stand-in for Minecraft 1.12.2's client (see README): whether advanced tooltips are on.
package net.minecraft.client.util;

public interface ITooltipFlag {

    enum TooltipFlags implements ITooltipFlag {
        NORMAL
    }
}
