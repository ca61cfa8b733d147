/*
 * Stores a growable sequence of bits as a linked chain of 64-bit chunks, where position i lives in
 * chunk i/64 at bit i%64. Each positional method handles indices below 64 locally and otherwise
 * recurses into next with the index reduced by 64. insertBit and removeBit shift the bits above
 * the position and pass the bit that crosses a chunk boundary on to the neighbouring chunk, so the
 * chain behaves like a list of booleans. The class is also a DatabaseFunction: when built with a
 * time in bits and a TransportContext in next, apply writes that time to the transport_contexts
 * table.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class ChunkedBitSet implements DatabaseFunction {
    public final int kind;
    /**
     * Bit k of this long is position k of this chunk; the first chunk holds positions 0 to 63.
     */
    public long bits;
    /**
     * Either the next ChunkedBitSet in the chain or, for apply, a TransportContext.
     */
    public Object next = null;

    public ChunkedBitSet() {
        this.kind = 0;
        this.bits = 0L;
    }

    public ChunkedBitSet(long bits, Object next, int kind) {
        this.kind = kind;
        this.bits = bits;
        this.next = next;
    }

    /**
     * Clearing a position past the chain's end does nothing and, unlike setBit, never adds chunks.
     */
    public final void clearBit(int i) {
        if (i < 64) {
            this.bits = this.bits & (~(1L << i));
            return;
        }
        ChunkedBitSet chunkedBitSet = (ChunkedBitSet) this.next;
        if (chunkedBitSet != null) {
            chunkedBitSet.clearBit(i - 64);
        }
    }

    /**
     * Counts set bits at positions strictly below i across the chain. For bits 0b1011 and i = 2
     * the mask is 0b11, so the result is 2. For i of 64 or more, the whole chunk is counted plus
     * the tail's count at i-64, and a missing tail adds nothing.
     */
    public final int countBitsBefore(int i) {
        ChunkedBitSet chunkedBitSet = (ChunkedBitSet) this.next;
        if (chunkedBitSet == null) {
            if (i < 64) {
                return Long.bitCount(this.bits & ((1L << i) - 1L));
            }
            return Long.bitCount(this.bits);
        } else if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        } else {
            return Long.bitCount(this.bits) + chunkedBitSet.countBitsBefore(i - 64);
        }
    }

    public final void ensureNext() {
        if (((ChunkedBitSet) this.next) == null) {
            this.next = new ChunkedBitSet();
        }
    }

    // Stores the next request time of the transport context held in next.
    @Override
    public final Object apply(Object obj) {
        // The row for the context's backend name and priority is updated first. A new row with
        // those two columns plus the time is inserted only if the update changed no row, so a
        // second call for the same pair updates rather than inserts.
        long nextRequestMs = this.bits;
        TransportContext transportContext = (TransportContext) this.next;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = SQLiteEventStore.e;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(nextRequestMs));
        if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{transportContext.getBackendName(), String.valueOf(PriorityMapping.toInt(transportContext.getPriority()))}) < 1) {
            contentValues.put("backend_name", transportContext.getBackendName());
            contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
            database.insert("transport_contexts", null, contentValues);
        }
        return null;
    }

    public final boolean getBit(int i) {
        if (i < 64) {
            return (this.bits & (1L << i)) != 0;
        }
        // Reading past the end appends an empty chunk, so even a read can lengthen the chain; the
        // new chunk answers false.
        ensureNext();
        return ((ChunkedBitSet) this.next).getBit(i - 64);
    }

    public final void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureNext();
            ((ChunkedBitSet) this.next).insertBit(i - 64, z);
            return;
        }
        long bits = this.bits;
        boolean carry = (Long.MIN_VALUE & bits) != 0;
        long lowMask = (1L << i) - 1;
        // Bits below i stay where they are and bits from i upward move up by one, dropping the old
        // bit 63, which carry saved. Example: bits 0b101 with i = 1 become 0b1001 before bit 1 is
        // written.
        this.bits = (((bits & (~lowMask)) << 1) | (lowMask & bits)) & (-1);
        if (!z) {
            clearBit(i);
        } else {
            setBit(i);
        }
        // The carried bit goes in at position 0 of the next chunk, shifting that chunk in turn. A
        // new chunk is created only when the carry is set, but an existing one is always shifted
        // so that its positions stay aligned.
        if (carry || ((ChunkedBitSet) this.next) != null) {
            ensureNext();
            ((ChunkedBitSet) this.next).insertBit(0, carry);
        }
    }

    public final boolean removeBit(int i) {
        if (i < 64) {
            long mask = 1L << i;
            long bits = this.bits;
            boolean wasSet = (bits & mask) != 0;
            long cleared = bits & (~mask);
            this.bits = cleared;
            long lowMask = mask - 1;
            // Bits below i are kept and those above i move down one place. Bit i was cleared
            // beforehand, so the rotation leaves position 63 clear for the next chunk's first bit.
            this.bits = (cleared & lowMask) | Long.rotateRight(cleared & (~lowMask), 1);
            ChunkedBitSet chunkedBitSet = (ChunkedBitSet) this.next;
            if (chunkedBitSet != null) {
                // Pulling the next chunk's first bit into position 63 and then removing it from
                // that chunk keeps the sequence contiguous; the return value is only the removed
                // position's old bit.
                if (chunkedBitSet.getBit(0)) {
                    setBit(63);
                }
                ((ChunkedBitSet) this.next).removeBit(0);
            }
            return wasSet;
        }
        ensureNext();
        return ((ChunkedBitSet) this.next).removeBit(i - 64);
    }

    /**
     * Zeroes every chunk but keeps the chain's length.
     */
    public final void clearAll() {
        this.bits = 0L;
        ChunkedBitSet chunkedBitSet = (ChunkedBitSet) this.next;
        if (chunkedBitSet != null) {
            chunkedBitSet.clearAll();
        }
    }

    public final void setBit(int i) {
        if (i < 64) {
            this.bits = (1L << i) | this.bits;
            return;
        }
        ensureNext();
        ((ChunkedBitSet) this.next).setBit(i - 64);
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                // Later chunks print first, joined by "xx", so the string reads from the highest
                // position down; toBinaryString drops each chunk's leading zeros.
                String binaryString = Long.toBinaryString(this.bits);
                if (((ChunkedBitSet) this.next) != null) {
                    binaryString = this.next.toString() + "xx" + binaryString;
                }
                return binaryString;
            default:
                return super.toString();
        }
    }
}
