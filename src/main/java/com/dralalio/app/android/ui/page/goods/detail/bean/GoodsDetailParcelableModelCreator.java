/*
 * Lets Android recreate GoodsDetailParams from a Parcel through its Parcel constructor, which must
 * read fields in the order they were written.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsDetailParcelableModelCreator implements Parcelable.Creator<GoodsDetailParams> {
    @Override
    public GoodsDetailParams createFromParcel(Parcel in) {
        return new GoodsDetailParams(in);
    }

    @Override
    public GoodsDetailParams[] newArray(int size) {
        return new GoodsDetailParams[size];
    }
}
