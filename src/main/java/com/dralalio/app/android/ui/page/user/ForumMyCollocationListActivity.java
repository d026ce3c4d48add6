/*
 * Lists the current user's collocation posts, built on the hooks that BaseListActivity calls.
 * initAdapter creates a CollocationDataSource and hands its posts list to the adapter. refreshData
 * and loadMoreData pass the source a callback made by the base class. A tap on a row maps the list
 * position past any header views and opens that post's detail page.
 */
package com.dralalio.app.android.ui.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.data.CollocationDataSource;
import com.dralalio.app.android.ui.activity.BaseListActivity;
import com.dralalio.app.android.ui.activity.ForumPostDetailActivity;

/**
 * 用户个人中心界面-我的美搭
 */
public class ForumMyCollocationListActivity extends BaseListActivity {


    private CollocationDataSource collocationData;

    /**
     * Removes the row dividers; this must come after super.onCreate, which sets up listView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ListView) listView.getRefreshableView()).setDivider(null);
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Pull-to-refresh works only from the top of the list.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void onOrientationChanged(int orientation) {

    }

    @Override
    protected AbsListView.OnScrollListener getOnScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected void initAdapter() {
        // Both objects are created only once, so later calls keep the same source, and the adapter
        // reads the same posts list the source holds.
        if (collocationData == null) {
            collocationData = new CollocationDataSource(this);
        }
        if (adapter == null) {
            adapter = new CollocationAdapter(this, collocationData.posts);
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position includes header views, so they are subtracted. Example: with 1
        // header, position 3 gives post index 2, and a tap on the header itself is ignored.
        int headerCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
        if (position >= headerCount) {
            CYZSPost post = getPostAt(position - headerCount);
            if (post != null) {
                ForumPostDetailActivity.start(this, post.threadId, "0");
            }
        }
    }

    /**
     * Returns null for an index outside the posts list instead of throwing.
     */
    private CYZSPost getPostAt(int index) {
        final int size = collocationData.posts.size();
        if (index < 0 || index >= size) {
            return null;
        }
        return collocationData.posts.get(index);
    }

    @Override
    protected void refreshData() {
        // The callback comes from the base class, which applies the result to the list.
        collocationData.refresh(createCallback(collocationData));
    }

    @Override
    protected void loadMoreData() {
        collocationData.loadMore(createCallback(collocationData));
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ForumMyCollocationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void addTitleView(RelativeLayout btnLayout) {
        // Inflated with no parent, so its size is set by the params below: full width, and the
        // header_height dimension as height.
        View settingBtn = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams buttonLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.header_height));
        if (settingBtn != null) {
            TextView title = (TextView) settingBtn.findViewById(R.id.title_txt);
            title.setText(R.string.all_my_collocation);
            btnLayout.addView(settingBtn, buttonLp);
        }
    }
}
