/*
 * Feeds the forum home recycler list, with an optional banner row in front of the item beans. A
 * banner counts only when the advert list is non-empty. It then takes position 0 and shifts every
 * item down by one, so getItemViewType and onBindViewHolder both subtract one before reading
 * items2. View types map beans to row views: 0 is the banner, 1 an issue, 2 and 6 are threads
 * (split by isPriority), 5 the end-of-list text, and anything else a blank view. Tab taps from
 * issue and thread rows are relayed to the single callback set through setItemClickListener.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.bean.forumhome.ForumHomeItemBean;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class ForumHomeAdapter extends AbstractRecyclerAdapter<ForumHomeItemBean> {

    /**
     * When true, rows of view type 6 show their creation time.
     */
    private boolean highlighted;
    private Context context2;
    /**
     * 10 dp in pixels. It is the bottom margin of every row and the top and bottom padding of the
     * footer text.
     */
    private int itemMargin;
    /**
     * "1" selects the issue3 and thread_item3 layouts, and any other value selects issue4 and
     * thread_item2. It must be non-null once issue or thread rows are created, because equals is
     * called on it.
     */
    private String sourceTag;
    private List<Advert> banners;
    /**
     * The list this class counts, reads and appends to, separate from whatever the base class
     * holds.
     */
    private List<ForumHomeItemBean> items2;

    /**
     * May be null. The relay listeners read it at tap time and skip forwarding when it is null.
     */
    TabSelectCallback tabSelectCallback;

    public ForumHomeAdapter(Context context, List<ForumHomeItemBean> items, List<Advert> banners, String sourceTag) {
        super(context, items);
        itemMargin = ScreenUtils.dpToPx(10);
        context2 = context;
        items2 = items;
        this.banners = banners;
        this.sourceTag = sourceTag;
    }

    public void setItemClickListener(TabSelectCallback listener) {
        tabSelectCallback = listener;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * A null list and an empty list both mean no banner row.
     */
    public boolean hasBanner() {
        return banners != null && !banners.isEmpty();
    }

    /**
     * For example, 3 adverts and 5 items give 6 rows, while no adverts and null items give 0.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (hasBanner()) {
            count += 1;
        }
        if (items2 != null) {
            count += items2.size();
        }
        return count;
    }

    /**
     * Null beans are ignored. items2 must be non-null here, and no change notification is sent.
     */
    public void addItem(ForumHomeItemBean b) {
        if (b != null) {
            items2.add(b);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 has no case in onCreateViewHolder, so it falls to the blank-view holder. It also
        // covers positions with no item.
        int viewType = 3;
        if (position == 0 && hasBanner()) {
            viewType = 0;
        } else {
            // With a banner, adapter position 3 reads item index 2; without one, it reads index 3.
            ForumHomeItemBean item = getItemAt(hasBanner() ? position - 1 : position);
            if (item != null) {
                switch (item.type) {
                    case 1:
                        viewType = 1;
                        break;
                    case 2:
                        viewType = 2;
                        // homeThread must be non-null for type 2 beans, since isPriority is read
                        // without a check. Values above zero select view type 6, and others keep
                        // 2.
                        if (item.homeThread.isPriority > 0) {
                            viewType = 6;
                        }
                        break;
                    // A bean of type -2 becomes the end-of-list text row.
                    case -2:
                        viewType = 5;
                        break;
                }
            }
        }
        return viewType;
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing. This covers a null list or any
     * index outside 0..size-1, such as -1 at the banner position.
     */
    private ForumHomeItemBean getItemAt(int position) {
        int max = items2 == null ? -1 : items2.size() - 1;
        if (items2 == null || position < 0 || position > max) {
            return null;
        }

        return items2.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every row gets full width, wrapped height and the same bottom margin.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = itemMargin;
        switch (viewType) {
            case 0:
                ForumHomeBannerLay bannerLay = new ForumHomeBannerLay(this.context2);
                bannerLay.setLayoutParams(lp);
                holder = new BannerViewHolder(this, bannerLay);
                break;
            case 1:
                int resId = this.sourceTag.equals("1") ? R.layout.forum_home_item_issue3 : R.layout.forum_home_item_issue4;
                ForumHomeIssueItem issueItem = new ForumHomeIssueItem(this.context2, resId);
                issueItem.setLayoutParams(lp);
                // The issue row forwards tab taps through a relay that reads the adapter's
                // callback at tap time. The callback can therefore be set or swapped after rows
                // exist.
                issueItem.setListener(new IssueItemListener(this));
                holder = new IssueViewHolder(this, issueItem);
                break;
            case 2: {
                // View type 2 uses the priority thread view, and no tab listener is attached to
                // it.
                ForumHomePriorityThreadItem priorityThreadItem = new ForumHomePriorityThreadItem(context2);
                priorityThreadItem.setLayoutParams(lp);
                holder = new ForumFooterHolder(this, priorityThreadItem);
                break;
            }
            case 5:
                TextView text = new TextView(this.context2);
                text.setPadding(0, itemMargin, 0, itemMargin);
                text.setTextSize(14);
                // A fixed, centred end-of-list message.
                text.setText("已经看完啦~");
                text.setGravity(Gravity.CENTER);
                text.setLayoutParams(lp);
                holder = new ForumSectionHolder(this, text);
                break;
            case 6: {
                int threadResId = this.sourceTag.equals("1") ? R.layout.forum_home_thread_item3 : R.layout.forum_home_thread_item2;
                ForumHomeThreadItem threadItem = new ForumHomeThreadItem(context2, threadResId);
                threadItem.setLayoutParams(lp);
                // Thread rows forward tab taps through the same kind of relay as issue rows.
                threadItem.setListener(new ThreadItemListener(this));
                holder = new ForumHeaderHolder(this, threadItem);
                break;
            }
            default:
                // Type 3 and any unknown type get an empty plain View.
                holder = new ForumEmptyHolder(this, new View(this.context2));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so each cast below relies on the holder having
        // been created for that same type.
        int type = getItemViewType(position);
        // At the banner position this is -1, and getItemAt returns null, which the banner case
        // never reads.
        int pos = hasBanner() ? position - 1 : position;
        ForumHomeItemBean item = getItemAt(pos);
        switch (type) {
            case 0:
                ForumHomeBannerLay bannerLay = (ForumHomeBannerLay) holder.itemView;
                // The banner row always binds the whole advert list.
                bannerLay.setAdverts(banners);
                break;
            case 1:
                ForumHomeIssueItem issueItem = (ForumHomeIssueItem) holder.itemView;
                if (item != null) {
                    issueItem.setShowTabName(false);
                    issueItem.setIssue(item.homeIssue);
                }
                break;
            case 2:
                ForumHomePriorityThreadItem threadItem = (ForumHomePriorityThreadItem) holder.itemView;
                if (item != null) {
                    threadItem.setThread(item.homeThread);
                }
                break;
            case 6:
                ForumHomeThreadItem thread = (ForumHomeThreadItem) holder.itemView;
                if (item != null) {
                    thread.setShowCreateTime(highlighted);
                    thread.setShowTabName(false);
                    // The source tag is copied into the thread view before bindThread is called.
                    thread.tabFlag = this.sourceTag;
                    thread.bindThread(item.homeThread);
                }
                break;
            default:
                break;
        }
    }
}
