/*
 * Full-width row for one recognized dressing, with a title, a horizontal list of its goods and a
 * look-over link. findView sets up the horizontal layout once. bindTo builds a new
 * AntusoDressAdapter on every bind, fills it with the model's goods, and wires the look-over click
 * to open the goods page for that dressing.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.image.show.antuso.adapter.AntusoDressAdapter;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoDressModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.MediumTextView;

/**
 * Antuso 单品Vh
 */
public class AntusoDressVH extends BaseViewHolder<AntusoDressModel> {

    private TextView mLookOverView;
    private MediumTextView mTitle;
    private CYZSRecyclerView mRecyclerView;
    private AntusoDressAdapter mAdapter;

    public AntusoDressVH(Context context, ViewGroup group) {
        super(context, group, R.layout.antuso_dress_item_vh);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View convertView) {
        mLookOverView = (TextView) convertView.findViewById(R.id.tv_look_overs);
        mTitle = (MediumTextView) convertView.findViewById(R.id.tv_title);
        mRecyclerView = (CYZSRecyclerView) convertView.findViewById(R.id.mRecyclerView);
        mRecyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        // Turning off clip-to-padding lets the horizontal items scroll into the padding area
        // instead of being cut off at it.
        mRecyclerView.setClipToPadding(false);
    }

    @Override
    public void bindTo(AntusoDressModel model, int position) {
        mTitle.setText(model.getTitle());
        // A fresh adapter on every bind means goods from a previously bound model never linger
        // when this holder is reused.
        mAdapter = new AntusoDressAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addAllItems(model.getGoods());
        mAdapter.notifyDataSetChanged();
        mLookOverView.setOnClickListener(new AntusoDressClickListener(this, model));
    }
}
