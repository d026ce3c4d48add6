/*
 * Lists forum posts from a PostFeedLoader in a pull-to-refresh list built on
 * BaseSwipeListActivity, and opens a post's detail page when one is tapped. initAdapter passes the
 * loader's dataList and the list view to a ForumPostListAdapter, so the data shown and the data
 * fetched are the same list. A click subtracts the header rows from the list position before
 * looking the post up, and onEmptyLayoutReady puts a hint into the empty layout.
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
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.data.PostFeedLoader;
import com.dralalio.app.android.ui.base.activity.BaseSwipeListActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

/**
 * 用户发的帖子列表
 *
 */
public class ForumMyPostListActivity extends BaseSwipeListActivity {

    /**
     * Created in initAdapter. The load, paging and lookup methods all read it afterwards.
     */
    private PostFeedLoader postLoader;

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
        if (postLoader == null) {
            postLoader = new PostFeedLoader(this);
        }
        // Created only once. The adapter also receives the list view, in addition to the loader's
        // list.
        if (adapter == null) {
            adapter = new ForumPostListAdapter(this, postLoader.dataList, pullRefreshList.getRefreshableView());
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come before the data. With one header, position 1 maps to data index 0, and
        // the header itself gives -1, which is skipped.
        int infoPosition = position - pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (infoPosition >= 0) {
            CYZSPost thread = getPostAt(infoPosition);
            if (thread != null) {
                ForumPostDetailActivity.start(this, thread.threadId, "0");
            }
        }
    }

    private CYZSPost getPostAt(int position) {
        int count = postLoader.dataList.size();

        // Returns null for an index outside the list, so the click handler opens nothing.
        return position < 0 || position >= count ? null : postLoader.dataList.get(position);
    }

    @Override
    protected void requestData() {
        postLoader.load(createCallback(postLoader));
    }

    @Override
    protected void loadMoreData() {
        postLoader.loadMore(createCallback(postLoader));
    }

    @Override
    protected String getPageUrlPath() {
        return "forumMyThread";
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ForumMyPostListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout view) {
        // The hint view is inflated without a parent and sized by lp to full width and the
        // empty_view_height dimension before it is added to the base class's empty layout.
        View placeHolder = layoutInflater.inflate(R.layout.included_empty_view, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.empty_view_height));
        if (placeHolder != null) {
            TextView hint = (TextView) placeHolder.findViewById(R.id.hint);
            hint.setText(R.string.MyPostListAdapter_empty_hint);
            view.addView(placeHolder, lp);
        }
    }
}
