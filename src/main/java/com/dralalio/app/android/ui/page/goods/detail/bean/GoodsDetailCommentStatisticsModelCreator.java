/*
 * Rebuilds GoodsDetailCommentStatisticsModel objects from a Parcel for Android's Parcelable
 * machinery by handing the Parcel to the model's own constructor.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsDetailCommentStatisticsModelCreator implements Parcelable.Creator<GoodsDetailCommentStatisticsModel> {
    @Override
    public GoodsDetailCommentStatisticsModel createFromParcel(Parcel in) {
        return new GoodsDetailCommentStatisticsModel(in);
    }

    @Override
    public GoodsDetailCommentStatisticsModel[] newArray(int size) {
        // Elements start as null, as Parcelable.Creator expects.
        return new GoodsDetailCommentStatisticsModel[size];
    }
}
