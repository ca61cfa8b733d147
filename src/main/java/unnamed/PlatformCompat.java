/*
 * Static one-line wrappers over platform calls for durations, BitmapFactory.Options colour fields
 * and java.nio.file operations.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public abstract class PlatformCompat {
    public static Duration minusOneMillis() {
        // Returns a negative duration of minus one millisecond, not zero.
        return Duration.ofMillis(-1L);
    }

    public static Duration oneSecond() {
        return Duration.ofSeconds(1L);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setPosixFilePermissions(Path path, HashSet hashSet) throws IOException {
        // Throws UnsupportedOperationException on file systems without POSIX attribute support.
        Files.setPosixFilePermissions(path, hashSet);
    }

    public static void walkFiles(Path path, Set set, FileVisitor fileVisitor) throws IOException {
        // Depth 1 visits the start path and its direct entries only; subdirectories are reported
        // through visitFile and are not entered.
        Files.walkFileTree(path, set, 1, fileVisitor);
    }

    public static void noop() {
    }
}
