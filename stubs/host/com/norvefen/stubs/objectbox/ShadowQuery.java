/*
 * Stand-in for the native side of io.objectbox.query.Query: finds, counts and removes the rows of the
 * cursor's entity that meet the query's conditions (see ShadowQueryBuilder), in id order.
 */
package com.norvefen.stubs.objectbox;

import io.objectbox.query.Query;

import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Query.class)
public class ShadowQuery {
    /**
     * Unlike the native ObjectBox query, which is evaluated inside the database library, each call
     * here hands the query's stored predicates to the cursor's in-memory find again, so find,
     * count and remove each see the rows as they stand at that call.
     */
    private static NavigableMap<Long, Map<Integer, Object>> find(long query, long cursor) {
        List<Predicate<Map<Integer, Object>>> conditions = MemoryStore.get(query);
        return ((MemoryStore.Cur) MemoryStore.get(cursor)).find(conditions);
    }

    @Implementation
    protected Object nativeFindFirst(long query, long cursor) {
        Map.Entry<Long, Map<Integer, Object>> first = find(query, cursor).firstEntry();
        return first == null ? null : ((MemoryStore.Cur) MemoryStore.get(cursor)).entity.read(first.getKey(), first.getValue());
    }

    @Implementation
    protected long[] nativeFindIds(long query, long cursor, long offset, long limit) {
        return find(query, cursor).keySet().stream().skip(offset).limit(limit > 0 ? limit : Long.MAX_VALUE)
                .mapToLong(Long::longValue).toArray();
    }

    @Implementation
    protected long nativeCount(long query, long cursor) {
        return find(query, cursor).size();
    }

    @Implementation
    protected long nativeRemove(long query, long cursor) {
        MemoryStore.Cur c = MemoryStore.get(cursor);
        NavigableMap<Long, Map<Integer, Object>> found = find(query, cursor);
        for (long id : found.keySet()) c.tx.write(c.entity, id, null);
        return found.size();
    }

    @Implementation
    protected void nativeDestroy(long query) {
        MemoryStore.HANDLES.remove(query);
    }
}
