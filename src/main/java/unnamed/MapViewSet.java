/*
 * Presents a MapCollections instance as a Set whose elements depend on mode: mode 0 treats
 * elements as Map.Entry pairs, and any other mode treats them as keys. Every read goes back to
 * MapCollections by index, so the view holds no copy of its own. Mode 0 refuses all writes except
 * clear and addAll, while the key mode can remove through the view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapViewSet implements Set {
    /**
     * 0 selects entry behaviour; every other value selects key behaviour.
     */
    public final int mode;
    public final MapCollections map;

    public MapViewSet(MapCollections mapCollections, int i) {
        this.mode = i;
        this.map = mapCollections;
    }

    public final boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                // Single entries can't be added in either mode; the cast only makes a non-entry
                // argument fail with ClassCastException first.
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean addAll(Collection collection) {
        switch (this.mode) {
            case 0:
                MapCollections mapCollections = this.map;
                // The result compares the count from d() before and after every pair is stored
                // through g(), so it is true only when that count changed.
                int sizeBefore = mapCollections.d();
                for (Map.Entry entry : (Collection<Map.Entry>) collection) {
                    mapCollections.g(entry.getKey(), entry.getValue());
                }
                return sizeBefore != this.map.d();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void clear() {
        int i = this.mode;
        MapCollections mapCollections = this.map;
        switch (i) {
            case 0:
                mapCollections.a();
                return;
            default:
                mapCollections.a();
                return;
        }
    }

    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // Anything other than a Map.Entry is never a member of the entry view.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                MapCollections mapCollections = this.map;
                int index = mapCollections.e(entry.getKey());
                if (index < 0) {
                    return false;
                }
                Object stored = mapCollections.b(index, 1);
                Object value = entry.getValue();
                // Null-safe value match: the same reference, both null included, matches;
                // otherwise stored must be non-null and equal to value, so a stored null never
                // matches a non-null value.
                if (stored != value) {
                    return stored != null && stored.equals(value);
                }
                return true;
            default:
                return this.map.e(obj) >= 0;
        }
    }

    public final boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 0:
                for (Object obj : collection) {
                    if (!contains(obj)) {
                        return false;
                    }
                }
                return true;
            default:
                // Key mode checks membership against the Map from c() instead of doing index
                // lookups.
                Map backingMap = this.map.c();
                for (Object key : collection) {
                    if (!backingMap.containsKey(key)) {
                        return false;
                    }
                }
                return true;
        }
    }

    public final boolean equals(Object obj) {
        switch (this.mode) {
            case 0:
                return MapCollections.j(this, obj);
            default:
                return MapCollections.j(this, obj);
        }
    }

    public final int hashCode() {
        int i = this.mode;
        MapCollections mapCollections = this.map;
        switch (i) {
            case 0:
                // Sums hash(key) XOR hash(value) over every index, with null hashing to 0, which
                // is the Map.Entry hash rule. For example, entries hashing 6^3=5 and 4^3=7 give
                // 12.
                int index = mapCollections.d() - 1;
                i = 0;
                while (index >= 0) {
                    Object key = mapCollections.b(index, 0);
                    Object value = mapCollections.b(index, 1);
                    int valueHash = 0;
                    int keyHash = key == null ? 0 : key.hashCode();
                    if (value != null) {
                        valueHash = value.hashCode();
                    }
                    index--;
                    i += keyHash ^ valueHash;
                }
                break;
            default:
                // Key mode sums the key hashes alone, with null counting as 0, which is the Set
                // hash rule applied to the keys.
                int keyIndex = mapCollections.d() - 1;
                i = 0;
                while (keyIndex >= 0) {
                    Object key = mapCollections.b(keyIndex, 0);
                    i += key == null ? 0 : key.hashCode();
                    keyIndex--;
                }
                break;
        }
        return i;
    }

    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return this.map.d() == 0;
            default:
                return this.map.d() == 0;
        }
    }

    public final Iterator iterator() {
        int i = this.mode;
        MapCollections mapCollections = this.map;
        switch (i) {
            case 0:
                // Each call returns a fresh iterator bound to the same MapCollections.
                return new MapEntryIterator(mapCollections);
            default:
                return new MapKeyIterator(mapCollections, 0);
        }
    }

    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                MapCollections mapCollections = this.map;
                // A negative index from e() means the key is absent, so nothing is removed.
                int index = mapCollections.e(obj);
                if (index < 0) {
                    return false;
                }
                mapCollections.h(index);
                return true;
        }
    }

    public final boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                Map backingMap = this.map.c();
                // Size is read before the removals, so the result is true only if at least one key
                // was removed.
                int size = backingMap.size();
                for (Object obj : collection) {
                    backingMap.remove(obj);
                }
                return size != backingMap.size();
        }
    }

    public final boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Delegates to MapCollections.m with the Map from c() and the given collection.
                return MapCollections.m(this.map.c(), collection);
        }
    }

    public final int size() {
        switch (this.mode) {
            case 0:
                return this.map.d();
            default:
                return this.map.d();
        }
    }

    public final Object[] toArray() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                MapCollections mapCollections = this.map;
                // Fills the array with b(i, 0) for i from 0 to size-1, the same per-index key read
                // that hashCode uses.
                int size = mapCollections.d();
                Object[] array = new Object[size];
                for (int i = 0; i < size; i++) {
                    array[i] = mapCollections.b(i, 0);
                }
                return array;
        }
    }

    public final Object[] toArray(Object[] array) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Delegates the typed copy to n with selector 0, the same selector used for keys
                // elsewhere here.
                return this.map.n(0, array);
        }
    }
}
