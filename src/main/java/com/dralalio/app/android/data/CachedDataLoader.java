/*
 * Base for loaders of one value of type T. A value already held in memory is returned at once;
 * otherwise the value comes from the network, with an optional cached preview first, or from the
 * cache alone when offline. Subclasses supply the cache read, the network fetch and a hook that
 * runs when storeData accepts a value.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;

public abstract class CachedDataLoader<T> {
    public T data;
    protected boolean useCache = false;
    protected boolean cacheLoaded = false;

    protected abstract void onDataReady(T entity);

    protected abstract boolean loadFromCache(ResultCallback<T> callback);

    public abstract void loadFromNetwork(ResultCallback<T> callback);

    /**
     * With a network and useCache set, the cache read runs before the fetch, so a cached result
     * can reach the callback ahead of the network one.
     */
    public void load(ResultCallback<T> callback) {
        if (data != null) {
            if (callback != null) {
                callback.onResult(DataMessage.ofSingle(data));
            }
        } else if (AppContext.isNetworkConnected()) {
            // 从网络加载数据之前，先看是否需要给用户展示本地缓存数据
            if (useCache) {
                cacheLoaded = loadFromCache(callback);
            }

            loadFromNetwork(callback);
        } else {
            cacheLoaded = loadFromCache(callback);
            // Offline with nothing cached, the callback gets an error message instead; a null
            // callback gets nothing.
            if (!cacheLoaded && callback != null) {
                callback.onResult(DataMessage.<T>ofError("你的网络不太给力哦~"));
            }
        }
    }

    /**
     * A null entity returns false and leaves data as it was. Otherwise the entity is kept for
     * later load calls, which then answer from memory, and onDataReady runs.
     */
    protected boolean storeData(T entity) {
        boolean success = false;
        if (entity != null) {
            this.data = entity;
            onDataReady(entity);
            success = true;
        }

        return success;
    }
}
