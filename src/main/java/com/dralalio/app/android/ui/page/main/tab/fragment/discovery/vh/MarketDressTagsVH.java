/*
 * Binds one tag tile in the dress manual's tag row: the tag name, a sized image cropped toward its
 * top, and a click listener on the name. The constructor stores the parent manual model, which
 * stays reachable through getDressManual. bindTo skips any tag equal to the one already shown.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualTagModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描  述：穿衣手册标签VH
 */

public final class MarketDressTagsVH extends BaseViewHolder<MarketDressManualTagModel> {
    /**
     * Last bound tag, compared in bindTo to skip rebinding an equal model.
     */
    private MarketDressManualTagModel data;

    public final MarketDressManualModel getDressManual() {
        return dressManual;
    }

    public final void setDressManual(MarketDressManualModel dressManual) {
        this.dressManual = dressManual;
    }

    /**
     * Parent manual model set by the constructor; bindTo does not read it directly.
     */
    private MarketDressManualModel dressManual;

    public MarketDressTagsVH(Context context, ViewGroup parent, MarketDressManualModel dressManual) {
        super(context, parent, R.layout.discovery_viewpager_item);
        this.dressManual = dressManual;
    }

    public final MarketDressManualTagModel getData() {
        return data;
    }

    public final void setData(MarketDressManualTagModel data) {
        this.data = data;
    }

    @Override public void findView(View itemView) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override public void bindTo(MarketDressManualTagModel tagModel, int position) {
        if (tagModel == null) {
            return;
        }

        if (Intrinsics.areEqual(this.data, tagModel)) {
            return;
        }

        data = tagModel;
        ShapeTextView tagNameView = (ShapeTextView)this.itemView.findViewById(R.id.tagName);
        if (tagNameView != null) {
            tagNameView.setText(tagModel.getTagName());
        }
        ((CYZSDraweeView)this.itemView.findViewById(R.id.imageView)).getHierarchy().setActualImageFocusPoint(new PointF(0.5F, 0.0F));
        // The image loads at size 200 only when the tag has one; with no image, no load call is
        // made.
        if (tagModel.getImage() != null) {
            ImageLoadUtils.loadImageSized(tagModel.getImage().image, (CYZSDraweeView)this.itemView.findViewById(R.id.imageView), 200);
        }
        // This is the same tagName view as above; the listener receives the holder and the tag, so
        // a tap handler can also reach getDressManual.
        ShapeTextView clickView = (ShapeTextView)this.itemView.findViewById(R.id.tagName);
        if (clickView != null) {
            clickView.setOnClickListener(new DressTagsClickListener(this, tagModel));
        }
    }
}
