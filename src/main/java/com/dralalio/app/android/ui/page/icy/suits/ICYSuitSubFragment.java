/*
 * Shows one tab's collections in a grid and loads them a page at a time, using a SuitListLoader
 * keyed by userId and tag. The adapter shares the loader's list, so SuitPageCallback only appends
 * to that list and notifies the adapter. The first page is requested once, from onReload. The "全部"
 * tab reuses the activity's first page when one exists. SuitScrollListener updates the visible
 * positions and calls onReachBottom. The loading and noMoreData flags stop overlapping or useless
 * requests.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.ui.page.icy.suits.adapter.SuitAdapter;
import com.dralalio.app.android.ui.page.icy.suits.bean.ICYSuitListModel;
import com.dralalio.app.android.ui.page.icy.suits.request.SuitListLoader;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.recycler.ItemDividerDecoration;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 单个合集页中每个最美 颜模切换的Fragment
 */
public class ICYSuitSubFragment extends BaseWithViewPagerFragment {

    private String tag;
    private CYZSRecyclerView recyclerView;
    SuitAdapter suitAdapter;
    int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Set when a request starts and cleared by SuitPageCallback. While it is set, requestNextPage
     * does nothing.
     */
    boolean loading;
    /**
     * Set by SuitPageCallback when a page returns zero items. It is reset by every first-page load
     * or refresh.
     */
    boolean noMoreData;
    View emptyView;
    SuitListLoader listRequest;
    int lastVisiblePosition;
    private String userId;
    PositionCallback scrollListener;
    int firstVisiblePosition;
    /**
     * Keeps onReload from requesting the first page more than once.
     */
    private boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("userId");
            tag = args.getString("tag");
        }
    }

    public void setScrollListener(PositionCallback listener){
        scrollListener = listener;
    }

    public int onDone(){
        // Returns the first visible position last recorded by SuitScrollListener. It is 0 before
        // any scroll.
        return firstVisiblePosition;
    }

    private void initAdapter() {
        listRequest = new SuitListLoader(userId, tag);
        // The adapter is built on the loader's own list, so later addAll calls on that list become
        // visible after a notify call.
        suitAdapter = new SuitAdapter(activity, ((ICYSuitListModel) listRequest.dataModel).list);
        suitAdapter.setSourceInfo(43,"3");
        recyclerView.setAdapter(suitAdapter);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.icy_suit_list_fragment, container, false);
        recyclerView = (CYZSRecyclerView) root.findViewById(R.id.suit_recyclerView);
        emptyView = root.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(new LoadMoreClickListener(this));
        // This must run here, because it creates listRequest and the adapter that later methods
        // use.
        initRecyclerView();
        return root;
    }

    private void initRecyclerView() {
        recyclerView.setCustomLayoutManager(2, 1, false);
        recyclerView.setHasFixedSize(true);
        ItemDividerDecoration divider = new ItemDividerDecoration(recyclerView, null, null, ScreenUtils.dpToPx(5.0F), 0);
        recyclerView.addItemDecoration(divider);
        recyclerView.addOnScrollListener(new SuitScrollListener(this));
        initAdapter();
    }

    private void requestFirstPage() {
        loading = true;
        noMoreData = false;
        //全部
        if("全部".equals(tag)) {
            ArrayList<CYZSGSuitModel> list = ((ICYSuitActivity) activity).getSuitModels();
            // The activity requested page 1, so after copying its list the next loadMore must ask
            // for page 2.
            if (!(list == null || list.isEmpty())){
                //使用合集页已返回的合集.
                ((ICYSuitListModel) listRequest.dataModel).list.addAll(list);
                loading = false;
                listRequest.setPage(2);
                suitAdapter.notifyDataSetChanged();
                return;
            }
        }
        //其他的,或者合集页返回的合集里面是空,直接走常规的送出HTTP请求的方式.
        activity.showLoadingDelayed(true);
        listRequest.load(createCallback(false));
    }


    private void requestNextPage() {
        // Skips the request while another one is running, or once a page has come back empty.
        if (!loading && !noMoreData) {
            loading = true;
            listRequest.loadMore(createCallback(true));
        }
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void onReload() {
        if(!loaded){
            requestFirstPage();loaded = true;
        }
    }

    @Override
    protected void onVisible() {
    }

    public void refresh(boolean resetPage) {
        if (resetPage) {
            // resetPage only decides whether the loading indicator is shown.
            activity.showLoadingDelayed(true);
        }
        recyclerView.scrollToPosition(0);
        loading = true;
        noMoreData = false;
        listRequest.load(createCallback(false));
    }

    public void onReachBottom(){
        requestNextPage();
    }

    private SimpleSubscriber<ICYSuitListModel> createCallback(boolean replace) {
        // Passes false for first-page loads and refreshes, so the grid is fully redrawn. Passes
        // true for next pages, so only the new range is inserted.
        return new SuitPageCallback(this, replace);
    }

    public static ICYSuitSubFragment newInstance(String userId, String tag) {
        if(TextUtils.isEmpty(userId)){
            // An empty userId yields null. SuitPagerAdapter then substitutes a plain BaseFragment.
            return null;
        }
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("tag", tag);
        ICYSuitSubFragment f = new ICYSuitSubFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listRequest.cancel();
    }
}
