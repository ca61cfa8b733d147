/*
 * Serves the views of a map-based multimap in the three modes fixed by the constructors. In modes
 * 0 and 1, next stores what it took from the map in current so that remove can later drop it. In
 * mode 2, current instead holds the delegate collection seen at construction, and hasNext and next
 * check that it is unchanged. Every remove lowers the multimap's totalSize by exactly the number
 * of values dropped.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzaz;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

/*
 * mode 0: entries of a multimap's map view, mode 1: keys of a multimap's key set,
 * mode 2: values of a single wrapped collection.
 */
public class MultimapIterator implements Iterator {
    public final int mode;
    /**
     * In mode 2, this is the delegate's listIterator when the delegate is a List and its plain
     * iterator otherwise.
     */
    public final Iterator iterator;

    /**
     * Null before the first next and after each remove in modes 0 and 1; the delegate snapshot in
     * mode 2.
     */
    public Object current;
    public final Object owner;

    public MultimapIterator(WrappedCollection wrappedCollection) {
        this.mode = 2;
        this.owner = wrappedCollection;
        Collection collection = wrappedCollection.delegate;
        this.current = collection;
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * refreshIfEmpty runs first, and then the owner's delegate must still be the very object
     * captured at construction; a replaced delegate throws ConcurrentModificationException.
     */
    public void validateIterator() {
        ((WrappedCollection) this.owner).refreshIfEmpty();
        if (((WrappedCollection) this.owner).delegate != this.current) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                validateIterator();
                return this.iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0: {
                Map.Entry entry = (Map.Entry) this.iterator.next();
                this.current = (Collection) entry.getValue();
                Object key = entry.getKey();
                Collection value = (Collection) entry.getValue();
                // The value list is wrapped rather than returned directly, using
                // RandomAccessWrappedCollection for RandomAccess lists; the cast to List means
                // every stored value must be a List.
                MapBasedMultimap multimap = (MapBasedMultimap) ((MultimapAsMap) this.owner).multimap;
                List list = (List) value;
                WrappedCollection wrappedCollection = list instanceof RandomAccess
                        ? new RandomAccessWrappedCollection(multimap, key, list, null)
                        : new WrappedCollection(multimap, key, list, null);
                return new MultimapEntry(key, wrappedCollection);
            }
            case 1: {
                Map.Entry entry = (Map.Entry) this.iterator.next();
                this.current = entry;
                return entry.getKey();
            }
            default:
                validateIterator();
                return this.iterator.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                // current must be non-null, meaning next was called since the last remove, as the
                // message passed to zzaz.zzf states.
                zzaz.zzf(this.current != null, "no calls to next() since the last call to remove()");
                // Removing a key drops all its values, so totalSize shrinks by the collection's
                // size before the collection is cleared.
                this.iterator.remove();
                ((MultimapAsMap) this.owner).multimap.totalSize -= ((Collection) this.current).size();
                ((Collection) this.current).clear();
                this.current = null;
                return;
            case 1: {
                zzaz.zzf(this.current != null, "no calls to next() since the last call to remove()");
                // The value is read before iterator.remove, because a Map.Entry is not dependable
                // once the map has changed.
                Collection value = (Collection) ((Map.Entry) this.current).getValue();
                this.iterator.remove();
                ((MultimapKeySet) this.owner).multimap.totalSize -= value.size();
                value.clear();
                this.current = null;
                return;
            }
            default: {
                this.iterator.remove();
                WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
                // Exactly one value leaves the multimap; removeIfEmpty then deals with this key's
                // collection becoming empty.
                wrappedCollection.multimap.totalSize--;
                wrappedCollection.removeIfEmpty();
                return;
            }
        }
    }

    public MultimapIterator(WrappedCollection wrappedCollection, ListIterator listIterator) {
        this.mode = 2;
        this.owner = wrappedCollection;
        // Takes a ListIterator the caller has already positioned, but still records the delegate
        // for the modification check.
        this.current = wrappedCollection.delegate;
        this.iterator = listIterator;
    }

    public MultimapIterator(MultimapAsMap asMap) {
        this.mode = 0;
        this.owner = asMap;
        this.iterator = asMap.submap.entrySet().iterator();
    }

    public MultimapIterator(MultimapKeySet keySet, Iterator iterator) {
        this.mode = 1;
        // current starts null, so a remove before any next fails the check.
        this.iterator = iterator;
        this.owner = keySet;
    }
}
