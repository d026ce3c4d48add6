/*
 * Fragment that shows a waterfall list of suits filtered by tag ids. newInstance puts the ids in
 * the arguments bundle, and onCreate copies them into tagIds. setupAdapter then builds a
 * SuitManualDataSource from those ids, starting at page 1, and hands its dataList to a
 * SuitWaterfallAdapter. The first and later pages load through the data source's refresh and
 * loadMore with callbacks from the base class, and pulling is allowed only from the start.
 */
package com.dralalio.app.android.ui.page.manual;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.suitlist.SuitWaterfallAdapter;
import com.dralalio.app.android.ui.base.fragment.WaterfallFragment;
import com.dralalio.common.util.AndroidUtils;

import java.util.ArrayList;

public class ManualTagFragment extends WaterfallFragment {


    /**
     * Bundle key shared by newInstance, which writes the id list, and onCreate, which reads it.
     */
    public static String tagIdsArg = "tag_ids";


    private ArrayList<String> tagIds = new ArrayList<>();


    public static ManualTagFragment newInstance(ArrayList<String> ids) {

        Bundle args = new Bundle();

        args.putStringArrayList(tagIdsArg, ids);

        ManualTagFragment fragment = new ManualTagFragment();

        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        Bundle args = getArguments();

        if (args != null) {

            ArrayList<String> array = args.getStringArrayList(tagIdsArg);

            // If there are no arguments or no list, tagIds stays empty rather than null.
            if (array != null) tagIds.addAll(array);
        }
    }


    @Override
    protected void setupAdapter() {

        // The data source and adapter are built only once, so the keywords are added a single time
        // even if setupAdapter runs again.
        if (adapter == null) {

            dataSource = new SuitManualDataSource(activity);

            ((SuitManualDataSource) dataSource).setPageNumber(1);

            ((SuitManualDataSource) dataSource).addKeywords(tagIds);

            adapter = new SuitWaterfallAdapter(activity, dataSource.dataList);
        }
    }


    @Override
    protected void onHeaderAdded(RelativeLayout header) {

    }


    @Override
    protected void onViewsReady() {

        if (emptyLayout != null) {

            // Inflates the no-data image and text that the empty layout shows when the list has
            // nothing in it.
            View child = layoutInflater.inflate(R.layout.tip_no_data, null);

            AndroidUtils.setBackgroundResourceCompat(child.findViewById(R.id.no_data_img), R.drawable.no_data);
            ((TextView) child.findViewById(R.id.no_data_text)).setText(R.string.tip_empty_data);
            emptyLayout.addView(child);
        }
    }


    @Override
    protected void loadFirstPage() {

        // The false flag marks a first-page load, while loadNextPage passes true for later pages.
        dataSource.refresh(createLoadCallback(false));
    }


    @Override
    protected void showPullUpdateCount(int count) {

    }


    @Override
    protected void loadNextPage() {

        dataSource.loadMore(createLoadCallback(true));
    }


    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {

        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }
}
