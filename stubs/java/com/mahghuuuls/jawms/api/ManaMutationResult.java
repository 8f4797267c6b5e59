// Stand-in for the JAWMS API (see README): what a change to a mana pool did.
package com.mahghuuuls.jawms.api;

public final class ManaMutationResult {

    private final boolean successful;
    private final int actualDelta;

    public ManaMutationResult(boolean successful, int actualDelta) {
        this.successful = successful;
        this.actualDelta = actualDelta;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** The mana actually added, less where the pool was full. */
    public int getActualDelta() {
        return actualDelta;
    }
}
