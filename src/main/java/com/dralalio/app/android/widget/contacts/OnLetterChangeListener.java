package com.dralalio.app.android.widget.contacts;

/**
 * Told by {@link SideBar} which index letter the finger is on.
 */
public interface OnLetterChangeListener {
    void onLetterChanged(String letter);
}
