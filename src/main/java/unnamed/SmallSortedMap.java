/*
 * A sorted map that keeps up to 16 SortedEntry objects in a key-ordered array, found by binary
 * search. Larger keys go to an overflow TreeMap. Every overflow key is greater than every array
 * key: inserting into a full array pushes its last entry into the overflow, and removing from the
 * array pulls the smallest overflow entry back in. All mutators call checkMutable first, so
 * setting immutable makes them throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
   public static final int ZERO;
   public boolean immutable;
   /**
    * Created on first call to entrySet and reused afterwards.
    */
   public volatile EntrySetView entrySetView;
   /**
    * Null until the first insert and again after clear. putEntry allocates 16 slots when it finds
    * it null.
    */
   public Object[] entries;
   public int entryCount;
   /**
    * Starts as the immutable Collections.emptyMap(). Callers must go through ensureOverflowMap
    * before putting into it.
    */
   public Map overflow;
   /**
    * Holds the overflow in reverse key order once a TreeMap is installed.
    */
   public Map overflowView = overflow = Collections.emptyMap();

   public final void checkMutable() {
      if (this.immutable) {
         throw new UnsupportedOperationException();
      }
   }

   // Returns the index of the key in the array, or -(insertion point + 1) when absent
   public final int indexOfKey(Comparable key) {
      int count = this.entryCount;
      int high = count - 1;
      int cmp;
      if (high >= 0) {
         // The new key is checked against the last array key first, so appends skip the binary
         // search. For example, with keys [2, 5, 9], key 10 returns -(3 + 1) = -4.
         cmp = key.compareTo(((SortedEntry)this.entries[high]).key);
         if (cmp > 0) {
            return -(count + 1);
         }

         if (cmp == 0) {
            return high;
         }
      }

      int low = 0;

      while(low <= high) {
         int mid = (low + high) / 2;
         cmp = key.compareTo(((SortedEntry)this.entries[mid]).key);
         if (cmp < 0) {
            high = mid - 1;
         } else {
            if (cmp <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      // With keys [2, 5, 9] and key 6, the search ends with low at 2, so the result is -3 and the
      // insertion point is 2.
      return -(low + 1);
   }

   public final Object removeAt(int index) {
      this.checkMutable();
      Object[] array = this.entries;
      Object removed = ((SortedEntry)array[index]).value;
      // Shifts the later entries one slot left and closes the gap.
      System.arraycopy(array, index + 1, array, index, this.entryCount - index - 1);
      --this.entryCount;
      if (!this.overflow.isEmpty()) {
         // Move the smallest overflow entry into the freed array slot
         Iterator iterator = this.ensureOverflowMap().entrySet().iterator();
         Map.Entry first = (Map.Entry)iterator.next();
         this.entries[this.entryCount] = new SortedEntry(this, (Comparable)first.getKey(), first.getValue());
         ++this.entryCount;
         iterator.remove();
      }

      return removed;
   }

   /**
    * Swaps the empty placeholder for a TreeMap only while the overflow is empty, so entries
    * already stored in a TreeMap are never dropped.
    */
   public final SortedMap ensureOverflowMap() {
      this.checkMutable();
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap treeMap = new TreeMap();
         this.overflow = treeMap;
         this.overflowView = treeMap.descendingMap();
      }

      return (SortedMap)this.overflow;
   }

   @Override
   public final void clear() {
      this.checkMutable();
      if (this.entryCount != 0) {
         // Dropping the array releases the entries; the next put allocates a fresh one.
         this.entries = null;
         this.entryCount = 0;
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }

   }

   @Override
   public final boolean containsKey(Object key) {
      boolean found;
      if (this.indexOfKey((Comparable)key) < 0 && !this.overflow.containsKey(key)) {
         found = false;
      } else {
         found = true;
      }

      return found;
   }

   @Override
   public final Set entrySet() {
      if (this.entrySetView == null) {
         this.entrySetView = new EntrySetView(this, 2);
      }

      return this.entrySetView;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmallSortedMap)) {
         // Maps of other types are compared through AbstractMap's entry-by-entry equality.
         return super.equals(other);
      } else {
         SmallSortedMap otherMap = (SmallSortedMap)other;
         int size = this.size();
         if (size != otherMap.size()) {
            return false;
         } else {
            int count = this.entryCount;
            if (count != otherMap.entryCount) {
               // When the arrays hold different counts, the entries can't be paired slot by slot,
               // so the whole entry sets are compared instead.
               return this.entrySet().equals(otherMap.entrySet());
            } else {
               for(int i = 0; i < count; ++i) {
                  if (!this.getEntryAt(i).equals(otherMap.getEntryAt(i))) {
                     return false;
                  }
               }

               // count differs from size only when overflow entries exist, and only then do the
               // two overflow maps need comparing.
               if (count != size) {
                  return this.overflow.equals(otherMap.overflow);
               } else {
                  return true;
               }
            }
         }
      }
   }

   public final SortedEntry getEntryAt(int index) {
      if (index < this.entryCount) {
         return (SortedEntry)this.entries[index];
      } else {
         throw new ArrayIndexOutOfBoundsException(index);
      }
   }

   @Override
   public final Object get(Object key) {
      // Keys must be Comparable; any other key makes this cast throw ClassCastException.
      Comparable comparableKey = (Comparable)key;
      int index = this.indexOfKey(comparableKey);
      Object result;
      if (index >= 0) {
         result = ((SortedEntry)this.entries[index]).value;
      } else {
         result = this.overflow.get(comparableKey);
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int count = this.entryCount;
      int i = 0;

      int hash;
      for(hash = 0; i < count; ++i) {
         // The hash adds up the entry hashes from the array, and the overflow map's hash is added
         // after them.
         hash += this.entries[i].hashCode();
      }

      if (this.overflow.size() > 0) {
         hash += this.overflow.hashCode();
      }

      return hash;
   }

   public final Set overflowEntries() {
      Set result;
      if (this.overflow.isEmpty()) {
         result = Collections.emptySet();
      } else {
         result = this.overflow.entrySet();
      }

      return result;
   }

   public final Object putEntry(Comparable key, Object value) {
      this.checkMutable();
      int index = this.indexOfKey(key);
      Object result;
      if (index >= 0) {
         result = ((SortedEntry)this.entries[index]).setValue(value);
      } else {
         this.checkMutable();
         Object[] array = this.entries;
         if (array == null) {
            // The array always holds 16 slots, which is the limit for entries kept outside the
            // overflow.
            array = new Object[16];
            this.entries = array;
         }

         int insertAt = -(index + 1);
         // A key that sorts after all 16 array entries goes straight to the overflow.
         if (insertAt >= 16) {
            result = this.ensureOverflowMap().put(key, value);
         } else {
            if (this.entryCount == 16) {
               // Array is full: push its last entry into the overflow map
               SortedEntry last = (SortedEntry)array[15];
               this.entryCount = 15;
               this.ensureOverflowMap().put(last.key, last.value);
            }

            Object[] current = this.entries;
            // Shifts slots insertAt through 14 one place right. When the array was not full, the
            // copied tail is null slots.
            System.arraycopy(current, insertAt, current, insertAt + 1, 15 - insertAt);
            this.entries[insertAt] = new SortedEntry(this, key, value);
            ++this.entryCount;
            // A new key returns null, as Map.put does when no earlier value existed.
            result = null;
         }
      }

      return result;
   }

   @Override
   public final Object put(Object key, Object value) {
      return this.putEntry((Comparable)key, value);
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      Comparable comparableKey = (Comparable)key;
      int index = this.indexOfKey(comparableKey);
      Object result;
      if (index >= 0) {
         result = this.removeAt(index);
      } else if (this.overflow.isEmpty()) {
         result = null;
      } else {
         result = this.overflow.remove(comparableKey);
      }

      return result;
   }

   @Override
   public final int size() {
      return this.entryCount + this.overflow.size();
   }

   static {
      ZERO = 0;
   }
}
