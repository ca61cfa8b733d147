/*
 * Static helpers that build log and value text by concatenation; they keep no state.
 */
package unnamed;

/**
 * Shared string concatenation steps of log and value messages.
 */
public final class LogMessageBuilder {
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder start(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String D(String first, String second) {
        return first + second;
    }

    /**
     * Appends the prefix, then the value, to the given builder, changing it in place; for example,
     * start("a","b","c") followed by build(5, ":", sb) gives "abc:5".
     */
    public static String build(int value, String prefix, StringBuilder sb) {
        return sb.append(prefix).append(value).toString();
    }
}
