/*
 * androidx LruCache subclass that only passes the maximum size to its parent.
 */
package unnamed;

import androidx.collection.LruCache;

public final class SizedLruCache extends LruCache {

  public SizedLruCache(int size) {
    super(size);
  }
}
