// Stand-in for Minecraft 1.12.2 (see README): a world holds its side and its weather effects;
// terrain and entity ticking are not rebuilt.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class World {

    /** isRemote: true on the client. */
    public final boolean field_72995_K;

    /** weatherEffects: the lightning bolts spawned. */
    public final List<Entity> field_73007_j = new ArrayList<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /** addWeatherEffect */
    public boolean func_72942_c(Entity entity) {
        return field_73007_j.add(entity);
    }
}
