/*
 * Shows the first fans of a work, then a closing more cell once the list reaches maxCount.
 * getItemCount fixes both the length and the hasMore flag. getItemViewType and onBindViewHolder
 * read that flag to choose between a fan cell and the more cell. workId and workType are kept only
 * for PraiseListClickListener, which opens the full praise list.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.StringUtils;

import java.util.List;

/**
 *
 * 类说明：点赞列表adapter
 */
public class FansListAdapter extends AbstractRecyclerAdapter<StyWorkDetailList.UserFans> {

    private final int maxCount;
    /**
     * Recomputed as a side effect of every getItemCount call, so it is only current right after
     * that call.
     */
    private boolean hasMore;
    /**
     * Shown in the more cell; setPraiseCount does not notify the adapter, so a new value appears
     * only on the next bind.
     */
    private int praiseCount;

    final String workId;

    final String workType;

    public FansListAdapter(Context context, List<StyWorkDetailList.UserFans> items, int maxCount, String workId, String workType, int praiseCount) {
        super(context, items);

        this.maxCount = maxCount;
        hasMore = false;
        this.workId = workId;
        this.workType = workType;
        this.praiseCount = praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    // Caps the list at maxCount; when capped, the last slot shows the "more" entry.
    @Override
    public int getItemCount() {
        int length;
        if (items == null || items.size() == 0) {
            length = 0;
            hasMore = false;
        } else if (items.size() >= maxCount){
            hasMore = true;
            length = maxCount;
        } else {
            hasMore = false;
            length = items.size();
        }

        return length;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount runs first in this condition, so hasMore is current when it is read; with
        // maxCount 5 and 8 fans, positions 0-3 are type 1 and position 4 is type 2.
        if (position == getItemCount() - 1 && hasMore) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            View moreView = inflater.inflate(R.layout.more_view, parent, false);
            holder = new MoreViewHolder(moreView);
        } else {
            View fanView = inflater.inflate(R.layout.fan_item_view, parent, false);
            holder = new FanViewHolder(fanView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            moreViewHolder.moreText.setText(StringUtils.formatCountShort(praiseCount));
            moreViewHolder.moreText.setOnClickListener(new PraiseListClickListener(this));
        } else {
            FanViewHolder fanViewHolder = (FanViewHolder) holder;
            // A capped list binds fans only below maxCount - 1, and an uncapped one only below
            // items.size(), so the index always stays inside items.
            StyWorkDetailList.UserFans userFans = items.get(position);
            ImageLoadUtils.loadImage(userFans.avatar, fanViewHolder.avatar);

            // A new listener is made on each bind so a recycled cell opens the fan now bound to
            // it.
            fanViewHolder.itemView.setOnClickListener(new FanClickListener(this, userFans));
        }
    }
}
