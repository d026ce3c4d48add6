/*
 * Mixed forum feed adapter in which each item carries its own adapterItemType. getItemViewType
 * returns that value unchanged, onCreateViewHolder maps it to a holder class, and onBindViewHolder
 * then matches on the holder class to cast the item to the model that holder binds. The video
 * holder also receives this adapter and the shared VideoPlayController so playback can be driven
 * from its row. Items must fit their type: a type-100 item has to be a ForumBannerListModel, and
 * items for the content holders a ForumContentListModel, or the casts in binding throw
 * ClassCastException.
 */
package com.dralalio.app.android.ui.page.forum.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumBannerListModel;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumBannerListVH;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumCommonVH;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumHomeUnionVH;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumRecommendVH;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumSuitVH;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumVideoVH;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumVoteVH;
import com.dralalio.app.android.ui.page.forum.home.vh.MarginSidesDivider;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;
import com.dralalio.app.android.video.VideoPlayController;

import java.util.List;

public class ForumMultiTypeAdapter extends AbstractRecyclerAdapter<CYZSModel>
{
    /**
     * Shared playback controller handed to every ForumVideoVH this adapter creates.
     */
    private VideoPlayController videoPlayer;

    public ForumMultiTypeAdapter(Context context, List<CYZSModel> items, VideoPlayController videoPlayController)
    {
        super(context, items);
        this.videoPlayer = videoPlayController;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        // Types 3 and 6 both build ForumSuitVH; any unlisted type, for example 4, falls back to
        // CYZSDefaultViewHolder.
        switch (viewType)
        {
            case 1:
                holder = new ForumRecommendVH(context, parent);
                break;
            case 2:
                holder = new ForumCommonVH(context, parent);
                break;
            case 3:
            case 6:
                holder = new ForumSuitVH(context, parent);
                break;
            case 5:
                holder = new ForumHomeUnionVH(context, parent);
                break;
            case 7:
                holder = new ForumVoteVH(context, parent);
                break;
            case 8:
                holder = new ForumVideoVH(context, parent, this, videoPlayer);
                break;
            case 99:
                holder = new MarginSidesDivider(context, parent);
                break;
            case 100:
                holder = new ForumBannerListVH(context, parent);
                break;
            default:
                holder = new CYZSDefaultViewHolder(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Dispatch goes by holder class, not by view type, so a ForumSuitVH made for type 3 or 6
        // binds the same way; the banner-list holder gets the list inside its ForumBannerListModel
        // rather than the model itself.
        if (holder instanceof ForumBannerListVH)
        {
            ((ForumBannerListVH)holder).bindTo(((ForumBannerListModel)items.get(position)).getList(),position);
        } else if (holder instanceof ForumRecommendVH)
        {
            ((ForumRecommendVH) holder).bindTo((ForumContentListModel) items.get(position), position);
        } else if (holder instanceof ForumVideoVH)
        {
            ((ForumVideoVH) holder).bindTo((ForumContentListModel) items.get(position), position);
        } else if (holder instanceof ForumCommonVH)
        {
            ((ForumCommonVH) holder).bindTo((ForumContentListModel) items.get(position), position);
        } else if (holder instanceof ForumHomeUnionVH)
        {
            ((ForumHomeUnionVH) holder).bindTo((ForumContentListModel) items.get(position), position);
        } else if (holder instanceof ForumSuitVH)
        {
            ((ForumSuitVH) holder).bindTo((ForumContentListModel) items.get(position), position);
        } else if (holder instanceof ForumVoteVH)
        {
            ((ForumVoteVH) holder).bindTo((ForumContentListModel) items.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // The view type is the adapterItemType stored on the model at this position, so
        // onCreateViewHolder sees exactly that value.
        return items.get(position).adapterItemType;
    }

}
