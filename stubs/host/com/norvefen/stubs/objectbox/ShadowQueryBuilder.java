/*
 * Stand-in for the native side of io.objectbox.query.QueryBuilder: collects the app's conditions
 * (equal on a number or a string); a built query matches the rows that meet all of them.
 */
package com.norvefen.stubs.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(QueryBuilder.class)
public class ShadowQueryBuilder {
    /** Returns the condition's number in the builder. */
    private static long add(long builder, Predicate<Map<Integer, Object>> condition) {
        List<Predicate<Map<Integer, Object>>> conditions = MemoryStore.get(builder);
        conditions.add(condition);
        return conditions.size();
    }

    @Implementation
    protected long nativeCreate(long store, String dbName) {
        return MemoryStore.add(new ArrayList<Predicate<Map<Integer, Object>>>());
    }

    @Implementation
    protected long nativeEqual(long builder, int property, long value) {
        return add(builder, row -> row.get(property) instanceof Number && ((Number) row.get(property)).longValue() == value);
    }

    @Implementation
    protected long nativeEqual(long builder, int property, String value, boolean caseSensitive) {
        return add(builder, row -> row.get(property) instanceof String
                && (caseSensitive ? value.equals(row.get(property)) : value.equalsIgnoreCase((String) row.get(property))));
    }

    @Implementation
    protected long nativeBuild(long builder) {
        return MemoryStore.add(new ArrayList<>((List<?>) MemoryStore.get(builder)));
    }

    @Implementation
    protected void nativeDestroy(long builder) {
        MemoryStore.HANDLES.remove(builder);
    }
}
