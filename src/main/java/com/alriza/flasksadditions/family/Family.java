package com.alriza.flasksadditions.family;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The optional mods the addon supports, one family of flasks each.
 */
public enum Family {

    // Wizardry's flasks reach mana through JAWMS, so both mods are needed.
    WIZARDRY("wizardry", "ebwizardry", "jawms"),
    MO_CREATURES("moCreatures", "mocreatures"),
    ICE_AND_FIRE("iceAndFire", "iceandfire"),
    FISHS_UNDEAD_RISING("fishsUndeadRising", "mod_lavacow"),
    AETHER("aether", "aether_legacy"),
    DEFILED_LANDS("defiledLands", "defiledlands");

    private final String configKey;
    private final List<String> modIds;

    Family(String configKey, String... modIds) {
        this.configKey = configKey;
        this.modIds = Collections.unmodifiableList(Arrays.asList(modIds));
    }

    /** The name of this family's switch in AdditionsConfig.ForceAdd. */
    public String configKey() {
        return configKey;
    }

    /** Every mod id that must be installed for this family to be present. */
    public List<String> modIds() {
        return modIds;
    }
}
