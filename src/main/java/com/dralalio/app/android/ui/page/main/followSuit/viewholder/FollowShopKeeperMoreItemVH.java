/*
 * Trailing "more" cell of the followed-shops list: it holds the more-link set by the adapter, and
 * on bind it makes the whole cell open that link through MoreClickListener.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 描述:店铺/管家关注列表，更多
 */
public class FollowShopKeeperMoreItemVH extends BaseViewHolder {

    /**
     * Package-private so that MoreClickListener can read it at click time; it is null until
     * setFollowUserMoreLink is called.
     */
    String followUserMoreLink;

    public FollowShopKeeperMoreItemVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.feed_follow_user_more_item);
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void bindTo(Object model, int position) {
        itemView.setOnClickListener(new MoreClickListener(this));
    }

    public void setFollowUserMoreLink(String followUserMoreLink) {
        this.followUserMoreLink = followUserMoreLink;
    }
}
