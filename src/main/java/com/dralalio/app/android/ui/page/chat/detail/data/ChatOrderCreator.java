/*
 * Turns a Parcel into a ChatOrder through its package-private constructor and allocates ChatOrder
 * arrays, with the raw Creator methods delegating to the typed ones.
 */
package com.dralalio.app.android.ui.page.chat.detail.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatOrderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readOrder(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newOrderArray(size);
    }

    public ChatOrder readOrder(Parcel in) {
        return new ChatOrder(in);
    }

    public ChatOrder[] newOrderArray(int size) {
        return new ChatOrder[size];
    }
}
