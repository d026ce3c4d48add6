/*
 * Carries the arguments of one goods page across a Parcel. writeToParcel writes the eleven fields
 * in declaration order, and the Parcel constructor reads them back in that same order, so a field
 * added or moved on one side must be matched on the other. Null strings pass through writeString
 * and readString.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Arguments of one goods detail page: which goods, where it was opened from and its place in the
 * pager. Handed to GoodsDetailFragment as the "extra_argument" parcelable.
 */
public class GoodsBuyInfo implements Parcelable {
    /**
     * Parcelable requires a public static field with this exact name.
     */
    public static final Parcelable.Creator CREATOR = new GoodsDetailParcelModelCreator();

    public String goodsId;
    public int fromPageId;
    public int pageId;
    public int goodsType;
    public String firstExtra;
    public String secondExtra;
    /** One-based place in the pager. */
    public int position;
    public int totalCount;
    public String channel;
    public int sourceType;
    public String sourceSubType;

    public GoodsBuyInfo() {
    }

    /**
     * Each read must match the type written in the same slot. An int read where a string was
     * written misaligns every later field.
     */
    GoodsBuyInfo(Parcel in) {
        goodsId = in.readString();
        fromPageId = in.readInt();
        pageId = in.readInt();
        goodsType = in.readInt();
        firstExtra = in.readString();
        secondExtra = in.readString();
        position = in.readInt();
        totalCount = in.readInt();
        channel = in.readString();
        sourceType = in.readInt();
        sourceSubType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeInt(fromPageId);
        dest.writeInt(pageId);
        dest.writeInt(goodsType);
        dest.writeString(firstExtra);
        dest.writeString(secondExtra);
        // Written unchanged, so the one-based value arrives as is.
        dest.writeInt(position);
        dest.writeInt(totalCount);
        dest.writeString(channel);
        dest.writeInt(sourceType);
        dest.writeString(sourceSubType);
    }
}
