/*
 * Adapts a source Iterator in one of three modes fixed by type. Mode 0 turns each SingleSource
 * into a SingleToFlowable, mode 1 yields the values of Map entries, and any other mode yields the
 * entries themselves, wrapping those whose value is a zzew in ProtoEntryWrapper. hasNext always
 * delegates; remove delegates except in mode 0, where it throws.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzew;

import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleToFlowable;

import java.util.Iterator;
import java.util.Map;

/**
 * An {@link Iterator} over another iterator that, depending on its type, turns each source into a
 * flowable, returns the values of map entries, or wraps entries holding lazy values.
 */
public final class EntryValueIterator implements Iterator {
  public final int type;
  public final Iterator iterator;

  /**
   * Fixes mode 1; the getClass() call makes a null iterator fail here with NullPointerException
   * rather than at first use.
   */
  public EntryValueIterator(Iterator it) {
    this.type = 1;
    it.getClass();
    this.iterator = it;
  }

  @Override
  public final void remove() {
    switch (this.type) {
      case 0:
        throw new UnsupportedOperationException();
      case 1:
        this.iterator.remove();
        return;
      default:
        this.iterator.remove();
        return;
    }
  }

  @Override
  public final boolean hasNext() {
    switch (this.type) {
      case 0:
        return this.iterator.hasNext();
      case 1:
        return this.iterator.hasNext();
      default:
        return this.iterator.hasNext();
    }
  }

  @Override
  public final Object next() {
    switch (this.type) {
      case 0:
        return new SingleToFlowable((SingleSource) this.iterator.next());
      case 1:
        return ((Map.Entry) this.iterator.next()).getValue();
      default:
        Map.Entry entry = (Map.Entry) this.iterator.next();
        return entry.getValue() instanceof zzew ? new ProtoEntryWrapper(entry) : entry;
    }
  }

    public EntryValueIterator(Iterator iterator, int i) {
        this.type = i;
        this.iterator = iterator;
    }
}
