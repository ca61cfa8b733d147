/*
 * Keeps objects in one process-wide LRU cache keyed by string. Storing null for a key removes that
 * key's entry instead of caching it, so callers can clear a key by writing null.
 */
package com.norvefen.aedmanage.data.source.local;

import android.util.LruCache;

import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.util.Logger;

/**
 * 内存对象数据
 */
public class MemorySource {
    public static final String TAG = "MemorySource";

    public static final String LAST_TRANSMITTER = "last";

    /**
     * Static, so every MemorySource instance reads and writes the same cache. With LruCache's
     * default entry size of one, it holds at most 50 entries before it evicts the least recently
     * used one.
     */
    public static final LruCache cache = new LruCache(50);

    public void put(String key, Object model){
        if (model != null) {
            cache.put(key, model);
        } else {
            cache.remove(key);
        }
    }

    public void putOrRemove(String key, Object model){
        if (model != null) {
            put(key, model);
        } else {
            remove(key);
        }
    }

    public void remove(String key){
        cache.remove(key);
    }

    public Object get(String key){
        return cache.get(key);
    }

    public void clear(){
        cache.evictAll();
        Logger.i(TAG, "clear all");
        Logger.i(TAG, "user : " + (User) cache.get("user"));
    }
}
