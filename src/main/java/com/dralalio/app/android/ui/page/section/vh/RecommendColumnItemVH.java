/*
 * Cell holder for one recommended column in the horizontal strip. It shows the column image and
 * name, and its click listener carries the bound column.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.section.model.RecommendColumnModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class RecommendColumnItemVH extends BaseViewHolder<RecommendColumnModel> {

    public RecommendColumnItemVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_recommend_item);
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(RecommendColumnModel data, int position) {
        // The model's image object must not be null, because its URL is read directly. The image
        // is loaded at size 140.
        loadImage(data.getImage().getImage(), R.id.image, 140);
        setText(data.getColumnName(), R.id.text);
        // The listener is set on the recommend_column view instead of the whole item, and it is
        // rebuilt for each bind.
        findViewById(R.id.recommend_column).setOnClickListener(new RecommendColumnClickListener(this, data));
    }
}
