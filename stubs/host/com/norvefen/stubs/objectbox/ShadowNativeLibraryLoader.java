/*
 * Stand-in for io.objectbox.internal.NativeLibraryLoader: loads nothing, since the native calls of
 * ObjectBox are answered by the shadows of this package (MemoryStore).
 */
package com.norvefen.stubs.objectbox;

import io.objectbox.internal.NativeLibraryLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeLibraryLoader.class)
public class ShadowNativeLibraryLoader {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
