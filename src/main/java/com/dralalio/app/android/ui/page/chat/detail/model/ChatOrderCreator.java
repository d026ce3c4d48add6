/*
 * Rebuilds ChatOrder objects through their Parcel constructor and allocates typed arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package com.dralalio.app.android.ui.page.chat.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatOrderCreator implements Parcelable.Creator<ChatOrder> {

    @Override
    public ChatOrder createFromParcel(Parcel in) {
        return new ChatOrder(in);
    }

    @Override
    public ChatOrder[] newArray(int size) {
        return new ChatOrder[size];
    }
}
