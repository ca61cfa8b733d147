/*
 * Replaces every literal occurrence of the target text given at construction. Mode 0 substitutes
 * s2 and any other mode substitutes s. For example, with target "{}" and mode 0, replace("a{}b",
 * 0, 0, "x", "y") gives "ayb".
 */
package unnamed;

public final class StringReplacer extends StringReplacerBase {
    public final int mode;

    public StringReplacer(String target, final int mode) {
        super(target);
        this.mode = mode;
    }

    @Override
    public final String replace(String string, final long l, final int n, final String s, final String s2) {
        switch (this.mode) {
            default: {
                return string.replace(super.target, s);
            }
            case 0: {
                return string.replace(super.target, s2);
            }
        }
    }
}
