/*
 * Parcelable.Creator for GoodsDetailCommentStatisticsModel: the raw-typed interface methods
 * delegate to typed helpers, one rebuilding a model through its Parcel constructor and one
 * allocating an empty typed array of the requested size.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsDetailCommentStatisticsCreator implements Parcelable.Creator {
    GoodsDetailCommentStatisticsCreator() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newArrayOf(size);
    }

    public GoodsDetailCommentStatisticsModel parseParcel(Parcel source) {
        return new GoodsDetailCommentStatisticsModel(source);
    }

    public GoodsDetailCommentStatisticsModel[] newArrayOf(int size) {
        return new GoodsDetailCommentStatisticsModel[size];
    }
}
