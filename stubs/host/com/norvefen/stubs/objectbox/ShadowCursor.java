/*
 * Stand-in for the native side of io.objectbox.Cursor: the collect calls of the generated cursors
 * (AedConfigCursor, UserCursor) write a row of a MemoryStore, get reads it back as an entity, and
 * delete removes it, all in the cursor's transaction.
 */
package com.norvefen.stubs.objectbox;

import io.objectbox.Cursor;
import io.objectbox.model.ModelEntity;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Cursor.class)
public class ShadowCursor {
    private static final int PUT_FLAG_FIRST = 1, PUT_FLAG_COMPLETE = 2;

    /** Takes (property id, value) pairs; id 0 marks an unused slot. Returns the object's id. */
    private static long collect(long cursor, long id, int flags, Object... pairs) {
        MemoryStore.Cur c = MemoryStore.get(cursor);
        if ((flags & PUT_FLAG_FIRST) != 0) c.pending = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if ((Integer) pairs[i] != 0) c.pending.put((Integer) pairs[i], pairs[i + 1]);
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) return id;
        if (id == 0) id = c.entity.rows.isEmpty() ? 1 : c.entity.rows.lastKey() + 1;
        c.tx.write(c.entity, id, c.pending);
        c.pending = null;
        return id;
    }

    @Implementation
    protected static long collect400000(long cursor, long id, int flags, int p1, String s1, int p2, String s2,
            int p3, String s3, int p4, String s4) {
        return collect(cursor, id, flags, p1, s1, p2, s2, p3, s3, p4, s4);
    }

    @Implementation
    protected static long collect313311(long cursor, long id, int flags, int p1, String s1, int p2, String s2,
            int p3, String s3, int p4, byte[] b4, int p5, long l5, int p6, long l6, int p7, long l7,
            int p8, int i8, int p9, int i9, int p10, int i10, int p11, float f11, int p12, double d12) {
        return collect(cursor, id, flags, p1, s1, p2, s2, p3, s3, p4, b4, p5, l5, p6, l6, p7, l7,
                p8, i8, p9, i9, p10, i10, p11, f11, p12, d12);
    }

    @Implementation
    protected static long collect004000(long cursor, long id, int flags, int p1, long l1, int p2, long l2,
            int p3, long l3, int p4, long l4) {
        return collect(cursor, id, flags, p1, l1, p2, l2, p3, l3, p4, l4);
    }

    @Implementation
    protected static Object nativeGetEntity(long cursor, long id) {
        MemoryStore.Cur c = MemoryStore.get(cursor);
        Map<Integer, Object> row = c.entity.rows.get(id);
        return row == null ? null : c.entity.read(id, row);
    }

    @Implementation
    protected static boolean nativeDeleteEntity(long cursor, long id) {
        MemoryStore.Cur c = MemoryStore.get(cursor);
        if (!c.entity.rows.containsKey(id)) return false;
        c.tx.write(c.entity, id, null);
        return true;
    }

    /** The property's id in the store's model (0: not there), checked by the Java side against the entity's. */
    @Implementation
    protected int nativePropertyId(long cursor, String dbName) {
        ModelEntity e = ((MemoryStore.Cur) MemoryStore.get(cursor)).entity.model;
        for (int i = 0; i < e.propertiesLength(); i++) {
            if (e.properties(i).name().equals(dbName)) return (int) e.properties(i).id().id();
        }
        return 0;
    }

    @Implementation
    protected long nativeRenew(long cursor) {
        return cursor;
    }

    @Implementation
    protected void nativeDestroy(long cursor) {
        MemoryStore.HANDLES.remove(cursor);
    }
}
