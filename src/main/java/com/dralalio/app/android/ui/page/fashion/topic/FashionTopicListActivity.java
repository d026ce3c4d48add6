/*
 * Hot-topics list screen: a pull-to-refresh list whose FashionTopicAdapter is built on a
 * TopicDetailLoader's dataList. It overrides the base class hooks. onTitleLayoutReady adds a plain
 * title bar, initAdapter builds the loader and adapter once, and requestData, loadMoreData and
 * refresh all go through that loader.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.TopicDetailLoader;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;

public class FashionTopicListActivity extends BaseListActivity {

    private TopicDetailLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView lv = pullRefreshList.getRefreshableView();
        // A zero divider height together with a null divider removes the row separators.
        lv.setDividerHeight(0);
        lv.setDivider(null);
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout parent) {
        View titleView = layoutInflater.inflate(R.layout.title_right_gone, null);
        // The title is full width and title_height tall, with a bottom margin of
        // fashion_divider_height under it.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.title_height));
        titleParams.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.fashion_divider_height));
        // If inflation gives null, the title layout is left empty.
        if (titleView != null) {
            TextView titleText = (TextView) titleView.findViewById(R.id.main_title);
            titleText.setText(R.string.hot_topic);
            titleLayout.addView(titleView, titleParams);
        }
    }

    @Override
    protected void initAdapter() {
        // The null check keeps the loader and adapter from being recreated on later calls.
        if (adapter == null) {
            loader = new TopicDetailLoader(this);
            adapter = new FashionTopicAdapter(this, loader.dataList);
        }
    }

    /**
     * Left empty because FashionTopicAdapter attaches a click listener to each row's titleLayout.
     */
    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void requestData() {
        // loader is set only in initAdapter, so it must run before these calls.
        loader.load(createCallback(loader));
    }

    @Override
    protected void loadMoreData() {
        loader.loadMore(createCallback(loader));
    }

    @Override
    public void refresh() {
        loader.refresh(createCallback(loader));
    }

    public static void start(Context context) {
        // Opens the list with no extras.
        Intent intent = new Intent(context, FashionTopicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "topicList";
    }
}
