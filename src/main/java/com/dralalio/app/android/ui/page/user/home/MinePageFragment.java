/*
 * Shows the mine page as a refreshable list whose adapter and accessor come from the overridable
 * newAdapter and newAccessor factories. A custom title bar in the header carries the news badge,
 * the cart badge and a title that fades in as the list scrolls. Friendly app entries are requested
 * while friendlyApps is null and the recommend switch is on, then bound on each load state change.
 * The fragment listens on the event bus from onCreate to onDestroy. onResume resyncs the badges
 * and, when user data is flagged stale, also resets the scroll and refreshes.
 */
package com.dralalio.app.android.ui.page.user.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseListRecyclerFragment;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.utils.AppConfig;
import com.dralalio.app.android.widget.CYZSNotifyTextView;
import com.dralalio.app.android.widget.CartTextView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePageFragment extends BaseListRecyclerFragment {

    /**
     * Stays null until a fetch succeeds; a failed fetch leaves it null, so the next load state
     * change retries.
     */
    List<FriendlyAppInfo> friendlyApps;

    /**
     * Blocks overlapping requests; it is set before the request, and both callback paths clear it.
     */
    boolean isFriendlyAppsLoading = false;

    private CYZSNotifyTextView newsBadge;
    private CartTextView cartBadge;
    private MediumTextView titleView;
    int scrollOffset; // 滚动距离
    /**
     * The distance in pixels over which the title fades in, used as scrollOffset divided by
     * scrollRange, so scrolling half of 93dp gives alpha 0.5.
     */
    int scrollRange = ScreenUtils.dpToPx(93.0F);

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return newAccessor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.addOnScrollListener(new MinePageScrollListener(this));
    }

    @Override
    protected int getDividerSpacing() {
        return 0;
    }

    /**
     * At zero the title is set to GONE rather than left fully transparent; any positive alpha
     * makes it visible again.
     */
    void updateTitleAlpha(float alpha) {
        if (alpha > 0) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        titleView.setAlpha(alpha);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When user data is flagged stale, the page goes back to the top and the title is hidden
        // before an automatic refresh; polling starts only when the host is a MainActivity.
        if (AppContext.isNeedUpdateUserData) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).startPolling();
            }
            scrollToTop();
            scrollOffset = 0;
            updateTitleAlpha((float) scrollOffset / scrollRange);
            titleView.setVisibility(View.GONE);
            refreshLayout.autoRefresh();
        }
        // These run on every resume, stale or not, so the last row and both badges reflect the
        // current global counts.
        refreshLastItem();
        updateNewsBadge();
        updateCartBadge();
    }

    /**
     * Unlike the stale branch of onResume, this neither starts polling nor checks the flag; it
     * always refreshes.
     */
    public void resetScroll(){
        scrollOffset = 0;
        scrollToTop();
        updateTitleAlpha(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again refreshes only the news badge; the cart badge waits for
        // onResume.
        if (!hidden) updateNewsBadge();
    }

    private void refreshLastItem() {
        // Rebinds just the final row; both resume and user info updates go through here.
        recyclerView.getAdapter().notifyItemChanged(recyclerView.getAdapter().getItemCount() - 1);
    }

    @Override
    protected void onHeaderLayoutReady(RelativeLayout headerLayout) {
        // The three header views are null until this runs. updateNewsBadge checks for that, but
        // updateCartBadge and updateTitleAlpha assume it has already happened.
        View titleBar = layoutInflater.inflate(R.layout.layout_mine_title_bar, null);
        headerLayout.addView(titleBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.header_bar_height)));
        newsBadge = (CYZSNotifyTextView) titleBar.findViewById(R.id.v_notify);
        cartBadge = (CartTextView) titleBar.findViewById(R.id.tv_cart);
        titleView = (MediumTextView) titleBar.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.tab_mine));
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void onLoadStateChanged(boolean loading) {
        if (AppConfig.isAppRecommendOpen()) {
            if (friendlyApps == null) {
                fetchFriendlyApps();
            } else {
                bindFriendlyApps();
            }
        }
    }

    private void fetchFriendlyApps() {
        if (!isFriendlyAppsLoading) {
            isFriendlyAppsLoading = true;
            AppController.getInstance(activity).getRecommendApps(new FriendlyAppsCallback(this));
        }
    }

    /**
     * Overridable factory behind createAdapter.
     */
    protected MinePageAdapter newAdapter() {
        return new MinePageAdapter(getContext());
    }

    /**
     * Overridable factory behind createDataAccessor; the accessor registers itself on the event
     * bus when constructed.
     */
    protected MinePageAccessor newAccessor() {
        return new MinePageAccessor(getContext());
    }

    /**
     * Unread message counts refresh the list and the badge; a user info update refreshes the
     * last item and the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if (event.getType() == EventType.UNREAD_MESSAGE) {
            ((MinePageAdapter) adapter).notifyDataSetChanged();
            updateNewsBadge();
        } else if (event.getType() == EventType.USER_INFO_UPDATED) {
            refreshLastItem();
            // Falls back to the tab name for anonymous users or when no user is loaded.
            titleView.setText(!AppContext.isAnoymouseUser() && AppContext.getUserInfoManager().getUser() != null ?
                    AppContext.getUserInfoManager().getUser().userNickName : getString(R.string.tab_mine));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setTopButtonVisible(boolean show) {
        // Ignores the argument, so the top button stays hidden whatever the base class asks.
        topButton.setVisibility(View.GONE);
    }

    public void updateNewsBadge() {
        if (newsBadge != null) {
            // Only the background switches between two drawables; no count text is set here.
            if (AppContext.unreadNewsCount > 0) {
                newsBadge.setBackgroundResource(R.drawable.bg_message_true);
            } else {
                newsBadge.setBackgroundResource(R.drawable.bg_message_false);
            }
        }
    }

    private void updateCartBadge() {
        if (AppContext.userCartCount > 0) {
            cartBadge.setVisibility(View.VISIBLE);
            // Counts above 99 show the more string, so 120 shows that string and 99 shows 99.
            cartBadge.setText(AppContext.userCartCount > 99 ?
                    getString(R.string.more) : String.valueOf(AppContext.userCartCount));
        } else {
            cartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Reached from both callback classes and from onLoadStateChanged; on the failure path
     * friendlyApps may still be null when it is passed on.
     */
    final void bindFriendlyApps() {
        ((MinePageAdapter) adapter).addAllItems(MinePageAdapterModel.getRecommendApps(friendlyApps));
        ((MinePageAdapter) adapter).notifyDataSetChanged();
    }
}
