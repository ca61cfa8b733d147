/*
 * Tells whether the device runs Android 4.4 (API 19) or a later version.
 */
package com.norvefen.androidbase.tool;

import android.os.Build;

public final class Version {
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
