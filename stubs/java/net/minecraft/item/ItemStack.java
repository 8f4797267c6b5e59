// Stand-in for Minecraft 1.12.2 (see README): one item in a slot; counts and tags are not modelled.
package net.minecraft.item;

public final class ItemStack {

    /** The empty stack. */
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return item == null;
    }
}
