package com.alriza.flasksadditions.behavior;

/**
 * A flask with no extra effect: healing and charges are the whole story.
 */
public final class PlainBehavior implements FlaskBehavior {
    /**
     * Stateless singleton that adds nothing to the FlaskBehavior defaults.
     */
    public static final PlainBehavior INSTANCE = new PlainBehavior();

    private PlainBehavior() {
    }
}
