/*
 * Shows a recycler list of followed content, backed by FollowAdapter and FollowLoader and
 * configured as a plain vertical list. While it lives, it listens on the local broadcast manager
 * for follow and login actions, which FollowSuitReceiver applies to the loaded items. After each
 * finished load, it compares the new card ids with the previous load's ids and chooses between an
 * "already newest" toast and the recommendation check in setupTopButton. When a result is empty, a
 * footer item is added and paging stops. When there are no more pages, the loader's shop keepers
 * and more link go to the adapter.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.FollowLoader;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerFragment;
import com.dralalio.app.android.ui.page.main.FollowAdapter;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FollowSuitListFragment extends BaseRecyclerFragment {
    /**
     * Starts true and is cleared on every load state change.
     */
    public boolean initialLoad;
    /**
     * Stays false until the first finished load. This forces that first load down the
     * setupTopButton path rather than the "already newest" toast.
     */
    public boolean loadedOnce;
    /**
     * Card ids from the previous finished load; this is null before the first one.
     */
    public ArrayList<String> cardIds;
    /**
     * Set by FollowSuitReceiver on login and cleared by the next finished load, so exactly one
     * load shows neither message.
     */
    public boolean suppressToast;
    /**
     * Created in the constructor, registered in onActivityCreated and unregistered in onDestroy.
     */
    private BroadcastReceiver followReceiver;

    public FollowSuitListFragment() {
        this.initialLoad = true;
        this.suppressToast = false;
        this.followReceiver = new FollowSuitReceiver(this);
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return onDone();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return applyLayoutHooks();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cyzs_follow_user");
        filter.addAction("cyzs_follow_content");
        filter.addAction("cyzs_follow_login");
        // The receiver listens only to these three actions, and only through the local broadcast
        // manager.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(this.followReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any IllegalArgumentException from unregistering is caught and printed, so onDestroy
        // still completes.
        try {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(this.followReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        recyclerView.createLinearLayoutManager(1, false);
        recyclerView.setDividerSpacing(0);
        recyclerView.setFooterHeight(0);
        recyclerView.setHeaderHeight(0);
        // With no item animator, the notifyDataSetChanged calls made by the receiver redraw rows
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setDividerVisible(false);
    }

    /**
     * Starts with an empty item list; createAdapter returns this adapter.
     */
    protected FollowAdapter onDone() {
        return new FollowAdapter<>(new ArrayList<>(), this.activity);
    }

    protected FollowLoader applyLayoutHooks() {
        return new FollowLoader(this.activity);
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout layout) {
        // The empty view is inflated without a parent and then added to the supplied layout.
        View emptyView = this.layoutInflater.inflate(R.layout.follow_neither_empty, null);
        emptyView.findViewById(R.id.btn_find_brand).setOnClickListener(new FollowSuitBrandClickListener(this));
        layout.addView(emptyView);
    }

    @Override
    protected void onHasMoreChanged(boolean hasMore) {
        super.onHasMoreChanged(hasMore);
        // The shop keepers and the more link are handed to the adapter only after paging reports
        // that no pages remain.
        if (!hasMore) {
            ((FollowAdapter) this.adapter).setShopKeepers(((FollowLoader) this.dataAccessor).shopKeepers);
            ((FollowAdapter) this.adapter).setMoreLink(((FollowLoader) this.dataAccessor).moreLink);
        }
    }

    @Override
    protected void onLoadStateChanged(boolean loading) {
        // The flag is cleared before the base class handles the change, on both start and finish
        // of a load.
        this.initialLoad = false;
        super.onLoadStateChanged(loading);
        if (!loading) {
            // Stays true when every loaded card was already shown before
            boolean reset = true;
            if (this.cardIds == null) {
                this.cardIds = new ArrayList<>();
            }
            List<CYZSFollow> follows = ((FollowLoader) this.dataAccessor).dataList;
            // With no previous ids, reset becomes false only when this load has cards. The first
            // load still reaches setupTopButton because loadedOnce is false.
            if (!this.cardIds.isEmpty()) {
                // Example: previous ids [a,b] and new cards [b,a] keep reset true, so a later load
                // shows the toast. New cards [a,c] make reset false and lead to setupTopButton. An
                // empty new load with previous ids also keeps reset true.
                for (CYZSFollow follow : follows) {
                    if (!this.cardIds.contains(follow.cardId)) {
                        reset = false;
                        break;
                    }
                }
            } else if (!follows.isEmpty()) {
                reset = false;
            }
            // The stored ids are replaced by this load's ids, so the next comparison is only
            // against the latest load. Duplicate ids are kept as they come.
            this.cardIds.clear();
            for (CYZSFollow follow2 : follows) {
                this.cardIds.add(follow2.cardId);
            }
            if (!this.suppressToast) {
                if (!reset || !this.loadedOnce) {
                    setupTopButton();
                } else {
                    ImageLoadUtils.showToast("已经是最新数据啦");
                }
            } else {
                // A suppressed load shows neither message; clearing the flag here limits
                // suppression to this one load.
                this.suppressToast = false;
            }
            // The flag is set after the message choice, so the first load's check still sees
            // false.
            this.loadedOnce = true;
        }
    }

    @Override
    protected boolean hasMoreData(DataMessage dataMessage) {
        // An empty result appends the loader's footer item to the adapter, redraws it and turns
        // load-more off. Any other result turns load-more back on. The return value is still
        // decided by the base class.
        if (dataMessage.isEmptyResult()) {
            ((FollowAdapter) this.adapter).getItems().add(((FollowLoader) this.dataAccessor).footerItem);
            ((FollowAdapter) this.adapter).notifyDataSetChanged();
            updateLoadMoreState(false);
        } else {
            updateLoadMoreState(true);
        }
        return super.hasMoreData(dataMessage);
    }

    /**
     * Shows the recommendation-updated toast at most once, when any loaded item has feedType 8192.
     * It does nothing when dataList is null or no item matches.
     */
    private void setupTopButton() {
        if (((FollowLoader) this.dataAccessor).dataList != null) {
            for (int i = 0; i < ((FollowLoader) this.dataAccessor).dataList.size(); i++) {
                if (((FollowLoader) this.dataAccessor).dataList.get(i).feedType == 8192) {
                    ImageLoadUtils.showToast("已根据搭配测试结果为您更新推荐");
                    break;
                }
            }
        }
    }

    /**
     * Returns a new fragment with no arguments; FollowSuitActivity uses this as its factory.
     */
    public static FollowSuitListFragment setupLoadMore() {
        return new FollowSuitListFragment();
    }
}
