package com.dralalio.app.android.listener;

/**
 * Hands one result of type T back to the caller.
 */
public interface ApiCallback<T> {
    void onResult(T result);
}
