/*
 * Rebuilds ChatSuit objects through their Parcel constructor and allocates typed arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package com.dralalio.app.android.ui.page.chat.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatSuitCreator implements Parcelable.Creator<ChatSuit> {

    @Override
    public ChatSuit createFromParcel(Parcel in) {
        return new ChatSuit(in);
    }

    @Override
    public ChatSuit[] newArray(int size) {
        return new ChatSuit[size];
    }
}
