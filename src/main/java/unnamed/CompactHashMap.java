/*
 * Maps keys to values using parallel keys and values arrays indexed by insertion slot, an int
 * entries array, and a bucket table that holds 1-based slot numbers, where 0 marks an empty
 * bucket. Each entries value packs the hash bits above the table mask together with the next slot
 * number of its bucket chain in the bits below the mask. put allocates lazily, grows the table
 * through rebuildHashTable, and moves every pair into a LinkedHashMap once a chain reaches nine
 * slots; from then on that map handles every call. Removal fills the hole with the last slot.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzax;
import com.google.android.gms.internal.mlkit_vision_barcode.zzaz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzdw;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {

  /**
   * Returned by removeByKey when the key is absent, so a stored null value can still be told apart
   * from no match.
   */
  public static final Object NOT_FOUND = new Object();
  // Low five bits: log2 of the hash table size; the higher bits count modifications.
  public transient int metadata = zzdw.zza(12, 1, 1073741823);
  /**
   * Slot i of keys, values and entries describes one pair; only slots 0 to elementCount-1 are
   * live.
   */
  public transient Object[] keys;

  // Bucket table (byte[], short[] or int[]), or a LinkedHashMap after too many collisions.
  public transient Object table;

  public transient Object[] values;

  /**
   * With mask 15 and hash 0x35, a chain tail stores 0x30: the hash bits above the mask, plus a
   * next-slot value of 0 that ends the chain.
   */
  public transient int[] entries;
  public transient int elementCount;
  public transient BitSetMapView keySetView;
  public transient BitSetMapView entrySetView;
  public transient MapCollectionView valuesView;

  public CompactHashMap() {}


  public final Map backingMap() {
    Object obj = table;
    if (obj instanceof Map) {
      return (Map) obj;
    }
    return null;
  }

  public final int hashTableMask() {
    // If the low five bits hold 4, this gives (1<<4)-1 = 15, the mask for a 16-bucket table.
    return (1 << (metadata & 0x1F)) - 1;
  }
  public final boolean isUninitialized() {
    // True before the first put and again after clear drops a LinkedHashMap; put then allocates
    // fresh arrays.
    return table == null;
  }

  public final int[] entriesArray() {
    int[] iArr = this.entries;
    Objects.requireNonNull(iArr);
    return iArr;
  }

  public final Object[] keysArray() {
    Object[] objArr = this.keys;
    Objects.requireNonNull(objArr);
    return objArr;
  }

  @Override // java.util.AbstractMap
  public final void clear() {
    if (!isUninitialized()) {
      metadata += 32;
      Map backingMap = backingMap();
      if (backingMap != null) {
        // metadata is rebuilt from the old size and table is set to null, so the next put
        // reallocates arrays instead of reusing the LinkedHashMap.
        metadata = zzdw.zza(size(), 3, 1073741823);
        backingMap.clear();
        table = null;
        elementCount = 0;
        return;
      }
      // Only live slots are nulled, which releases references but keeps the array capacity; the
      // bucket table is zeroed whole so every bucket reads empty.
      Arrays.fill(keysArray(), 0, elementCount, (Object) null);
      Arrays.fill(valuesArray(), 0, elementCount, (Object) null);
      Object obj = table;
      Objects.requireNonNull(obj);
      if (obj instanceof byte[]) {
        Arrays.fill((byte[]) obj, (byte) 0);
      } else if (obj instanceof short[]) {
        Arrays.fill((short[]) obj, (short) 0);
      } else {
        Arrays.fill((int[]) obj, 0);
      }
      Arrays.fill(entriesArray(), 0, elementCount, 0);
      elementCount = 0;
    }
  }

  public final boolean containsKey(Object obj) {
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.containsKey(obj);
    }
    return indexOf(obj) != -1;
  }

  @Override // java.util.AbstractMap
  public final boolean containsValue(Object obj) {
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.containsValue(obj);
    }
    // Values are not hashed, so this is a linear scan over the live slots, matched with zzax.zza.
    for (int i = 0; i < elementCount; i++) {
      if (zzax.zza(obj, valuesArray()[i])) {
        return true;
      }
    }
    return false;
  }

  public final Object get(Object obj) {
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.get(obj);
    }
    int indexOf = indexOf(obj);
    if (indexOf == -1) {
      return null;
    }
    return valuesArray()[indexOf];
  }

  @Override // java.util.AbstractMap
  public final boolean isEmpty() {
    return size() == 0;
  }

  /**
   * Returns the key's 0-based slot, or -1. With mask 15 and hash 0x35, bucket 5 is read. A slot on
   * the chain is accepted only if its stored prefix equals 0x30 and zzax.zza matches the key;
   * otherwise its low four bits give the next 1-based slot.
   */
  public final int indexOf(Object obj) {
    if (isUninitialized()) {
      return -1;
    }
    int keyHash = Hashing.hash(obj);
    int hashTableMask = hashTableMask();
    Object obj2 = this.table;
    Objects.requireNonNull(obj2);
    int tableGet = CompactHashing.tableGet(keyHash & hashTableMask, obj2);
    if (tableGet != 0) {
      int i = keyHash & (~hashTableMask);
      do {
        int i2 = tableGet - 1;
        int i3 = entriesArray()[i2];
        if ((i3 & (~hashTableMask)) == i && zzax.zza(obj, keysArray()[i2])) {
          return i2;
        }
        tableGet = i3 & hashTableMask;
      } while (tableGet != 0);
      return -1;
    }
    return -1;
  }

  /**
   * Takes the old mask, the new bucket count (a power of two), and the pending entry's hash and
   * 0-based slot; put passes elementCount as the slot. Each old chain is walked, and each entry is
   * pushed onto the front of its new bucket. Returns the new mask and stores its bit length in
   * metadata's low five bits, keeping the count above them.
   */
  public final int rebuildHashTable(int i, int i2, int i3, int i4) {
    Object newTable = CompactHashing.newTable(i2);
    int i5 = i2 - 1;
    if (i4 != 0) {
      CompactHashing.tableSet(i3 & i5, i4 + 1, newTable);
    }
    Object obj = this.table;
    Objects.requireNonNull(obj);
    int[] entriesArray = entriesArray();
    for (int i6 = 0; i6 <= i; i6++) {
      int tableGet = CompactHashing.tableGet(i6, obj);
      while (tableGet != 0) {
        int i7 = tableGet - 1;
        int i8 = entriesArray[i7];
        // Stored prefix OR old bucket index rebuilds the hash bits the new mask needs. With old
        // mask 3, bucket 1 and prefix 0x30, this gives 0x31; under new mask 15 the entry lands in
        // bucket 1 and keeps prefix 0x30.
        int i9 = (~i) & i8;
        int i10 = i9 | i6;
        int i11 = i10 & i5;
        int tableGet2 = CompactHashing.tableGet(i11, newTable);
        CompactHashing.tableSet(i11, tableGet, newTable);
        entriesArray[i7] = ((~i5) & i10) | (tableGet2 & i5);
        tableGet = i8 & i;
      }
    }
    this.table = newTable;
    metadata = ((32 - Integer.numberOfLeadingZeros(i5)) & 0x1F) | (metadata & (-32));
    return i5;
  }

  @Override // java.util.AbstractMap
  public final Set keySet() {
    BitSetMapView bitSetMapView = this.keySetView;
    if (bitSetMapView != null) {
      return bitSetMapView;
    }
    BitSetMapView bitSetMapView2 = new BitSetMapView(this, 1);
    this.keySetView = bitSetMapView2;
    return bitSetMapView2;
  }

  public final Object[] valuesArray() {
    Object[] objArr = this.values;
    Objects.requireNonNull(objArr);
    return objArr;
  }

  public final Object removeByKey(Object obj) {
    if (!isUninitialized()) {
      int hashTableMask = hashTableMask();
      Object obj2 = this.table;
      Objects.requireNonNull(obj2);
      int findEntry = CompactHashing.findEntry(obj, (Object) null, hashTableMask, obj2, entriesArray(), keysArray(), (Object[]) null);
      if (findEntry != -1) {
        Object obj3 = valuesArray()[findEntry];
        // removeEntryAt reads size() as the old count, so elementCount is decreased only after it
        // runs.
        removeEntryAt(findEntry, hashTableMask);
        elementCount--;
        metadata += 32;
        return obj3;
      }
    }
    // Also returned while the map is uninitialized; remove() turns this sentinel into null.
    return NOT_FOUND;
  }

  @Override // java.util.AbstractMap
  public final Object put(Object obj, Object obj2) {
    if (isUninitialized()) {
      zzaz.zzf(isUninitialized(), "Arrays already allocated");
      // While the map is uninitialized, metadata supplies the array capacity. For a value of 12:
      // max is 13, which rounds up to 16 buckets (at least 4 are used), giving mask 15 and size
      // bits 4; the three arrays get length 12.
      int i = this.metadata;
      int max = Math.max(i + 1, 2);
      int highestOneBit = Integer.highestOneBit(max);
      if (max > (int) (double) highestOneBit) {
        highestOneBit += highestOneBit;
        // Doubling 2^30 overflows to a negative number, so the bucket count is capped at 2^30.
        if (highestOneBit <= 0) {
          highestOneBit = 1073741824;
        }
      }
      int i2 = Math.max(4, highestOneBit);
      this.table = CompactHashing.newTable(i2);
      metadata = ((32 - Integer.numberOfLeadingZeros(i2 - 1)) & 0x1F) | (this.metadata & (-32));
      this.entries = new int[i];
      this.keys = new Object[i];
      this.values = new Object[i];
    }
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.put(obj, obj2);
    }
    int[] entriesArray = entriesArray();
    Object[] keysArray = keysArray();
    Object[] valuesArray = valuesArray();
    int i3 = this.elementCount;
    int i4 = i3 + 1;
    int hash = Hashing.hash(obj);
    int hashTableMask = hashTableMask();
    int i5 = hash & hashTableMask;
    Object obj3 = this.table;
    Objects.requireNonNull(obj3);
    int tableGet = CompactHashing.tableGet(i5, obj3);
    // Walks the chain. An equal prefix plus a matching key replaces the value in place and returns
    // the old one without raising the modification count; i8 counts the slots visited.
    if (tableGet != 0) {
      int i6 = ~hashTableMask;
      int i7 = hash & i6;
      int i8 = 0;
      while (true) {
        int i9 = tableGet - 1;
        int i10 = entriesArray[i9];
        if ((i10 & i6) == i7 && zzax.zza(obj, keysArray[i9])) {
          Object obj4 = valuesArray[i9];
          valuesArray[i9] = obj2;
          return obj4;
        }
        int i11 = i10 & hashTableMask;
        i8++;
        if (i11 == 0) {
          int i12 = 4;
          // After nine slots in one chain with no match, every live pair is copied in slot order
          // into a LinkedHashMap sized to the bucket count. The arrays are then dropped and the
          // new pair goes into that map.
          if (i8 >= 9) {
            int hashTableMask2 = hashTableMask();
            int i13 = hashTableMask2 + 1;
            LinkedHashMap linkedHashMap = new LinkedHashMap(i13, 1.0f);
            boolean isEmpty = isEmpty();
            int i15 = isEmpty ? -1 : 0;
            while (i15 >= 0) {
              linkedHashMap.put(keysArray()[i15], valuesArray()[i15]);
              i15++;
              if (i15 >= this.elementCount) {
                i15 = -1;
              }
            }
            this.table = linkedHashMap;
            this.entries = null;
            this.keys = null;
            this.values = null;
            this.metadata += 32;
            return linkedHashMap.put(obj, obj2);
          } else if (i4 <= hashTableMask) {
            entriesArray[i9] = (i4 & hashTableMask) | (i10 & i6);
            break;
          } else {
            // Tables below 32 buckets grow fourfold and larger ones double, so mask 15 leads to 64
            // buckets.
            if (hashTableMask >= 32) {
              i12 = 2;
            }
            hashTableMask = rebuildHashTable(hashTableMask, (hashTableMask + 1) * i12, hash, i3);
            break;
          }
        } else {
          tableGet = i11;
        }
      }
    } else if (i4 > hashTableMask) {
      hashTableMask = rebuildHashTable(hashTableMask, (hashTableMask + 1) * (hashTableMask < 32 ? 4 : 2), hash, i3);
    } else {
      Object obj5 = this.table;
      Objects.requireNonNull(obj5);
      CompactHashing.tableSet(i5, i4, obj5);
    }
    int length = entriesArray().length;
    // Arrays grow about 1.5 times, forced odd and capped at 1073741823: a length of 12 becomes 19.
    if (i4 > length) {
      int min = Math.min(1073741823, (Math.max(1, length >>> 1) + length) | 1);
      if (min != length) {
        this.entries = Arrays.copyOf(entriesArray(), min);
        this.keys = Arrays.copyOf(keysArray(), min);
        this.values = Arrays.copyOf(valuesArray(), min);
      }
    }
    // Uses the mask as it stands after any rebuild; the next link is 0, so the new slot ends its
    // chain.
    entriesArray()[i3] = (~hashTableMask) & hash;
    keysArray()[i3] = obj;
    valuesArray()[i3] = obj2;
    this.elementCount = i4;
    metadata += 32;
    return null;
  }

  @Override // java.util.AbstractMap
  public final Object remove(Object obj) {
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.remove(obj);
    }
    Object removeByKey = removeByKey(obj);
    if (removeByKey == NOT_FOUND) {
      return null;
    }
    return removeByKey;
  }

  /**
   * Moves the last live slot into hole i and re-points whichever link held the last slot's 1-based
   * number; i2 is the current mask. With size 5 and i 1, slot 4 moves to slot 1, and the 5 found
   * in its bucket head or in its predecessor's next bits becomes 2.
   */
  public final void removeEntryAt(int i, int i2) {
    Object obj = this.table;
    Objects.requireNonNull(obj);
    int[] entriesArray = entriesArray();
    Object[] keysArray = keysArray();
    Object[] valuesArray = valuesArray();
    int size = size();
    int i3 = size - 1;
    if (i < i3) {
      Object obj2 = keysArray[i3];
      keysArray[i] = obj2;
      valuesArray[i] = valuesArray[i3];
      keysArray[i3] = null;
      valuesArray[i3] = null;
      entriesArray[i] = entriesArray[i3];
      entriesArray[i3] = 0;
      // The moved key is hashed again, because entries keep only the prefix bits.
      int hash = Hashing.hash(obj2) & i2;
      int tableGet = CompactHashing.tableGet(hash, obj);
      int i4 = size;
      if (tableGet == i4) {
        CompactHashing.tableSet(hash, i + 1, obj);
        return;
      }
      while (true) {
        int i5 = tableGet - 1;
        int i6 = entriesArray[i5];
        int i7 = i6 & i2;
        if (i7 == i4) {
          entriesArray[i5] = ((i + 1) & i2) | (i6 & (~i2));
          return;
        }
        tableGet = i7;
      }
    } else {
      keysArray[i] = null;
      valuesArray[i] = null;
      entriesArray[i] = 0;
    }
  }

  @Override // java.util.AbstractMap
  public final int size() {
    Map backingMap = backingMap();
    return backingMap != null ? backingMap.size() : this.elementCount;
  }

  @Override // java.util.AbstractMap
  public final Collection values() {
    MapCollectionView collectionView = this.valuesView;
    if (collectionView != null) {
      return collectionView;
    }
    MapCollectionView collectionView2 = new MapCollectionView(this, 1);
    this.valuesView = collectionView2;
    return collectionView2;
  }

  @Override // java.util.AbstractMap
  public final Set entrySet() {
    BitSetMapView bitSetMapView = this.entrySetView;
    if (bitSetMapView != null) {
      return bitSetMapView;
    }
    BitSetMapView bitSetMapView2 = new BitSetMapView(this, 0);
    this.entrySetView = bitSetMapView2;
    return bitSetMapView2;
  }
}
