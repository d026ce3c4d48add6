package com.dralalio.app.android.utils;

/**
 * When started through loadSuitTags, both methods run on the loader thread. Error code 2 means a
 * parse or request failure, 3 means no network.
 */
public interface SuitTagsCallback {
    void onSuccess();

    void onError(int code, String message);
}
