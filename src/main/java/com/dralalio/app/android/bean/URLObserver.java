package com.dralalio.app.android.bean;

import com.dralalio.app.android.callback.UrlChangeListener;
import com.handmark.pulltorefresh.library.HeaderImageSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an image URL (e.g. the pull-to-refresh header background sent by user.init) and tells
 * its listeners when it changes.
 */
public class URLObserver implements HeaderImageSource {

    private String url;
    private final List<UrlChangeListener> listeners = new ArrayList<>();

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Stores the URL; listeners are told only when it differs from the current one.
     */
    public void setUrl(String url) {
        String old = this.url;
        this.url = url;
        if (old == null ? url == null : old.equals(url)) {
            return;
        }
        for (UrlChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChange(old, url);
        }
    }

    public void addListener(UrlChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
