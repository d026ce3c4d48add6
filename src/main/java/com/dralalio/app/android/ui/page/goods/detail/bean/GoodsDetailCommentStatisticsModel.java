/*
 * Holds comment counts by rating, plus the number of comments with images, and derives the share
 * of good comments. It can travel between Android components as a Parcelable.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * desc ： 评论统计
 */

public class GoodsDetailCommentStatisticsModel extends CYZSModel implements Parcelable {

    public int commentCount;
    public int goodCount;
    public int middleCount;
    public int badCount;
    public int imageCount;

    public static final Creator<GoodsDetailCommentStatisticsModel> CREATOR = new GoodsDetailCommentStatisticsCreator();

    public GoodsDetailCommentStatisticsModel() {
    }

    public GoodsDetailCommentStatisticsModel(int commentCount, int goodCount, int middleCount, int badCount, int imageCount) {
        this.commentCount = commentCount;
        this.goodCount = goodCount;
        this.middleCount = middleCount;
        this.badCount = badCount;
        this.imageCount = imageCount;
    }


    /**
     * Reads the five ints in exactly the order writeToParcel writes them; changing either order
     * without the other mixes up the counts.
     */
    protected GoodsDetailCommentStatisticsModel(Parcel in) {
        commentCount = in.readInt();
        goodCount = in.readInt();
        middleCount = in.readInt();
        badCount = in.readInt();
        imageCount = in.readInt();
    }

    /**
     * 好评百分比
     */
    public float getGoodPercent(){
        // Float division scaled to a percentage: 45 good out of 60 gives 45/60*100 = 75.0. When
        // commentCount is 0, float division gives NaN or Infinity rather than throwing.
        return  (float) goodCount / commentCount *100;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(commentCount);
        parcel.writeInt(goodCount);
        parcel.writeInt(middleCount);
        parcel.writeInt(badCount);
        parcel.writeInt(imageCount);
    }
}
