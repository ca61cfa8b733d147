/*
 * Base for zzdb iterators: next delegates to zza, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public abstract class UnmodifiableIterator implements zzdb {
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object next() {
    return zza();
  }
}
