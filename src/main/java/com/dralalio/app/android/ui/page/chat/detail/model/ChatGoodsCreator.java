/*
 * Rebuilds ChatGoods objects through their Parcel constructor and allocates typed arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package com.dralalio.app.android.ui.page.chat.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatGoodsCreator implements Parcelable.Creator<ChatGoods> {

    @Override
    public ChatGoods createFromParcel(Parcel in) {
        return new ChatGoods(in);
    }

    @Override
    public ChatGoods[] newArray(int size) {
        return new ChatGoods[size];
    }
}
