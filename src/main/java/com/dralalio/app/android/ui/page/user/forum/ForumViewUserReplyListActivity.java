/*
 * Lists forum replies for the user id passed in the "view_user_id" extra. Tapping a reply opens
 * its thread's detail page at that reply. onCreate reads the id before base setup, initAdapter
 * builds a ReplyDataSource with it, and the data source's dataList is shared with a
 * SimpleReplyListAdapter. Loading, paging and refresh all call the data source with callbacks from
 * createCallback, and start writes the extra that onCreate reads.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.data.ReplyDataSource;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

/**
 * 用户回复的帖子列表
 *
 */
public class ForumViewUserReplyListActivity extends BaseListActivity {

    private String viewUserId;
    private ReplyDataSource replyLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is ready if the base setup calls initAdapter. When
        // the extra is missing, viewUserId stays null and goes to the data source as null.
        if (getIntent() != null) {
            viewUserId = getIntent().getStringExtra("view_user_id");
        }
        super.onCreate(savedInstanceState);
        pullRefreshList.getRefreshableView().setDivider(null);
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void postStatus(int lastVisibleItem) {

    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void initAdapter() {
        // The data source is created only once, bound to the user id held at that moment.
        if (replyLoader == null) {
            replyLoader = new ReplyDataSource(this, viewUserId);
        }

        if (adapter == null) {
            adapter = new SimpleReplyListAdapter(this, replyLoader.dataList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are subtracted first. With one header, position 1 is reply index 0, and a
        // header tap gives -1 and opens nothing.
        int infoPosition = position - pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (infoPosition >= 0) {
            CYZSReply reply = getReplyAt(infoPosition);
            if (reply != null) {
                // reply.thread is dereferenced directly, so every reply in the list must carry its
                // thread.
                ForumPostDetailActivity.start(this, reply.thread.threadId, reply.replyId);
            }
        }

    }

    private CYZSReply getReplyAt(int position) {
        int count = replyLoader.dataList.size();
        // Returns null for an index outside the list, so the click handler does nothing.
        return position < 0 || position >= count ? null : replyLoader.dataList.get(position);
    }

    @Override
    protected void requestData() {
        replyLoader.load(createCallback(replyLoader));
    }

    @Override
    protected void loadMoreData() {
        replyLoader.loadMore(createCallback(replyLoader));
    }

    /**
     * Uses the data source's refresh call instead of the base class's refresh, with a new
     * callback.
     */
    @Override
    public void refresh() {
        replyLoader.refresh(createCallback(replyLoader));
    }

    public static void start(Context context, String viewUserId) {
        Intent intent = new Intent();
        intent.setClass(context, ForumViewUserReplyListActivity.class);
        // The key must match the one read in onCreate for the user id to arrive.
        intent.putExtra("view_user_id", viewUserId);

        context.startActivity(intent);
    }

    @Override
    protected void onLoadingLayoutReady(RelativeLayout view) {
        // The hint view is inflated without a parent, so lp sets its full width and
        // empty_view_height before it is added to the loading layout.
        View placeHolder = layoutInflater.inflate(R.layout.included_empty_view, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.empty_view_height));
        if (placeHolder != null) {
            TextView hint = (TextView) placeHolder.findViewById(R.id.hint);
            hint.setText(R.string.ViewUserReplyAdapter_empty_hint);
            view.addView(placeHolder, lp);
        }
    }

}
