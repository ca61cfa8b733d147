/*
 * Stand-in for the native side of io.objectbox.Transaction: state of a MemoryStore.Tx (active,
 * recycled, owner thread), commit, abort (undoes its writes), and its cursors.
 */
package com.norvefen.stubs.objectbox;

import io.objectbox.Transaction;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Transaction.class)
public class ShadowTransaction {
    /**
     * Transaction state lives in a MemoryStore.Tx looked up by handle instead of in the native
     * library, and recycle and renew below only flip its active and recycled fields.
     */
    private static MemoryStore.Tx tx(long handle) {
        return MemoryStore.get(handle);
    }

    @Implementation
    protected boolean nativeIsReadOnly(long tx) {
        return tx(tx).readOnly;
    }

    @Implementation
    protected boolean nativeIsOwnerThread(long tx) {
        return tx(tx).owner == Thread.currentThread();
    }

    @Implementation
    protected boolean nativeIsActive(long tx) {
        return tx(tx).active;
    }

    @Implementation
    protected boolean nativeIsRecycled(long tx) {
        return tx(tx).recycled;
    }

    @Implementation
    protected int[] nativeCommit(long tx) {
        return tx(tx).commit();
    }

    @Implementation
    protected void nativeAbort(long tx) {
        tx(tx).abort();
    }

    /** A write transaction closed before its commit is aborted. */
    @Implementation
    protected void nativeDestroy(long tx) {
        MemoryStore.Tx t = (MemoryStore.Tx) MemoryStore.HANDLES.remove(tx);
        if (!t.readOnly && t.active) t.abort();
    }

    @Implementation
    protected void nativeRecycle(long tx) {
        tx(tx).active = false;
        tx(tx).recycled = true;
    }

    @Implementation
    protected void nativeRenew(long tx) {
        tx(tx).active = true;
        tx(tx).recycled = false;
    }

    @Implementation
    protected long nativeCreateCursor(long tx, String dbName, Class<?> type) {
        return MemoryStore.add(new MemoryStore.Cur(tx(tx), tx(tx).store.entities.get(dbName)));
    }
}
