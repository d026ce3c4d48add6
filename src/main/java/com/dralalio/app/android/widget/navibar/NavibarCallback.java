/*
 * Base class whose five click hooks do nothing, so subclasses override only the ones they need.
 */
package com.dralalio.app.android.widget.navibar;

public abstract class NavibarCallback {
    public void onBackClick() {
    }

    public void onShareClick() {
    }

    public void onMoreClick() {
    }

    public void onSearchClick() {
    }

    public void onCloseClick() {
    }
}
