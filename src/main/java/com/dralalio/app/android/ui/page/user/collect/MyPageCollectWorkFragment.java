/*
 * List of the user's collected stylist works, laid out like the topic tab. initAdapter makes the
 * StyListLoader once with a tip header and a CollectWorkAdapter over its data list, also kept as
 * an IndexCallback. Page loads call the loader's load, loadMore or refresh with a new
 * MyPageCollectWorkRefreshListener each time. onResume shows the header only for an anonymous user
 * with a non-empty list. Clicking a row past the headers opens the work detail screen and sends a
 * tracking event.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.data.StyListLoader;
import com.dralalio.app.android.listener.IndexCallback;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.HashMap;

/**
 * 我的收藏-作品
 */
public class MyPageCollectWorkFragment extends BaseListFragment {

    private String userId;
    StyListLoader workLoader;
    /**
     * The same object as adapter, cast to IndexCallback, so CollectWorkAdapter must implement that
     * interface.
     */
    IndexCallback workAdapter;
    /**
     * Within this class it is only written, and only as false, when the first page is reloaded.
     */
    boolean isLoadingMore;
    private View headerView;
    private View dismissView;
    /**
     * Unlike the topic tab's link, no click listener is attached to it in this class.
     */
    View footerLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            userId = getArguments().getString("extra_user_id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // No dividers and a 10dp bottom padding with clipToPadding off let the last row scroll
        // into the padding.
        refreshListView.getRefreshableView().setDivider(null);
        int paddingBottom = ScreenUtils.dpToPx(10.0F);
        refreshListView.getRefreshableView().setPadding(0, 0, 0, paddingBottom);
        refreshListView.getRefreshableView().setClipToPadding(false);
    }

    @Override
    protected void initAdapter() {
        // The header is added only with the first loader, so rebuilding the adapter does not stack
        // headers.
        if(workLoader == null) {
            workLoader = new StyListLoader(activity, userId);
            addHeader();
        }

        adapter = new CollectWorkAdapter(activity, workLoader.dataList);
        // The cast throws ClassCastException if the adapter does not implement IndexCallback.
        workAdapter = (IndexCallback) adapter;
        workLoader.setDataListener(createDataListener());
    }

    //添加顶部提示
    protected void addHeader() {
        View view = layoutInflater.inflate(R.layout.view_my_page_dismiss_tips, null);
        if(null != view) {
            headerView = view.findViewById(R.id.view_dismiss);
            TextView tipsView = (TextView) headerView.findViewById(R.id.view_dismiss_tips);
            tipsView.setText(R.string.my_collect_works_header_tips);
            dismissView = headerView.findViewById(R.id.view_dismiss_icon);
            refreshListView.getRefreshableView().addHeaderView(view);
        }
    }

    /**
     * Toggles the top header; headerView and dismissView must have been set by addHeader. The
     * dismiss listener is set again on each call.
     */
    void setFooterVisible(boolean open) {
        if(open) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
        dismissView.setOnClickListener(new MyPageCollectWorkClickListener(this));
    }

    @Override
    protected void refreshViewOnUiThread(int type) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: an anonymous user with at least one work sees the header; anyone else has it
        // hidden.
        boolean open = !isAdapterEmpty() && AppContext.isAnoymouseUser();
        setFooterVisible(open);
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout layout) {

    }

    @Override
    protected void onFooterLayoutReady(RelativeLayout footerLayout) {
        View view = layoutInflater.inflate(R.layout.view_my_page_tips, null);
        view.setEnabled(false);
        View imageView = view.findViewById(R.id.image_view);
        AndroidUtils.setBackgroundResourceCompat(imageView, R.drawable.collect_heart);
        TextView tipsView = (TextView) view.findViewById(R.id.tips_view);
        tipsView.setText(R.string.collect_work_footer_tips);
        footerLink = view.findViewById(R.id.link_view);
        footerContainer.addView(view);
    }

    @Override
    protected void fetchFirstPage() {
        ListLoadCallback listener = createLoadListener();
        // All three loads pass false to createLoadTask and differ only in which loader method they
        // call.
        workLoader.load(createLoadTask(workLoader, false, listener));
    }

    @Override
    protected void fetchNextPage() {
        ListLoadCallback listener = createLoadListener();
        workLoader.loadMore(createLoadTask(workLoader, false, listener));
    }

    @Override
    public void reloadFirstPage() {
        // isLoadingMore is cleared before the refresh request is issued.
        isLoadingMore = false;
        ListLoadCallback listener = createLoadListener();
        workLoader.refresh(createLoadTask(workLoader, false, listener));
    }

    private ListLoadCallback createLoadListener() {
        ListLoadCallback listener = new MyPageCollectWorkRefreshListener(this);
        return listener;
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        // A new scroll listener is made on each call, unlike the topic tab, which returns the base
        // scrollListener.
        return new MyPageCollectWorkScrollListener(this);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到作品页面
        int headViewCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        // Header rows are skipped; e.g. with one header, position 1 opens data index 0.
        if(position >= headViewCount) {
            int index = position - headViewCount;
            openWork(index);
        }

    }

    private void openWork(int index) {
        StyListWork work = getWork(index);
        // An out-of-range index gives null, and then neither the detail screen nor the event is
        // triggered.
        if(null != work) {
            StyWorkDetailActivity.start(activity, work.userId, work.workId);
            HashMap<String,String> params = new HashMap<String,String>();
            params.put("postId", work.workId);
            EventStats.trackEventWithType("favoritePost", "", "enterPost","", params);//统计
        }
    }

    private StyListWork getWork(int index) {
        int count = workLoader.dataList.size();
        if(index >= 0 && index < count) {
            return workLoader.dataList.get(index);
        }
        return null;
    }

    public static MyPageCollectWorkFragment newInstance(String userId) {
        // The user id goes in the arguments under extra_user_id, which onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putString("extra_user_id", userId);
        MyPageCollectWorkFragment fragment = new MyPageCollectWorkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
