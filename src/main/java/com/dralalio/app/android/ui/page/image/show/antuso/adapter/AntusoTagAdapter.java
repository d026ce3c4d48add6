/*
 * Adapter for tag models whose rows are all AntusoTagItemVH holders, whatever the view type.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoTagModel;
import com.dralalio.app.android.ui.page.image.show.antuso.vh.AntusoTagItemVH;

public class AntusoTagAdapter extends CYZSBaseAdapter<AntusoTagModel> {
    public AntusoTagAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored here, so every row is a tag item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AntusoTagItemVH(this.context, viewGroup);
    }
}
