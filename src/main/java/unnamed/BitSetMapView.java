/*
 * Presents a CompactHashMap as a Set, either of its entries (mode 0) or of its keys, and every
 * operation reads and writes that map rather than a copy. Each method first asks the map for
 * backingMap(). When that is non-null, the call goes to that map's entrySet() or keySet(). Only
 * otherwise does the method work on the map's own table and its keys, values and entries arrays.
 * Removals through this view therefore change the map, and size and clear behave the same in both
 * modes.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzax;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/* mode 0: entry set view, otherwise key set view. */
public final class BitSetMapView extends AbstractSet {
    /**
     * Shared with the owning map; the view holds no elements of its own.
     */
    public final CompactHashMap map;
    public final int mode;

    public BitSetMapView(CompactHashMap compactHashMap, int i) {
        this.mode = i;
        this.map = compactHashMap;
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-null backing map takes over the lookup, so the array path below is skipped
                // entirely.
                Map backingMap = this.map.backingMap();
                if (backingMap != null) {
                    return backingMap.entrySet().contains(obj);
                }
                // An object that is not an entry is never a member. For an entry, indexOf finds
                // the key's slot (-1 when absent), and the value stored there is compared with the
                // entry's value through zzax.zza, so a matching key with a different value gives
                // false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    CompactHashMap compactHashMap = this.map;
                    int indexOf = compactHashMap.indexOf(entry.getKey());
                    return indexOf != -1 && zzax.zza(compactHashMap.valuesArray()[indexOf], entry.getValue());
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                Map backingMap = this.map.backingMap();
                // Iterator kind 1 walks entries and kind 0 walks keys; both get this same map
                // instance, not a snapshot.
                return backingMap != null ? backingMap.entrySet().iterator() : new CompactHashMapIterator(this.map, 1);
            default:
                CompactHashMap compactHashMap = this.map;
                Map backingMap2 = compactHashMap.backingMap();
                return backingMap2 != null ? backingMap2.keySet().iterator() : new CompactHashMapIterator(compactHashMap, 0);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                Map backingMap = this.map.backingMap();
                if (backingMap != null) {
                    return backingMap.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    CompactHashMap compactHashMap = this.map;
                    // An uninitialized map has no table yet, so there is nothing to remove and the
                    // result is false.
                    if (!compactHashMap.isUninitialized()) {
                        int hashTableMask = compactHashMap.hashTableMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = compactHashMap.table;
                        Objects.requireNonNull(table);
                        // Both the key and the value must match for a slot to go;
                        // CompactHashing.remove returns that slot's index, or -1 when nothing
                        // matched.
                        int removedIndex = CompactHashing.remove(key, value, hashTableMask, table, compactHashMap.entriesArray(), compactHashMap.keysArray(), compactHashMap.valuesArray());
                        if (removedIndex != -1) {
                            // The slot is unlinked by removeEntryAt before the element count
                            // drops, and then 32 is added to metadata; all three steps run only on
                            // a successful match, so a miss leaves the map untouched.
                            compactHashMap.removeEntryAt(removedIndex, hashTableMask);
                            compactHashMap.elementCount--;
                            compactHashMap.metadata += 32;
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            default:
                CompactHashMap compactHashMap2 = this.map;
                Map backingMap2 = compactHashMap2.backingMap();
                if (backingMap2 != null) {
                    return backingMap2.keySet().remove(obj);
                }
                // True exactly when removeByKey returns something other than the NOT_FOUND
                // sentinel object, compared by identity.
                return compactHashMap2.removeByKey(obj) != CompactHashMap.NOT_FOUND;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
