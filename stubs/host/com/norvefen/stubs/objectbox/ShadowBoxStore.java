/*
 * Stand-in for the native side of io.objectbox.BoxStore: opens a MemoryStore on the directory named in
 * the flat store options, with the model the app passes, and begins its transactions.
 */
package com.norvefen.stubs.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.config.FlatStoreOptions;
import io.objectbox.model.Model;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BoxStore.class)
public class ShadowBoxStore {
    @Implementation
    protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
        String directory = FlatStoreOptions.getRootAsFlatStoreOptions(ByteBuffer.wrap(options)).directoryPath();
        return MemoryStore.add(new MemoryStore(directory, Model.getRootAsModel(ByteBuffer.wrap(model))));
    }

    @Implementation
    protected static int nativeRegisterEntityClass(long store, String dbName, Class<?> type) throws ReflectiveOperationException {
        MemoryStore s = MemoryStore.get(store);
        MemoryStore.Entity e = new MemoryStore.Entity(s, dbName, type);
        s.entities.put(dbName, e);
        return e.typeId;
    }

    @Implementation
    protected static long nativeBeginTx(long store) {
        return MemoryStore.add(new MemoryStore.Tx(MemoryStore.get(store), false));
    }

    @Implementation
    protected static long nativeBeginReadTx(long store) {
        return MemoryStore.add(new MemoryStore.Tx(MemoryStore.get(store), true));
    }

    /** Closes the store; its data stays with its directory. */
    @Implementation
    protected static void nativeDelete(long store) {
        MemoryStore.HANDLES.remove(store);
    }
}
