/*
 * Formats dates through SimpleDateFormat under the US locale. The current time uses the default
 * pattern, which includes milliseconds.
 */
package com.norvefen.aedmanage.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    public static String getCurrentTime() {
        return formatCustomPattern(DEFAULT_PATTERN, new Date());
    }

    public static String formatCustomPattern(String pattern, Date date) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
        // cannot be shared.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
