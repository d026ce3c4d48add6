/*
 * Shows a waterfall list of suits filtered by the tag ids from the fragment arguments. onCreate
 * copies the ids. initAdapter builds a ManualSuitLoader with category 1 and those ids as keywords,
 * then binds a SuitListAdapter to the loader's data list. loadData and refreshData ask that loader
 * for more items or a reload. Pulling to refresh works only from the start of the list.
 */
package com.dralalio.app.android.ui.page.manual;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallFragment;
import com.dralalio.common.util.AndroidUtils;

import java.util.ArrayList;

/**
 * Class Comment  : 单品搭配，详情列表，最终Fragment
 */
public class SuitManualDetailWaterFallFragment extends BaseWaterfallFragment {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    public static String TAG_IDS = "tag_ids";
    /**
     * Filled in onCreate; the loader is handed these ids when initAdapter first builds it.
     */
    private ArrayList<String> tagIds = new ArrayList<String>();

    public static SuitManualDetailWaterFallFragment newInstance(ArrayList<String> tagIds) {
        Bundle args = new Bundle();
        args.putStringArrayList(TAG_IDS, tagIds);

        SuitManualDetailWaterFallFragment fragment = new SuitManualDetailWaterFallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            ArrayList<String> tags = args.getStringArrayList(TAG_IDS);
            if (tags != null) {
                tagIds.addAll(tags);
            }
        }
    }

    @Override
    protected void initAdapter() {
        // The guard keeps the loader and adapter from being rebuilt once they exist, so a second
        // call keeps the loaded data.
        if (adapter == null) {
            loader = new ManualSuitLoader(activity);
            ((ManualSuitLoader) loader).setCategoryId(1);
            ((ManualSuitLoader) loader).addKeywords(tagIds);
            adapter = new SuitListAdapter(activity, loader.dataList);
        }
    }

    /**
     * Left empty, so no extra content is added to the container.
     */
    @Override
    protected void setupContentLayout(RelativeLayout contentContainer) {

    }

    @Override
    protected void onInitComplete() {
        // The local emptyView below shadows the field; this.emptyView is the container it is added
        // to, and it must be a ViewGroup.
        if (emptyView != null) {
            View emptyView = layoutInflater.inflate(R.layout.widget_suit_empty, null);
            AndroidUtils.setBackgroundResourceCompat(emptyView.findViewById(R.id.add_layout), R.drawable.trends_bg);
            ((TextView) emptyView.findViewById(R.id.text_efficacy)).setText(R.string.s_suit_list_empty_tag);
            ((ViewGroup) this.emptyView).addView(emptyView);
        }
    }

    @Override
    protected void loadData() {
        // Asks the loader for the next page through loadMore.
        loader.loadMore(createDataCallback(false));
    }

    @Override
    protected void refreshData() {
        // refresh passes true and loadNextPage passes false to createRequestCallback.
        loader.refresh(createDataCallback(true));
    }

    /**
     * Left empty, so no count is shown after a pull refresh.
     */
    @Override
    protected void showPullUpdateCount(int size) {

    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        // Only a pull down from the top of the list triggers a refresh.
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }

}
