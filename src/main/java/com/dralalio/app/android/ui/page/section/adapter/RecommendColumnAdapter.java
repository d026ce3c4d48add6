/*
 * Adapter for the horizontal strip of recommended columns, which RecommendColumnVH places inside a
 * section page.
 */
package com.dralalio.app.android.ui.page.section.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.section.model.RecommendColumnModel;
import com.dralalio.app.android.ui.page.section.vh.RecommendColumnItemVH;

public class RecommendColumnAdapter extends CYZSBaseAdapter<RecommendColumnModel> {

    public RecommendColumnAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every cell is a RecommendColumnItemVH showing one column's
        // image and name.
        return new RecommendColumnItemVH(context, parent);
    }

}
