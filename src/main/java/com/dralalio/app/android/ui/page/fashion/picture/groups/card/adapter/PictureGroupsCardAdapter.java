/*
 * Creates the card grid's view holders by view type. Types 1, 107, 4 and 3 map to the banner,
 * image, footer and content holders. Binding and the item list come from CYZSBaseAdapter. The
 * static lastViewType and lastItemId are shared by every instance, and each new adapter resets
 * both to -1.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh.PictureGroupsCardBannerVH;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh.PictureGroupsCardContentVH;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh.PictureGroupsCardFooterVH;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh.PictureGroupsCardImageVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class PictureGroupsCardAdapter extends CYZSBaseAdapter<CYZSModel> {
    /**
     * These are static, so a second adapter's constructor also resets the values seen by the
     * first.
     */
    public static int lastViewType=-1;
    public static long lastItemId=-1;

    public PictureGroupsCardAdapter(Context context) {
        super(context);
        // These writes go through this but set the class-wide static fields.
        this.lastViewType = -1;
        this.lastItemId = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // The viewType values must match what the item models report for this adapter.
        switch (viewType) {
            case 1:
                holder = new PictureGroupsCardBannerVH(context, parent);
                break;
            case 107:
                holder = new PictureGroupsCardImageVH(context, parent);
                break;
            case 4:
                holder = new PictureGroupsCardFooterVH(context, parent);
                break;
            case 3:
                holder = new PictureGroupsCardContentVH(context, parent);
                break;
            // Any view type not listed above leaves holder as null, and that null is what gets
            // returned.
            default:
                break;
        }

        return holder;
    }
}
