package com.dralalio.app.android.callback;

/**
 * Told when the URL held by a {@link com.dralalio.app.android.bean.URLObserver} changes.
 */
public interface UrlChangeListener {

    void onChange(String oldUrl, String newUrl);
}
