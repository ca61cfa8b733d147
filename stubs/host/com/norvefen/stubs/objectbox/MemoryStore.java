/*
 * Stand-in for ObjectBox's native database (libobjectbox-jni) on the JVM: the data the Shadow*
 * classes of this package keep in memory, per store directory, for as long as the JVM (sandbox) runs.
 * A store reopened on the same directory sees its data; a new directory starts empty.
 */
package com.norvefen.stubs.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.model.Model;
import io.objectbox.model.ModelEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class MemoryStore {
    /** Rows by directory, entity type id and object id; a row maps property ids to values. */
    static final Map<String, Map<Integer, NavigableMap<Long, Map<Integer, Object>>>> DATA = new ConcurrentHashMap<>();
    /** What the Java side holds as native handles (store, transaction, cursor, query builder, query). */
    static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    static long add(Object o) {
        long h = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long handle) {
        return (T) HANDLES.get(handle);
    }

    final Map<Integer, NavigableMap<Long, Map<Integer, Object>>> data;
    final Model model;
    final Map<String, Entity> entities = new ConcurrentHashMap<>();

    MemoryStore(String directory, Model model) {
        data = DATA.computeIfAbsent(directory, d -> new ConcurrentHashMap<>());
        this.model = model;
    }

    /** The entity named dbName in the store's model. */
    ModelEntity modelEntity(String dbName) {
        for (int i = 0; i < model.entitiesLength(); i++) {
            if (model.entities(i).name().equals(dbName)) return model.entities(i);
        }
        throw new IllegalArgumentException("Entity not in model: " + dbName);
    }

    static final class Entity {
        final int typeId;
        final ModelEntity model;
        final Class<?> type;
        final Property<?>[] properties;
        final NavigableMap<Long, Map<Integer, Object>> rows;

        Entity(MemoryStore store, String dbName, Class<?> type) throws ReflectiveOperationException {
            model = store.modelEntity(dbName);
            typeId = (int) model.id().id();
            this.type = type;
            // the generated <Entity>_ class describes the fields: property id, field name, Java type
            EntityInfo<?> info = (EntityInfo<?>) Class.forName(type.getName() + "_", true, type.getClassLoader())
                    .getField("__INSTANCE").get(null);
            properties = info.getAllProperties();
            rows = store.data.computeIfAbsent(typeId, t -> new ConcurrentSkipListMap<>());
        }

        /** A new instance of the entity class with its fields set from the stored row. */
        Object read(long id, Map<Integer, Object> row) {
            try {
                Constructor<?> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                Object o = c.newInstance();
                for (Property<?> p : properties) {
                    Object v = p.isId ? (Object) id : row.get(p.id);
                    if (v == null) continue;
                    if (p.type == Date.class) v = new Date(((Number) v).longValue());
                    else if (p.type == int.class || p.type == Integer.class) v = ((Number) v).intValue();
                    else if (p.type == long.class || p.type == Long.class) v = ((Number) v).longValue();
                    field(p.name).set(o, v);
                }
                return o;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read " + type.getName() + " " + id, e);
            }
        }

        private Field field(String name) throws NoSuchFieldException {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw new NoSuchFieldException(type.getName() + "." + name);
        }
    }

    static final class Tx {
        final MemoryStore store;
        final boolean readOnly;
        final Thread owner = Thread.currentThread();
        boolean active = true;
        boolean recycled;
        /** Rows as they were before this transaction first wrote them (null: absent); put back on abort. */
        final Map<Entity, Map<Long, Map<Integer, Object>>> undo = new HashMap<>();

        Tx(MemoryStore store, boolean readOnly) {
            this.store = store;
            this.readOnly = readOnly;
        }

        /** Writes apply at once; row null removes. */
        void write(Entity e, long id, Map<Integer, Object> row) {
            if (readOnly || !active) throw new IllegalStateException("Not an active write transaction");
            Map<Long, Map<Integer, Object>> before = undo.computeIfAbsent(e, k -> new HashMap<>());
            if (!before.containsKey(id)) before.put(id, e.rows.get(id));
            if (row == null) e.rows.remove(id);
            else e.rows.put(id, row);
        }

        int[] commit() {
            int[] types = undo.keySet().stream().mapToInt(e -> e.typeId).toArray();
            undo.clear();
            active = false;
            return types;
        }

        void abort() {
            undo.forEach((e, rows) -> rows.forEach((id, row) -> {
                if (row == null) e.rows.remove(id);
                else e.rows.put(id, row);
            }));
            undo.clear();
            active = false;
        }
    }

    static final class Cur {
        final Tx tx;
        final Entity entity;
        Map<Integer, Object> pending;

        Cur(Tx tx, Entity entity) {
            this.tx = tx;
            this.entity = entity;
        }

        /** The rows that meet every condition, by id. */
        NavigableMap<Long, Map<Integer, Object>> find(List<Predicate<Map<Integer, Object>>> conditions) {
            NavigableMap<Long, Map<Integer, Object>> found = new TreeMap<>();
            entity.rows.forEach((id, row) -> {
                if (conditions.stream().allMatch(c -> c.test(row))) found.put(id, row);
            });
            return found;
        }
    }
}
