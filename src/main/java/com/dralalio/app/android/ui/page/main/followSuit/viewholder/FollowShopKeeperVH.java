/*
 * Card that hosts the horizontal list of followed shops. findView sets up a horizontal layout and
 * item spacing once, and bindTo builds a new FollowShopKeeperAdapter for each new list instance.
 * setFollowUserMoreLink must be called before bindTo, because the link is passed to the adapter
 * only when the adapter is created.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.List;

/**
 * 描述:关注的店铺／管家列表卡片
 */
public class FollowShopKeeperVH extends BaseViewHolder<List<FollowShopKeeperModel>> {

    private CYZSRecyclerView shopkeeperList;

    private String followUserMoreLink;

    private List<FollowShopKeeperModel> mData;

    public FollowShopKeeperVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.feed_follow_list_header_item);
    }

    @Override
    public void findView(View itemView) {
        shopkeeperList = (CYZSRecyclerView) itemView.findViewById(R.id.follow_shopkeeper_list);
        shopkeeperList.createLinearLayoutManager(LinearLayout.HORIZONTAL, false);
        // The decoration is added once, here in findView; adding it in bindTo would stack the
        // offsets on every rebind.
        shopkeeperList.addItemDecoration(new ShopKeeperItemDecoration(this));
    }

    @Override
    public void bindTo(List<FollowShopKeeperModel> models, int position) {
        // Passing the same list instance skips the rebuild, so a link set after the first bind is
        // not passed on.
        if (mData != models) {
            mData = models;
            FollowShopKeeperAdapter adapter = new FollowShopKeeperAdapter(mContext, models);
            adapter.setFollowUserMoreLink(followUserMoreLink);
            shopkeeperList.setAdapter(adapter);
        }
    }

    public void setFollowUserMoreLink(String followUserMoreLink) {
        this.followUserMoreLink = followUserMoreLink;
    }
}
