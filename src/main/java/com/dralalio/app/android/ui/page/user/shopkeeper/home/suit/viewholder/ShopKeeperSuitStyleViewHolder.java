/*
 * Shows a titled horizontal strip of styles. findView sets up a horizontal, non-reversed linear
 * layout on the inner list once, and bindTo sets the title and gives the inner list a new adapter
 * over the model's entries.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.ShopKeeperSuitStyleAdapter;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitStyleListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;

public class ShopKeeperSuitStyleViewHolder extends BaseViewHolder<ShopKeeperSuitStyleListModel> {

    private TextView mTitleTxt;
    private CYZSRecyclerView mStyleList;
    private ShopKeeperSuitStyleListModel mData;

    public ShopKeeperSuitStyleViewHolder(Context mContext, ViewGroup parent) {
        super(mContext, parent, R.layout.shop_keeper_suit_style_lay);
    }

    @Override
    public void findView(View view) {
        mTitleTxt = (TextView) view.findViewById(R.id.title_txt);
        mStyleList = (CYZSRecyclerView) view.findViewById(R.id.style_list);
        mStyleList.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL,false);

    }

    @Override
    public void bindTo(ShopKeeperSuitStyleListModel data, int position) {
        // Only a different model instance rebinds; rebinding the same instance keeps the existing
        // adapter even if its list has changed.
        if(mData != data){
            mData = data;
            // An empty or null title hides the heading and clears its text, so a recycled holder
            // never shows an old title.
            mTitleTxt.setVisibility(TextUtils.isEmpty(mData.title) ? View.GONE : View.VISIBLE);
            mTitleTxt.setText(TextUtils.isEmpty(mData.title) ? "" : mData.title);

            mStyleList.setAdapter(new ShopKeeperSuitStyleAdapter(mContext,mData.list));
        }
    }
}
