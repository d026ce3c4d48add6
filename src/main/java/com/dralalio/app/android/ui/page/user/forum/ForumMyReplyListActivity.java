/*
 * Lists forum replies from a ReplyListLoader in a pull-to-refresh list built on
 * BaseSwipeListActivity. initAdapter passes the loader's dataList and the list view to a
 * ReplyListAdapter, so fetched and displayed replies share one list. Tapping a reply opens the
 * detail page of its thread at that reply's id, after the list position is adjusted for header
 * rows. onEmptyLayoutReady adds a hint view into the empty layout.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.data.ReplyListLoader;
import com.dralalio.app.android.ui.base.activity.BaseSwipeListActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

/**
 * 用户回复的帖子列表
 *
 */
public class ForumMyReplyListActivity extends BaseSwipeListActivity {

    /**
     * Created in initAdapter. getReplyAt, requestData and loadMoreData all read it afterwards.
     */
    private ReplyListLoader replyLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pullRefreshList.getRefreshableView().setDivider(null);
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void initAdapter() {
        if (replyLoader == null) {
            replyLoader = new ReplyListLoader(this);
        }
        if (adapter == null) {
            adapter = new ReplyListAdapter(this, replyLoader.dataList, pullRefreshList.getRefreshableView());
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are subtracted from the position. With two headers, position 2 is the first
        // reply, and any header tap gives a negative index and is ignored.
        int infoPosition = position - pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (infoPosition >= 0) {
            CYZSReply reply = getReplyAt(infoPosition);
            if (reply != null) {
                // Opens the reply's thread at the reply's own id. reply.thread must be non-null at
                // this point, because its threadId is read directly.
                ForumPostDetailActivity.start(this, reply.thread.threadId, reply.replyId);
            }
        }

    }

    private CYZSReply getReplyAt(int position) {
        int count = replyLoader.dataList.size();

        // Returns null for any index outside the list, so such a tap opens nothing.
        return position < 0 || position >= count ? null : replyLoader.dataList.get(position);
    }

    @Override
    protected String getPageUrlPath() {
        return "forumMyReply";
    }

    @Override
    protected void requestData() {
        replyLoader.load(createCallback(replyLoader));
    }

    @Override
    protected void loadMoreData() {
        replyLoader.loadMore(createCallback(replyLoader));
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ForumMyReplyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout view) {
        // The hint view is inflated without a parent, so lp sets its full width and
        // empty_view_height before it is added to the base class's empty layout.
        View placeHolder = layoutInflater.inflate(R.layout.included_empty_view, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.empty_view_height));
        if (placeHolder != null) {
            TextView hint = (TextView) placeHolder.findViewById(R.id.hint);
            hint.setText(R.string.MyReplyListAdapter_empty_hint);
            view.addView(placeHolder, lp);
        }
    }
}
