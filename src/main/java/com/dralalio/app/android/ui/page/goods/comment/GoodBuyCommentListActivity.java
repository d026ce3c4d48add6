/*
 * A single-column comment list for one goods item, launched with the item id and optional comment
 * statistics. The create* overrides supply the adapter, a CommentMoreRequest for the item as the
 * data model, and a footer view kept in loadMoreView. After a first-page result, onLoadResult adds
 * the tab header once and updates the footer from the request's pageNum and commentMore. If six or
 * fewer comments have loaded, it also requests more data straight away. CommentTabListener
 * switches tabs by changing the request's page number and refreshing.
 */
package com.dralalio.app.android.ui.page.goods.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseGridRecyclerActivity;
import com.dralalio.app.android.ui.page.goods.detail.comment.CommentMoreRequest;
import com.dralalio.app.android.ui.page.goods.detail.extra.CommentListAdapter;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailCommentStatisticsModel;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsCommentLoadMoreView;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsCommentTabLay;
import com.dralalio.app.android.widget.loadmore.CYZSLoadMoreAbstractView;

import java.util.ArrayList;

public class GoodBuyCommentListActivity extends BaseGridRecyclerActivity {

    private String goodId;

    private GoodsCommentLoadMoreView loadMoreView;

    private GoodsCommentTabLay commentTab;
    private GoodsDetailCommentStatisticsModel commentStats;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createCommentAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createCommentMoreRequest();
    }

    @Override
    protected CYZSLoadMoreAbstractView createLoadMoreView() {
        return createCommentLoadMoreView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so goodId and commentStats are already set for
        // any create* override called while the base class starts.
        initExtras();
        super.onCreate(savedInstanceState);
    }

    private void initExtras() {
        goodId = getIntent().getStringExtra("good_id");
        // This may be null when the launcher passed no statistics; addCommentTab handles that
        // case.
        commentStats = getIntent().getParcelableExtra("extra_comment_statistics");
    }

    protected CommentListAdapter createCommentAdapter() {
        return new CommentListAdapter(this, new ArrayList<>());
    }

    protected CommentMoreRequest createCommentMoreRequest() {
        return new CommentMoreRequest(this, goodId, 0);
    }

    @Override
    protected int getColumnCount() {
        return 1;
    }

    @Override
    protected int getItemSpacing() {
        return 0;
    }

    @Override
    protected void onLoadResult(boolean isLoadMore, DataMessage messageInfo) {

        // Only first-page results set up the header and footer; load-more results change nothing
        // here.
        if (!isLoadMore) {
            addCommentTab();
            bindLoadMoreLists();

            // For example, a first result leaving 4 comments in dataList calls loadMoreData at
            // once, while 7 comments do not.
            if (((CommentMoreRequest) dataModel).dataList.size() <= 6) {
                loadMoreData();
            }
        }
    }

    private void bindLoadMoreLists() {
        // The footer state follows the request's current page number, which CommentTabListener
        // changes when a tab is selected.
        loadMoreView.setState(((CommentMoreRequest) dataModel).pageNum);
        loadMoreView.bind(((CommentMoreRequest) dataModel).commentMore);
    }

    private void addCommentTab() {
        // It returns early if the tab already exists, so repeated first-page results add only one
        // header. It also returns early when the statistics report zero or fewer comments. Missing
        // statistics do not stop the tab from being built.
        if (commentTab != null || (commentStats != null && commentStats.commentCount <= 0)) {
            return;
        }

        commentTab = new GoodsCommentTabLay(this);
        if (commentStats == null) {
            // Without statistics, the tab binds a freshly built, empty statistics model.
            commentTab.bindCounts(new GoodsDetailCommentStatisticsModel());
        } else {
            commentTab.bindCounts(commentStats);
        }
        commentTab.setCurrentTab(0);
        // Tab changes go to CommentTabListener, which sets the page number and refreshes the list.
        commentTab.setListener(new CommentTabListener(this));

        recyclerView.addHeaderView(commentTab, true);
    }

    @Override
    protected void setupTopLayout(RelativeLayout parent) {
        // The view is inflated without a parent, so its size comes from the layoutParams given to
        // addView.
        View view = layoutInflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(2131296413));
        if (view != null) {

            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(2131231930);
            parent.addView(view, layoutParams);
        }
    }

    protected GoodsCommentLoadMoreView createCommentLoadMoreView() {
        loadMoreView = new GoodsCommentLoadMoreView(this);
        return loadMoreView;
    }

    @Override
    public boolean isAdapterEmpty() {
        // Before the first load this uses the base check. After that it always reports non-empty,
        // even when the list has no items.
        return !hasLoadedOnce ? super.isAdapterEmpty() : false;
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return false;
    }

    public static void start(Context context, String goodId, GoodsDetailCommentStatisticsModel commentStats) {
        // A null or empty id skips the launch. commentStats may be null and is passed on as it is.
        if (!TextUtils.isEmpty(goodId)) {
            Intent intent = new Intent(context, GoodBuyCommentListActivity.class);
            intent.putExtra("good_id", goodId);
            intent.putExtra("extra_comment_statistics", commentStats);
            context.startActivity(intent);
        }
    }
}
