/*
 * Parcelable.Creator for ChatOrder. The raw-typed overrides hand off to typed helpers, which call
 * ChatOrder's package-private Parcel constructor or allocate a ChatOrder array of the given size.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatOrderCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public ChatOrder fromParcel(Parcel in) {
        return new ChatOrder(in);
    }

    public ChatOrder[] createArray(int size) {
        return new ChatOrder[size];
    }
}
