/*
 * Tracks in-use resources by key, each held in a ResourceReference tied to a reference queue, and
 * hands a released cacheable resource back to the engine. Construction starts a single-thread
 * executor and at once submits a DispatchRunnable holding this tracker.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a2 {
  public final boolean isCacheEnabled;
  public final HashMap<Key, ResourceReference> activeResources;
  public final ReferenceQueue<EngineResourceHolder> referenceQueue;
  public Engine engine;

  public volatile boolean cleanupRequested;
  public final ExecutorService cleanupExecutor;

  public a2(boolean isCacheEnabled) {
    ExecutorService executorService =
        Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
    activeResources = new HashMap<>();
    referenceQueue = new ReferenceQueue<>();

    this.isCacheEnabled = isCacheEnabled;

    this.cleanupExecutor = executorService;
    cleanupExecutor.execute(new DispatchRunnable(1, this));
  }

  public synchronized void activate(Key key, EngineResourceHolder resource) {
    ResourceReference toPut =
            new ResourceReference(
                key, resource, referenceQueue, isCacheEnabled);

    // The replaced reference has its resource detached and is cleared, so cleaning it up later
    // cannot pass that resource to the engine.
    ResourceReference removed = activeResources.put(key, toPut);
    if (removed != null) {
      removed.resource = null;
      removed.clear();
    }
  }

  public void cleanupActiveResource(ResourceReference ref) {
    Resource resource;
    synchronized (this) {
      activeResources.remove(ref.key);

      // Non-cacheable or already detached references stop here; otherwise the engine is notified
      // outside the lock and must already be set.
      if (!ref.cacheable || (resource = ref.resource) == null) {
        return;
      }
    }
    EngineResourceHolder toNotify = new EngineResourceHolder(
            resource, true, false, ref.key, engine);
    engine.onResourceReleased(ref.key, toNotify);
  }
}
