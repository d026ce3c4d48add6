/*
 * Feeds a list of recommendation items into rows of a tagged list: a row view gets a
 * RecommendViewHolder as its tag, and filling a row passes the item to that holder.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel$Recommend;

import java.util.List;

class RecommendAdapter extends TaggedListAdapter {
    final RecommandItemVH holder;

    public RecommendAdapter(RecommandItemVH holder, Context context, List items) {
        super(context, items);
        this.holder = holder;
    }

    @Override
    protected int getLayoutType() {
        return R.layout.suit_list_by_tag_recommend_item_item;
    }

    @Override
    protected void bindItemView(View view, int position) {

        // The shared RecommandItemVH is passed down so each row's holder and click listener can
        // reach its context and tag model.
        view.setTag(new RecommendViewHolder(holder, view));
    }

    @Override
    protected void fillItemView(Object viewHolder, Object data, int position) {
        ((RecommendViewHolder) viewHolder).bind((SuitListByTagModel$Recommend) data);
    }
}
