/*
 * Recycler adapter over CYZSModel items that picks a view holder by view type. Types 1 to 4 build
 * the tag, dressing, suit title and suit goods holders, each given the adapter's context and the
 * parent group. Any other type falls through to the base adapter's own holder creation.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.image.show.antuso.vh.AntusoDressVH;
import com.dralalio.app.android.ui.page.image.show.antuso.vh.AntusoSuitGoodsVH;
import com.dralalio.app.android.ui.page.image.show.antuso.vh.AntusoSuitTitleVH;
import com.dralalio.app.android.ui.page.image.show.antuso.vh.AntusoTagVH;

public class AntusoAdapter extends CYZSBaseAdapter<CYZSModel> {
    public AntusoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder view;
        switch (viewType) {
            case 1:
                view = new AntusoTagVH(this.context, viewGroup);
                break;
            case 2:
                view = new AntusoDressVH(this.context, viewGroup);
                break;
            case 3:
                view = new AntusoSuitTitleVH(this.context, viewGroup);
                break;
            case 4:
                view = new AntusoSuitGoodsVH(this.context, viewGroup);
                break;
            // Every other type goes to CYZSBaseAdapter, so the numbers 1 to 4 are taken by the
            // holders above.
            default:
                view = super.onCreateViewHolder(viewGroup, viewType);
                break;
        }
        return view;
    }
}
