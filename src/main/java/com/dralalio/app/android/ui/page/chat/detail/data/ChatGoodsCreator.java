/*
 * Rebuilds ChatGoods from a Parcel via its package-private constructor and allocates ChatGoods
 * arrays; the raw Creator methods delegate to these typed ones for ChatGoods.CREATOR.
 */
package com.dralalio.app.android.ui.page.chat.detail.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatGoodsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readGoods(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newGoodsArray(size);
    }

    public ChatGoods readGoods(Parcel in) {
        return new ChatGoods(in);
    }

    public ChatGoods[] newGoodsArray(int size) {
        return new ChatGoods[size];
    }
}
