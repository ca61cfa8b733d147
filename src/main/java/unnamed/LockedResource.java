/*
 * Wraps a Glide Resource so recycling can wait while the wrapper is locked. recycle marks the
 * wrapper recycled, but only frees the inner resource and returns the wrapper to the shared pool
 * when it is not locked. unlock clears the lock and completes any recycle that was requested in
 * the meantime.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource implements Resource, FactoryPools.Poolable {
    /**
     * Thread-safe pool of up to 20 wrappers, refilled by the factory.
     */
    public static final Pools.Pool POOL = FactoryPools.threadSafe(20, new LockedResourceFactory());
    public Resource resource;
    public boolean locked;
    public final StateVerifier verifier = StateVerifier.newInstance();
    public boolean recycled;

    @Override
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.verifier.throwIfRecycled();
        this.recycled = true;
        if (!this.locked) {
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.verifier;
    }

    public final synchronized void unlock() {
        this.verifier.throwIfRecycled();
        if (this.locked) {
            this.locked = false;
            if (this.recycled) {
                // Re-enters the synchronized recycle, which now sees locked as false and releases
                // the inner resource and the wrapper.
                this.recycle();
                return;
            }
            return;
        }
        throw new IllegalStateException("Already unlocked");
    }
}
