// Stand-in for Minecraft 1.12.2 (see README): named numbers, as the mod stores them.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Number> tags = new HashMap<>();

    /** setInteger */
    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    /** setFloat */
    public void func_74776_a(String key, float value) {
        tags.put(key, value);
    }

    /** getInteger, 0 when absent */
    public int func_74762_e(String key) {
        Number value = tags.get(key);
        return value == null ? 0 : value.intValue();
    }

    /** getFloat, 0 when absent */
    public float func_74760_g(String key) {
        Number value = tags.get(key);
        return value == null ? 0.0F : value.floatValue();
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** removeTag */
    public void func_82580_o(String key) {
        tags.remove(key);
    }
}
