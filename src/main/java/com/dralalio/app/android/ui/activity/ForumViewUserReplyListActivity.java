/*
 * Pages through one user's replies with BaseListActivity hooks, reading the user id from the
 * "view_user_id" extra that start sets. initAdapter creates a ViewUserReplyData for the id and a
 * ViewUserReplyAdapter over its items. onRefresh and onLoadMore reload or extend it through
 * createDataListener. Tapping a row opens the reply's thread in ForumPostDetailActivity with that
 * reply's id. Pulling works only from the top, and page selection is a no-op.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ViewUserReplyAdapter;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.data.ViewUserReplyData;

/**
 * 查看一个帖子的用户的回复列表
 */
public class ForumViewUserReplyListActivity extends BaseListActivity {
    private ViewUserReplyData replyData;
    private String viewUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Read before super.onCreate. A missing extra leaves viewUserId null, and it is handed
            // to ViewUserReplyData as is.
            viewUserId = getIntent().getStringExtra("view_user_id");
        }

        super.onCreate(savedInstanceState);

        // The inner ListView is looked up after super.onCreate and drawn without dividers.
        ListView actualListView = (ListView) listView.getRefreshableView();
        actualListView.setDivider(null);
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void onPageSelected(int i) {

    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected void initAdapter() {
        // Both null checks make repeated initAdapter calls keep the first data holder and the
        // first adapter, which receives replyData.items.
        if (replyData == null) {
            replyData = new ViewUserReplyData(this, viewUserId);
        }

        if (adapter == null) {
            adapter = new ViewUserReplyAdapter(this, replyData.items);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ListView actualListView = (ListView) listView.getRefreshableView();
        // Header rows count in position, so they are subtracted first. With two headers, position
        // 4 is reply 2, and header taps do nothing.
        int headerViewsCount = actualListView.getHeaderViewsCount();
        if (position >= headerViewsCount) {
            int pos = position - headerViewsCount;

            CYZSReply reply = getReply(pos);
            if (reply != null) {
                // Sends both the parent thread's id and this reply's id, so the detail screen
                // receives both.
                ForumPostDetailActivity.start(this, reply.thread.threadId, reply.replyId);

            }
        }
    }

    /**
     * Any index outside 0..size-1 returns null, so taps on rows past the last item do nothing.
     */
    private CYZSReply getReply(int pos) {
        CYZSReply cyzsReply = null;
        int postCount = replyData.items.size();
        if (pos >= 0 && pos < postCount) {
            cyzsReply = replyData.items.get(pos);
        }
        return cyzsReply;
    }

    @Override
    protected void onRefresh() {
        // Refresh and load-more each build a new listener around replyData. replyData must already
        // exist from initAdapter.
        replyData.refresh(createDataListener(replyData));
    }

    @Override
    protected void onLoadMore() {
        replyData.loadMore(createDataListener(replyData));
    }


    /**
     * No check on the id: a null or empty value is still put in the Intent and the activity is
     * launched.
     */
    public static void start(Context context, String viewUserId) {
        Intent intent = new Intent();
        intent.setClass(context, ForumViewUserReplyListActivity.class);
        intent.putExtra("view_user_id", viewUserId);
        context.startActivity(intent);
    }

    @Override
    protected void addTitleBar(RelativeLayout parent) {
        // The title bar is inflated without a parent and attached with full-width, header_height
        // params, with all_user_reply as its text.
        View titleView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        if (null != titleView) {
            TextView title = (TextView) titleView.findViewById(R.id.title_txt);
            title.setText(R.string.all_user_reply);
            parent.addView(titleView, params);
        }
    }
}
