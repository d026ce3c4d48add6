/*
 * Pages through one user's posts via BaseListActivity hooks. The user id comes from the
 * "view_user_id" extra that start writes. initAdapter builds a ViewUserPostData for that id and a
 * ViewUserPostAdapter over its items. onRefresh and onLoadMore pass a listener from
 * createDataListener. A tapped row opens ForumPostDetailActivity for that post. Pulling works only
 * from the start, and page selection does nothing.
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
import com.dralalio.app.android.adapter.ViewUserPostAdapter;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.data.ViewUserPostData;

/**
 * 查看一个帖子的用户的帖子列表
 */
public class ForumViewUserPostListActivity extends BaseListActivity {

    private ViewUserPostData postData;
    private String viewUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The id is stored before super.onCreate runs. Without the extra it stays null and is
            // passed to ViewUserPostData that way.
            viewUserId = getIntent().getStringExtra("view_user_id");
        }

        super.onCreate(savedInstanceState);

        // After super.onCreate, the inner ListView is fetched and its dividers are removed.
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
        // Each object is created only on the first call. The adapter is given postData.items.
        if (postData == null) {
            postData = new ViewUserPostData(this, viewUserId);
        }

        if (adapter == null) {
            adapter = new ViewUserPostAdapter(this, postData.items);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ListView actualListView = (ListView) listView.getRefreshableView();
        // The header count is subtracted from the click position. With one header, position 1 is
        // post 0, and a tap on the header row is ignored.
        int headerViewsCount = actualListView.getHeaderViewsCount();
        if (position >= headerViewsCount) {
            int pos = position - headerViewsCount;

            CYZSPost post = getPost(pos);
            if (post != null) {
                ForumPostDetailActivity.start(this, post.threadId, "0");
            }
        }
    }

    /**
     * The result stays null unless pos lies in 0..size-1, so rows past the end are skipped.
     */
    private CYZSPost getPost(int pos) {
        CYZSPost cyzsPost = null;
        int postCount = postData.items.size();
        if (pos >= 0 && pos < postCount) {
            cyzsPost = postData.items.get(pos);
        }
        return cyzsPost;
    }

    @Override
    protected void onRefresh() {
        // Relies on postData from initAdapter. The listener from createDataListener is bound to
        // the same holder.
        postData.refresh(createDataListener(postData));
    }

    @Override
    protected void onLoadMore() {
        postData.loadMore(createDataListener(postData));
    }


    /**
     * Unlike ForumViewUserActivity.start, this launches even with a null or empty id.
     */
    public static void start(Context context, String viewUserId) {
        Intent intent = new Intent();
        intent.setClass(context, ForumViewUserPostListActivity.class);
        intent.putExtra("view_user_id", viewUserId);
        context.startActivity(intent);
    }

    @Override
    protected void addTitleBar(RelativeLayout parent) {
        // Inflated with no root, so full width and header_height are applied via explicit params,
        // and the title shows all_user_post.
        View titleView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        if (null != titleView) {
            TextView title = (TextView) titleView.findViewById(R.id.title_txt);
            title.setText(R.string.all_user_post);
            parent.addView(titleView, params);
        }
    }
}
