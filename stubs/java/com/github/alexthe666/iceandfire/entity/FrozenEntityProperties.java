// Stand-in for Ice and Fire (see README): an entity's frozen state. The ice block it shows and
// the stillness it causes are not rebuilt; the freeze is recorded.
package com.github.alexthe666.iceandfire.entity;

public class FrozenEntityProperties {

    /** Ticks the entity stays frozen, from the last freeze. */
    public int frozenTicks;

    public void setFrozenFor(int ticks) {
        frozenTicks = ticks;
    }
}
