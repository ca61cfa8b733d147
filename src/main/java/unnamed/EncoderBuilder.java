package unnamed;

/**
 * Shared string concatenation steps of file names.
 */
public final class EncoderBuilder {
    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
