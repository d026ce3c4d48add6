/*
 * Turns a Parcel into a ChatSuit through its package-private constructor and allocates ChatSuit
 * arrays; ChatSuit.CREATOR uses it, and its raw methods delegate to the typed ones.
 */
package com.dralalio.app.android.ui.page.chat.detail.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatSuitCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readSuit(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newSuitArray(size);
    }

    public ChatSuit readSuit(Parcel in) {
        return new ChatSuit(in);
    }

    public ChatSuit[] newSuitArray(int size) {
        return new ChatSuit[size];
    }
}
