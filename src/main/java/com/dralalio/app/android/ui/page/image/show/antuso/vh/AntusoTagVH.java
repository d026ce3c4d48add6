/*
 * Full-width row that lists the search's tags in a horizontal list. findView configures the layout
 * and clip-to-padding once. bindTo creates a new AntusoTagAdapter each time, fills it with the
 * model's tags and refreshes it, so chips from an earlier model are dropped when the holder is
 * reused.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.image.show.antuso.adapter.AntusoTagAdapter;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoSearchModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;

/**
 * Antuso 拍照穿搭标签Vh
 */
public class AntusoTagVH extends BaseViewHolder<AntusoSearchModel> {

    private CYZSRecyclerView mRecyclerView;
    private AntusoTagAdapter mAdapter;

    public AntusoTagVH(Context context, ViewGroup group) {
        super(context, group, R.layout.antuso_tag_vh_item);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View convertView) {
        mRecyclerView = (CYZSRecyclerView) convertView.findViewById(R.id.mRecyclerView);
        mRecyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setClipToPadding(false);
    }

    @Override
    public void bindTo(AntusoSearchModel model, int position) {
        mAdapter = new AntusoTagAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // AntusoAdapterModel adds a search model only when its tag list is non-empty, so rows of
        // this type arrive with at least one tag.
        mAdapter.addAllItems(model.getTags());
        mAdapter.notifyDataSetChanged();
    }
}
