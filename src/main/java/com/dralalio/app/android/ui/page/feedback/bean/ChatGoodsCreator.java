/*
 * Parcelable.Creator for ChatGoods. The raw-typed overrides hand off to typed helpers, which call
 * ChatGoods' package-private Parcel constructor or allocate a ChatGoods array of the given size.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatGoodsCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public ChatGoods fromParcel(Parcel in) {
        return new ChatGoods(in);
    }

    public ChatGoods[] createArray(int size) {
        return new ChatGoods[size];
    }
}
