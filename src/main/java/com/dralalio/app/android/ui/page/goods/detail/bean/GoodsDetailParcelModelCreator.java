/*
 * Parcelable.Creator for GoodsBuyInfo: createFromParcel hands the Parcel to the GoodsBuyInfo
 * constructor, and newArray returns a GoodsBuyInfo array of the given size with every slot null.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsDetailParcelModelCreator implements Parcelable.Creator {
    GoodsDetailParcelModelCreator() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newArrayOf(size);
    }

    public GoodsBuyInfo parseParcel(Parcel source) {
        return new GoodsBuyInfo(source);
    }

    public GoodsBuyInfo[] newArrayOf(int size) {
        return new GoodsBuyInfo[size];
    }
}
