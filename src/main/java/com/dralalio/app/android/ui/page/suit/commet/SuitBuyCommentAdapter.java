/*
 * RecyclerView adapter for the suit-purchase comment list. Every position uses the same holder,
 * which renders one comment.
 */
package com.dralalio.app.android.ui.page.suit.commet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

/**
 * des: 搭配购买成功评论的适配器
 */

public class SuitBuyCommentAdapter extends AbstractRecyclerAdapter<CYZSComment> {

    public SuitBuyCommentAdapter(Context c, List<CYZSComment> data) {
        super(c, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets a SuitBuyCommentViewHolder built with the adapter's
        // context, which onBindViewHolder casts back to bind items.get(position).
        return new SuitBuyCommentViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder<CYZSComment>) holder).bindTo(items.get(position), position);
    }
}
