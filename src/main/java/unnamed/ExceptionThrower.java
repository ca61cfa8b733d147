/*
 * Static helpers that build a message by plain string concatenation and throw one chosen exception
 * type, so a caller can fail in a single call. The same class also serves three unrelated
 * callbacks. As an encoder factory it creates a new EncoderImpl, as a scope provider it returns a
 * scope that never ends, and as an HTTP logging sink it forwards lines to the app logger. The
 * static helpers and the instance methods share no fields.
 */
package unnamed;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;

import com.amazonaws.AmazonClientException;
import com.google.firebase.components.DependencyException;
import com.uber.autodispose.ScopeProvider;
import com.norvefen.aedmanage.util.Logger;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import net.lingala.zip4j.exception.ZipException;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ExceptionThrower implements EncoderFactory, ScopeProvider, HttpLoggingInterceptor.Logger {
    public static void throwIllegalState(Object state, String message) {
        // The message comes first and the value follows with no separator; for example ("x", "bad:
        // ") gives "bad: x".
        throw new IllegalStateException(message + state);
    }

    public static void throwEmptyRangeError(int maximum, int minimum) {
        // For example, maximum 3 and minimum 5 give "...maximum 3 is less than minimum 5.".
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + '.');
    }

    public static void throwIllegalArgumentSize(int delta, int length, String message) {
        // For example, delta 4, length 10 and message "size " give "size 4x10".
        throw new IllegalArgumentException(message + delta + 'x' + length);
    }

    public static void throwIllegalStateInt(int state, String message) {
        throw new IllegalStateException(message + state);
    }

    public static void throwIllegalArgumentFormatted(int codecInfo, String message, Object state, Object argument) {
        throw new IllegalArgumentException(message + codecInfo + state + argument);
    }

    public static void throwUnsupportedOperation(Object state, Object argument) {
        // The leading empty string forces string concatenation, so two null arguments give
        // "nullnull" rather than an error.
        throw new UnsupportedOperationException("" + state + argument);
    }

    public static void throwIllegalStateCause(Object state, Object argument, Object initialTimestampUs, Throwable cause) {
        // The given cause stays attached, so its stack trace is kept along with the concatenated
        // text.
        throw new IllegalStateException("" + state + argument + initialTimestampUs, cause);
    }

    public static void throwIllegalStateMessage(Object state, String message) {
        throw new IllegalStateException(message + state);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentLong(String message, long state, Object maxApi, long argument) {
        // For example, ("range ", 1L, "-", 9L) gives "range 1-9".
        throw new IllegalArgumentException(message + state + maxApi + argument);
    }

    public static void throwIllegalStateFormatted(String message, Object state, Object argument) {
        throw new IllegalStateException(message + state + argument);
    }

    public static void throwAmazonClientCause(String message, Object state, Throwable cause) {
        throw new AmazonClientException(message + state, cause);
    }

    public static void throwIllegalArgumentCause(String message, Throwable cause) {
        throw new IllegalArgumentException(message, cause);
    }

    /**
     * The index is appended to the caller's own builder, which is changed as a side effect, before
     * its whole text becomes the message.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        builder.append(index);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    public static void throwInvalidObject(int field, String message) throws InvalidObjectException {
        // InvalidObjectException is checked, so it has to be declared here.
        throw new InvalidObjectException(message + field + '.');
    }

    public static void throwIllegalArgumentMessage(Object state, String message) {
        throw new IllegalArgumentException(message + state);
    }

    /**
     * sneakyThrow always throws, so the outer throw is never reached; it only lets the statement
     * end the method.
     */
    public static void throwIOException(String message) {
        // The checked IOException is thrown without being declared.
        throw ExceptionThrower.<RuntimeException>sneakyThrow(new IOException(message));
    }

    public static void throwIllegalStateConcat(String message, Object state, Object argument) {
        throw new IllegalStateException(message + state + argument);
    }

    public static void throwIllegalStateValue(Object state, String message) {
        throw new IllegalStateException(message + state);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwNoSuchElement(String message, Object state, Object argument) {
        throw new NoSuchElementException(message + state + argument);
    }

    public static void throwAssertionErrorValue(Object state, String message) {
        throw new AssertionError(message + state);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * This helper and its neighbours up to throwWithMessage all throw a NullPointerException with
     * the message unchanged.
     */
    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void throwException(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointerException(String message) {
        throw new NullPointerException(message);
    }

    public static void throwWithMessage(String message) {
        throw new NullPointerException(message);
    }

    public static void throwDependencyException(String message, Object state, Object argument) {
        throw new DependencyException(message + state + argument);
    }

    public static void throwAssertionError(Object state, String message) {
        throw new AssertionError(message + state);
    }

    public static void throwZipException(Object state, String message) throws ZipException {
        // ZipException is declared, so callers must handle or pass it on.
        throw new ZipException(message + state);
    }

    public static void throwAmazonClientMessage(Object state, String message) {
        throw new AmazonClientException(message + state);
    }

    @Override
    public Encoder createEncoder(Executor executor, EncoderConfig encoderConfig, int sessionType) throws InvalidConfigException {
        // Each call builds a new EncoderImpl, and any InvalidConfigException from its constructor
        // reaches the caller.
        return new EncoderImpl(executor, encoderConfig, sessionType);
    }

    @Override
    public CompletableSource requestScope() {
        // Completable.never() never completes, so anything scoped to this provider is never ended
        // by its scope.
        return Completable.never();
    }

    @Override
    public void log(String s) {
        // Each OkHttp log line goes to the info level under the tag "httpClient", with the prefix
        // "okhttp : ".
        Logger.i("httpClient", "okhttp : " + s);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
