/*
 * Lists forum posts filtered by tags, using a ManualListLoader whose dataList feeds a
 * ForumPostAdapter. The tag filter comes from the launching Intent, either as one string or as a
 * list of ids. onCreate reads both before the base class starts, and initAdapter decides which one
 * the loader gets. Load, load-more and refresh all go through the same tagLoader. The title bar's
 * right button passes sharing to ForumTagsShareListener, which reads the loader's share info.
 */
package com.dralalio.app.android.ui.page.forum.tags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.forum.ForumPostAdapter;
import com.dralalio.app.android.ui.page.manual.ManualListLoader;

import java.util.ArrayList;

public class ForumTagsPostListActivity extends BaseListActivity {

    /**
     * This is package-private so ForumTagsShareListener can read its shareInfo. It stays null
     * until initAdapter creates it.
     */
    ManualListLoader tagLoader;

    private ArrayList<String> tags = new ArrayList<String>();
    private String tagString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> tagIds = intent.getStringArrayListExtra("extra_tags");
            // The id list extra is optional; when it is absent, tags stays empty.
            if (tagIds != null) {
                tags.addAll(tagIds);
            }
            tagString = intent.getStringExtra("extra_tags_str");
        }

        // It is assigned before super.onCreate runs, so the value is already set during the base
        // class's creation work.
        queryParams = "tagIds=" + tagString;

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout mTitlebarLayout) {
        // The view is inflated without a parent, so its size comes only from the layoutParams
        // passed to addView below.
        View view = layoutInflater.inflate(R.layout.title_has_back_share_cart_btn, null);
        if (view != null) {

            // The view spans the full width, and its height comes from a dimension resource.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) resources.getDimension(2131296413));
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(R.string.cyzs_forum);

            View rightLayout = view.findViewById(R.id.right_layout);
            // The listener reads tagLoader when the button is clicked, not when it is attached
            // here.
            rightLayout.setOnClickListener(new ForumTagsShareListener(this));
            mTitlebarLayout.addView(view, layoutParams);
        }
    }

    @Override
    protected void initAdapter() {
        if (adapter == null) {
            tagLoader = new ManualListLoader(this);
            // A non-empty single tag string wins; otherwise the id list from extra_tags is used,
            // and that list may be empty.
            if (TextUtils.isEmpty(tagString)) {
                tagLoader.addTagIds(tags);
            } else {
                tagLoader.setTagId(tagString);
            }
            adapter = new ForumPostAdapter(this, tagLoader.dataList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    protected void requestData() {
        tagLoader.load(createCallback(tagLoader));
    }


    @Override
    protected void loadMoreData() {
        tagLoader.loadMore(createCallback(tagLoader));
    }

    @Override
    public void refresh() {
        tagLoader.refresh(createCallback(tagLoader));
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void postStatus(int index) {
    }

    public static void start(Context context, String tagStr) {
        // A null or empty tag string makes this do nothing. This method never sets extra_tags, so
        // launches through it always take the setTagId branch of initAdapter.
        if (!TextUtils.isEmpty(tagStr)) {
            Intent intent = new Intent(context, ForumTagsPostListActivity.class);
            intent.putExtra("extra_tags_str", tagStr);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "forumTag";
    }
}
