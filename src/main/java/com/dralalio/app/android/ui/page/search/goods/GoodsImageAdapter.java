/*
 * Binds image entries to recycler rows. Each row shows the entry's name and an image loaded at
 * size 200, and a tap goes to KeywordRecommendClickListener with that entry.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

public class GoodsImageAdapter extends AbstractRecyclerAdapter<GoodsImageInfo> {


    public GoodsImageAdapter(Context context, List<GoodsImageInfo> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.layout_pda_search_post_list_item, null);
        return new GoodsItemViewHolder(this, root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GoodsItemViewHolder vh = (GoodsItemViewHolder) holder;


        // The entry is looked up by position at bind time, so the listener made below holds the
        // entry for the row's current position.
        GoodsImageInfo intent = items.get(position);

        vh.title.setText(intent.name);

        ImageLoadUtils.loadImageSized(intent.image, vh.image, 200);

        // A new listener is set on every bind and replaces the one from the row's previous
        // position.
        vh.itemView.setOnClickListener(new KeywordRecommendClickListener(this, intent));


    }


}
