/*
 * Six text modes: four base modes followed by their two shift variants.
 */
package unnamed;

public enum TextMode {
    ALPHA,
    LOWER,
    MIXED,
    PUNCT,
    ALPHA_SHIFT,
    PUNCT_SHIFT;

    private TextMode() {
    }
}
