/*
 * Shows one issue's list of works inside a view pager, loaded page by page through
 * RankedWorkListLoader and drawn by StylistWorkAdapter. newInstance packs issueId and type into
 * the arguments, and onCreate reads them back. Both the adapter and the loader are built from
 * those two values. type also picks the footer's no-more text and the adapter's popular flag.
 * Pull-to-refresh and the top button are off, and addWork lets a caller push a new work onto the
 * top of the list.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment;
import com.dralalio.app.android.ui.page.stylist.loader.RankedWorkListLoader;
import com.dralalio.app.android.ui.page.stylist.adapter.StylistWorkAdapter;
import com.dralalio.app.android.widget.loadmore.CYZSLoadMoreAbstractView;
import com.dralalio.app.android.widget.loadmore.LoadMoreTextFooterView;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 某一期的作业列表
 */
public class StyListIssueListFragment extends BaseRecyclerWithViewPagerFragment {

    private int type;

    int headerCount;

    int loadedCount;

    String issueId;

    PositionCallback listener;

    @Override
    protected CYZSLoadMoreAbstractView createLoadMoreView() {
        return createLoadMoreFooter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createIssueDataSource();
    }

    /**
     * The fragment is built with no constructor arguments, so issueId and type travel in the
     * arguments bundle, which the framework keeps when it recreates the fragment.
     */
    public static StyListIssueListFragment newInstance(String issueId, int type){
        Bundle bundle = new Bundle();
        bundle.putString("issueId", issueId);
        bundle.putInt("type", type);
        StyListIssueListFragment fragment = new StyListIssueListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, issueId stays null and type stays 0, and type 0 later selects the
        // work_card_no_more footer text.
        if(bundle != null){
            issueId = bundle.getString("issueId");
            type = bundle.getInt("type");
        }
        this.toastOnError = false;
    }

    public void setupPullToRefresh() {
        // Only scrolls back to the first row; pull refresh itself stays off because
        // isPullRefreshEnabled returns false.
        recyclerView.scrollToPosition(0);
    }

    public int getLoadedCount(){
        return loadedCount;
    }


    public void setListener(PositionCallback listener){
        this.listener = listener;
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recycler) {
        recyclerView.createLinearLayoutManager(1, false);
        int pl = ScreenUtils.dpToPx(10);
        // The sides get 10dp and the bottom 60dp. With clipping off, rows scroll through the
        // bottom padding instead of being cut off at its edge.
        recyclerView.setPadding(pl, 0, pl, ScreenUtils.dpToPx(60));
        recyclerView.setClipToPadding(false);
        recyclerView.addItemDecoration(new TopSpacingDecoration(this));

        recyclerView.addOnScrollListener(new ScrollPositionListener(this));
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        // Reads issueId and type, so it relies on onCreate having parsed the arguments first. The
        // popular flag is true only for type 2; every other type gets false.
        StylistWorkAdapter stylistWorkAdapter = new StylistWorkAdapter(activity, new ArrayList<StyListWork>(), issueId, recyclerView);
        stylistWorkAdapter.setSortOrder(37,"");
        stylistWorkAdapter.setPositionCallback(new StatisticsCallback(this));
        if(type == 2)
            stylistWorkAdapter.setPopular(true);
        else
            stylistWorkAdapter.setPopular(false);
        return stylistWorkAdapter;
    }

    protected RankedWorkListLoader createIssueDataSource(){
        return new RankedWorkListLoader(issueId, type);
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout emptyLayout) {
        // Passing emptyLayout as the root attaches the inflated message view to it, so it needs no
        // separate addView.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.v_nothing_message, emptyLayout);
        TextView nothingMessage = (TextView) emptyView.findViewById(R.id.nothing_message);
        ImageView nothingIcon = (ImageView) emptyView.findViewById(R.id.nothing_icon);
        AndroidUtils.setBackgroundResourceCompat(nothingIcon, R.drawable.default_nomessage);
        nothingMessage.setText(getString(R.string.issue_tip_message));
   }

    public void addWork(StyListWork work) {
        StylistWorkAdapter stylistWorkAdapter = (StylistWorkAdapter) this.adapter;
        // Nothing happens when the adapter has no item list. If the list is empty, setState(1) is
        // called first, before the first row is added.
        if(stylistWorkAdapter.getItems() != null){
            if(stylistWorkAdapter.getItems().isEmpty())
                setState(1);
            // 滚动到顶部
            recyclerView.scrollToPosition(0);
            stylistWorkAdapter.addItem(work);
            // Announces the row at position 0, which matches the scroll to the top just above it.
            stylistWorkAdapter.notifyItemInserted(0);
            if(emptyLayout != null)
                emptyLayout.setVisibility(View.GONE);
        }
    }

    protected LoadMoreTextFooterView createLoadMoreFooter() {
        LoadMoreTextFooterView loadMoreTextFooterView = new LoadMoreTextFooterView(getActivity());
        // Types 0 and 2 each get their own no-more text; any other type keeps the footer's default
        // text.
        if(this.type == 0)
            loadMoreTextFooterView.setNoMoreText(resources.getString(R.string.work_card_no_more));
        else if(this.type == 2) {
            loadMoreTextFooterView.setNoMoreText(resources.getString(R.string.work_hot_card_no_more));
        }
        loadMoreTextFooterView.setFooterTextSize(12);
        return loadMoreTextFooterView;
    }

    @Override
    protected boolean hasMoreData(DataMessage data) {
        // More pages are expected only after a load that succeeded and appended rows. An error, or
        // an appendNum of 0, ends paging.
        if(!data.isError() && data.appendNum > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean isTopButtonEnabled() {
        return false;
    }
}
