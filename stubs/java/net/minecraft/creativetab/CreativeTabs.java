// Stand-in for Minecraft 1.12.2 (see README): a creative tab, named "itemGroup." + its label.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** getTranslatedTabLabel: the tab's name key. */
    public String func_78013_b() {
        return "itemGroup." + label;
    }

    /** getTabIconItem */
    public abstract ItemStack func_78016_d();
}
