/*
 * Adapter for a list of banner models in which every row is built as a ForumBannerVH, whatever the
 * view type. Binding passes the model at the row's position, together with that position, to
 * bindTo; the instanceof check only skips holders of any other class.
 */
package com.dralalio.app.android.ui.page.forum.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.forum.home.model.ForumBannerModel;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumBannerVH;

import java.util.List;

public class ForumBannerAdapter extends AbstractRecyclerAdapter<ForumBannerModel>
{
    public ForumBannerAdapter(Context context, List<ForumBannerModel> items)
    {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ForumBannerVH(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof ForumBannerVH)
        {
            ((ForumBannerVH) holder).bindTo(items.get(position), position);
        }
    }
}
