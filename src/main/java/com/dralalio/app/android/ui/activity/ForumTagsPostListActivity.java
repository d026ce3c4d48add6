/*
 * Shows posts for a set of tags, drawn from TagsPostData in a list that can be pulled from both
 * ends. Tags arrive as a string list under "extra_tags" or as one string under "extra_tags_str",
 * and initAdapter uses the string whenever it is non-empty. start passes only the string and does
 * nothing when it is empty. Item clicks and page selection have no effect here.
 */
package com.dralalio.app.android.ui.activity;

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
import com.dralalio.app.android.adapter.TagsPostAdapter;
import com.dralalio.app.android.data.TagsPostData;

import java.util.ArrayList;

/**
 * 帖子列表-标签适用
 */
public class ForumTagsPostListActivity extends BaseListActivity {

    /**
     * Starts empty and is filled only from the "extra_tags" extra, so with no extras setTags
     * receives an empty list.
     */
    private ArrayList<String> tags = new ArrayList<String>();
    TagsPostData tagsData;
    private String tagsStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tag extras are stored before super.onCreate runs. A null intent or a missing extra
        // leaves tags empty and tagsStr null.
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> tagList = intent.getStringArrayListExtra("extra_tags");
            if (tagList != null) {
                tags.addAll(tagList);
            }
            tagsStr = intent.getStringExtra("extra_tags_str");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addTitleBar(RelativeLayout parent) {
        View titleView = inflater.inflate(R.layout.title_has_back_share_cart_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        if (null != titleView) {
            TextView title = (TextView) titleView.findViewById(R.id.title_txt);
            title.setText(R.string.cyzs_forum);
            // The share button gets a TagsShareClickListener bound to this activity.
            titleView.findViewById(R.id.share_btn).setOnClickListener(new TagsShareClickListener(this));
            parent.addView(titleView, params);
        }
    }

    @Override
    protected void initAdapter() {
        // tagsData is created only together with the adapter. onRefresh and onLoadMore dereference
        // tagsData, so they depend on initAdapter having already run.
        if (adapter == null) {
            tagsData = new TagsPostData(this);
            // An Intent carrying only the list leaves tagsStr null, so isEmpty is true and
            // setTags(tags) is used. Any non-empty string wins over the list.
            if (TextUtils.isEmpty(tagsStr)) {
                tagsData.setTags(tags);
            } else {
                tagsData.setTagsString(tagsStr);
            }
            adapter = new TagsPostAdapter(this, tagsData.items);
        }
    }

    /**
     * Taps on rows are ignored.
     */
    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onRefresh() {
        tagsData.refresh(createDataListener(tagsData));
    }

    @Override
    protected void onLoadMore() {
        tagsData.loadMore(createDataListener(tagsData));
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        // BOTH enables pulling at the top to refresh and at the bottom to load more.
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected void onPageSelected(int position) {

    }

    /**
     * A null or empty tag string means no activity is started, silently.
     */
    public static void start(Context context, String tagsStr) {
        if (!TextUtils.isEmpty(tagsStr)) {
            Intent intent = new Intent(context, ForumTagsPostListActivity.class);
            intent.putExtra("extra_tags_str", tagsStr);
            context.startActivity(intent);
        }
    }

}
