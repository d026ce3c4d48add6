/*
 * Parcelable.Creator for ChatSuit. The raw-typed overrides hand off to typed helpers, which call
 * ChatSuit's package-private Parcel constructor or allocate a ChatSuit array of the given size.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatSuitCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public ChatSuit fromParcel(Parcel in) {
        return new ChatSuit(in);
    }

    public ChatSuit[] createArray(int size) {
        return new ChatSuit[size];
    }
}
