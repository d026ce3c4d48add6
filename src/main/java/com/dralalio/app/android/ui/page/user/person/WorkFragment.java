/*
 * Shows a user's works in a waterfall list. newInstance stores the user id under extra_user_id and
 * onCreate reads it back. setupAdapter then builds a SuitListDataSource for that id, lazily and
 * once, and an adapter over the source's own data list, so loaded items reach the adapter through
 * that shared list. The first page loads through load and later pages through loadMore. An empty
 * result also tells a hosting PersonalPageActivity to show its empty view.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.SuitListDataSource;
import com.dralalio.app.android.ui.suitlist.SuitWaterfallAdapter;
import com.dralalio.app.android.ui.base.fragment.WaterfallFragment;
import com.dralalio.common.util.AndroidUtils;

// 作品 Fragment，使用瀑布流控件展示
public class WorkFragment extends WaterfallFragment {

    private String userId;

    public static WorkFragment newInstance(String userId) {
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        args.putString("extra_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("extra_user_id");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Both the waterfall view and its inner flow take this id; a lookup by it from an ancestor
        // returns waterfallView, which is checked before its children.
        waterfallView.setId(R.id.sticky_layout_inner_scrollview);
        ((WaterfallFlow) waterfallView.getWaterfallFlow()).setId(R.id.sticky_layout_inner_scrollview);
    }

    @Override
    protected void setupAdapter() {
        ensureDataSource();
        if (adapter == null) {
            adapter = new SuitWaterfallAdapter(activity, dataSource.dataList, 15, "");
        }
    }

    @Override
    protected void loadFirstPage() {
        // Clearing the loaded flag lets loadNextPage page again after a fresh first load.
        setLoaded(false);
        setViewState(2);
        dataSource.load(createLoadCallback(false));
    }

    @Override
    protected void loadNextPage() {
        if (!isLoaded()) {
            dataSource.loadMore(createLoadCallback(true));
        }
    }

    // 确保 DataSource 已经初始化
    protected void ensureDataSource() {
        // loadFirstPage and loadNextPage use dataSource without a null check, so this must have
        // run first.
        if (dataSource == null) {
            dataSource = new SuitListDataSource(userId);
            dataSource.setDataListener(createDataCallback());
        }
    }

    @Override
    protected void onViewsReady() {
        // 加载无数据提示
        View noDataView = layoutInflater.inflate(R.layout.tip_no_data, null);
        noDataView.setEnabled(false);
        AndroidUtils.setBackgroundResourceCompat(noDataView.findViewById(R.id.no_data_img), R.drawable.no_data);
        ((TextView) noDataView.findViewById(R.id.no_data_text)).setText(R.string.empty_txt_social_content);
        emptyLayout.addView(noDataView);
    }

    @Override
    protected void onEmptyState() {
        super.onEmptyState();

        FragmentActivity activity = this.getActivity();
        if (activity == null || !(activity instanceof PersonalPageActivity)) return;
        ((PersonalPageActivity) activity).showEmptyView(true);
    }
}
