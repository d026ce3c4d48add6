/*
 * Shows collected forum posts in a pull-to-refresh list and opens a post's detail page when one is
 * tapped. initAdapter creates a PostListLoader and passes its dataList to a ForumPostAdapter, so
 * the loader and the adapter share one list. requestData and loadMoreData fill that list through
 * callbacks made by the base class. A click turns the list position into a data index by
 * subtracting the header rows, then reads the shared list.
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
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.data.PostListLoader;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

/**
 * 用户收藏的帖子列表
 *
 */
public class ForumMyCollocationListActivity extends BaseListActivity {

    /**
     * Created in initAdapter. requestData, loadMoreData and getPostAt all expect it to exist by
     * the time they run.
     */
    private PostListLoader collocationLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the list's default separator lines between rows.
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
        // Each is created only while still null, so repeated calls keep the same loader and
        // adapter, and the adapter keeps pointing at the loader's list.
        if (collocationLoader == null) {
            collocationLoader = new PostListLoader(this);
        }

        if (adapter == null) {
            adapter = new ForumPostAdapter(this, collocationLoader.dataList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views. With one header, a tap at position 3 reads data index
        // 2, and a tap on the header itself gives -1 and is ignored.
        int infoPosition = position - pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (infoPosition >= 0) {
            CYZSPost thread = getPostAt(infoPosition);
            if (thread != null) {
                ForumPostDetailActivity.start(this, thread.threadId, "0");
            }
        }
    }

    private CYZSPost getPostAt(int position) {
        int count = collocationLoader.dataList.size();

        // An index outside the list returns null instead of throwing, so taps past the end of the
        // data do nothing.
        return position < 0 || position >= count ? null : collocationLoader.dataList.get(position);
    }

    @Override
    protected void requestData() {
        collocationLoader.load(createCallback(collocationLoader));
    }

    @Override
    protected void loadMoreData() {
        collocationLoader.loadMore(createCallback(collocationLoader));
    }

    @Override
    protected String getPageUrlPath() {
        return "forumMyCollect";
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ForumMyCollocationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onLoadingLayoutReady(RelativeLayout view) {
        // Inflates the empty-state hint and adds it to the loading layout given by the base class.
        // It is inflated with a null parent, so its size comes from lp: full width and the
        // empty_view_height dimension.
        View placeHolder = layoutInflater.inflate(R.layout.included_empty_view, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.empty_view_height));
        if (placeHolder != null) {
            TextView hint = (TextView) placeHolder.findViewById(R.id.hint);
            hint.setText(R.string.myPraiseArticle_empty_hint);
            view.addView(placeHolder, lp);
        }
    }
}
