package com.alriza.flasksadditions.family;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Decides once, at startup, what each family does: register as present, register as forced, or
 * stay off.
 */
public final class Families {

    /** What a family does in this game. */
    public enum State { PRESENT, FORCED, OFF }

    /** Answers whether a mod is installed. */
    public interface Presence {
        boolean isInstalled(String modId);
    }

    /** One family's decision and why it was made. */
    public static final class Decision {
        private final State state;
        private final List<String> found;
        private final String reason;

        Decision(State state, List<String> found, String reason) {
            this.state = state;
            this.found = Collections.unmodifiableList(found);
            this.reason = reason;
        }

        public State state() {
            return state;
        }

        /** The family's mod ids that are installed. */
        public List<String> found() {
            return found;
        }

        public String reason() {
            return reason;
        }

        /** Whether the family's flasks register: present or forced. */
        public boolean registersFlasks() {
            return state != State.OFF;
        }
    }

    /** The decisions made by the last initialize, or null before it. */
    private static volatile Families current;

    private final Map<Family, Decision> decisions;

    private Families(Map<Family, Decision> decisions) {
        this.decisions = decisions;
    }

    /**
     * Decides every family: PRESENT when all its mods are installed, FORCED when they are not but
     * its forceAdd switch is on, OFF otherwise. The result becomes {@link #current()}.
     */
    public static Families initialize(Presence presence, Map<Family, Boolean> forced) {
        Map<Family, Decision> decisions = new EnumMap<>(Family.class);
        for (Family family : Family.values()) {
            List<String> found = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String modId : family.modIds()) {
                (presence.isInstalled(modId) ? found : missing).add(modId);
            }
            boolean force = Boolean.TRUE.equals(forced.get(family));
            String mods = (found.isEmpty() ? "" : "found " + String.join(", ", found))
                    + (found.isEmpty() || missing.isEmpty() ? "" : "; ")
                    + (missing.isEmpty() ? "" : "missing " + String.join(", ", missing));
            State state = missing.isEmpty() ? State.PRESENT : force ? State.FORCED : State.OFF;
            decisions.put(family, new Decision(state, found, mods + "; forceAdd."
                    + family.configKey() + (force ? " on" : " off")));
        }
        current = new Families(decisions);
        return current;
    }

    /** The families decided at startup. */
    public static Families current() {
        Families families = current;
        if (families == null) {
            throw new IllegalStateException("families are decided in preInit");
        }
        return families;
    }

    public Decision decision(Family family) {
        return decisions.get(family);
    }
}
