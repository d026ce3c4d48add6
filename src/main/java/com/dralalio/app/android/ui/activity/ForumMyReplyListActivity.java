/*
 * Lists the replies held by MyReplyData in a swipe-menu list through the BaseSwipeListActivity
 * hooks. setupAdapter creates the data holder and a MyReplyAdapter over its items. requestData and
 * requestMore refresh or extend it through createDataListener. Tapping a reply opens its thread in
 * ForumPostDetailActivity together with that reply's id. Pulling works only from the start of the
 * list.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.MyReplyAdapter;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.data.MyReplyData;

/**
 * 我的回复
 */
public class ForumMyReplyListActivity extends BaseSwipeListActivity {

    private MyReplyData replyData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, the divider of the inner SwipeMenuListView is cleared.
        SwipeMenuListView swipeMenuListView = (SwipeMenuListView) listView.getRefreshableView();
        swipeMenuListView.setDivider(null);
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void setupAdapter() {
        // The holder and the adapter are each created only once, however often setupAdapter runs.
        // The adapter receives replyData.items.
        if (replyData == null) {
            replyData = new MyReplyData(this);
        }

        if (adapter == null) {
            adapter = new MyReplyAdapter(this, replyData.items, (SwipeMenuListView) listView.getRefreshableView());
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SwipeMenuListView swipeMenuListView = (SwipeMenuListView) listView.getRefreshableView();
        // The adapter position counts header rows, so the header count is subtracted first. With
        // two headers, position 2 is reply 0, and positions 0 and 1 are ignored.
        int headerViewsCount = swipeMenuListView.getHeaderViewsCount();

        if (position >= headerViewsCount) {
            int pos = position - headerViewsCount;
            CYZSReply reply = getReply(pos);
            if (reply != null) {
                // Passes the thread id of the reply's parent thread and the reply's own id, so the
                // detail screen gets both.
                ForumPostDetailActivity.start(this, reply.thread.threadId, reply.replyId);
            }
        }
    }

    /**
     * Any index below 0 or at or beyond the list size yields null, and onItemClick then does
     * nothing.
     */
    private CYZSReply getReply(int pos) {
        int replyCount = replyData.items.size();
        if (pos >= 0 && pos < replyCount) {
            return replyData.items.get(pos);
        }
        return null;
    }

    @Override
    protected void requestData() {
        // Both loads build their listener around replyData using createDataListener.
        replyData.refresh(createDataListener(replyData));
    }

    @Override
    protected void requestMore() {
        replyData.loadMore(createDataListener(replyData));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ForumMyReplyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout parent) {
        // Inflated without a root, so the layout params are supplied here: full width,
        // header_height tall, with the all_my_reply string as the title.
        View titleView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        if (null != titleView) {
            TextView title = (TextView) titleView.findViewById(R.id.title_txt);
            title.setText(R.string.all_my_reply);
            parent.addView(titleView, params);
        }
    }

}
