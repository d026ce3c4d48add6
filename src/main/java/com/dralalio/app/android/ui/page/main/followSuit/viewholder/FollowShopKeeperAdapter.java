/*
 * Adapter for the horizontal list of followed shops: one cell per model, plus a trailing "more"
 * cell when a more-link is set. View type 101 is a shop cell and 102 is the more cell. The link
 * must be set through setFollowUserMoreLink before the adapter is attached, because the item
 * count, the view type of the last position and the link handed to the more holder are all read
 * from it when those calls run.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import java.util.List;

public class FollowShopKeeperAdapter extends AbstractRecyclerAdapter<FollowShopKeeperModel> {

    @Override
    public int getItemCount() {
        // For example, 5 models and a non-empty link give 6 positions, the sixth being the more
        // cell; a null or empty link gives 5.
        return super.getItemCount() + (TextUtils.isEmpty(followUserMoreLink) ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 102, and only when the link is non-empty; it is compared
        // against getItemCount(), which already counts the extra cell.
        return (!TextUtils.isEmpty(followUserMoreLink) && position == getItemCount() - 1) ? 102 : 101;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case 101:
                holder = new FollowShopKeeperItemVH(context, parent);
                break;
            case 102:
                holder = new FollowShopKeeperMoreItemVH(context, parent);
                ((FollowShopKeeperMoreItemVH) holder).setFollowUserMoreLink(followUserMoreLink);
                break;
            default:
                holder = new CYZSDefaultViewHolder(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter dispatches by holder class; the more cell is bound with null because it
        // needs no model.
        if (holder instanceof FollowShopKeeperItemVH) {
            ((FollowShopKeeperItemVH) holder).bindTo(items.get(position), position);
        } else if (holder instanceof FollowShopKeeperMoreItemVH) {
            ((FollowShopKeeperMoreItemVH) holder).bindTo(null, position);
        }
    }

    private String followUserMoreLink;

    public void setFollowUserMoreLink(String followUserMoreLink) {
        this.followUserMoreLink = followUserMoreLink;
    }

    public FollowShopKeeperAdapter(Context context, List<FollowShopKeeperModel> items) {
        super(context, items);
    }
}
