/*
 * Row for an advertisement image in the topic search list, inflated from
 * item_searchtopics_recommond. The shared AdBinder does all the binding. It receives the row's
 * view, the image, whether the ad can be closed and the listener to notify. The holder itself
 * keeps only those last two settings.
 */
package com.dralalio.app.android.ui.page.search.topics.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertisementImageVH extends BaseViewHolder<CYZSImage> {
    /**
     * One AdBinder serves all instances, and bindTo calls it on every bind.
     */
    public static final AdBinder Companion = new AdBinder();
    /**
     * May be null; it is passed to bindAd unchanged.
     */
    private ImageClickListener close;
    private boolean closeable;

    public AdvertisementImageVH(Context context, ViewGroup parent, boolean closeAble, ImageClickListener close) {
        super(context, parent, R.layout.item_searchtopics_recommond);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.close = close;
        this.closeable = closeAble;
    }

    public AdvertisementImageVH(Context context, ViewGroup parent, View view, boolean closeAble, ImageClickListener close) {
        super(context, parent, view);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.close = close;
        this.closeable = closeAble;
    }

    public AdvertisementImageVH(Context context, ViewGroup parent, boolean closeAble, ImageClickListener close, int i, DefaultConstructorMarker defaultConstruct) {
        // Bit 4 of i replaces closeAble with false and bit 8 replaces close with null, so i = 12
        // gives a non-closeable ad with no listener.
        this(context, parent, (i & 4) != 0 ? false : closeAble, (i & 8) != 0 ? (ImageClickListener) null : close);
    }

    public AdvertisementImageVH(Context context, ViewGroup parent, View view, boolean closeAble, ImageClickListener close, int i, DefaultConstructorMarker defaultConstruct) {
        // Same defaults for the view-based form, shifted by one bit: 8 clears closeAble and 16
        // clears close.
        this(context, parent, view, (i & 8) != 0 ? false : closeAble, (i & 16) != 0 ? (ImageClickListener) null : close);
    }

    /**
     * bindAd is handed itemView on each bind, so no views are cached here.
     */
    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(CYZSImage value, int position) {
        Companion.bindAd(this.itemView, value, this.closeable, this.close);
    }
}
