/*
 * Shows a user's suits in a waterfall layout, using the user id from its arguments. A
 * CachedSuitListLoader keyed by that id is created on first need and owns the list that the
 * adapter wraps. refreshData reloads from the start, and loadData asks for the next page unless a
 * load is already running. An empty-state view goes into the tip layout, and when the list appears
 * the host's title is made visible if the host is a PersonalPageActivity.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.CachedSuitListLoader;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallFragment;

public class PersonalSuitsListFragment extends BaseWaterfallFragment {

    private String userId;

    public static PersonalSuitsListFragment newInstance(String userId) {
        PersonalSuitsListFragment fragment = new PersonalSuitsListFragment();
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
        pullToRefresh.setId(R.id.waterfall_pull);
        pullToRefresh.getRefreshableView().setId(R.id.waterfall_pull);
    }


    @Override
    protected void initAdapter() {
        // The adapter wraps the loader's dataList, so the loader must exist before the adapter is
        // built.
        ensureDataSource();
        if (adapter == null) {
            adapter = new SuitListAdapter(activity, loader.dataList, 15, "");
        }
    }

    @Override
    protected void refreshData() {
        // Resets the loading flag and switches state before asking the loader to start over.
        // loadData passes true to createDataCallback where this call passes false.
        setLoading(false);
        switchState(2);
        // loader is set by ensureDataSource; it is null if that has not run yet.
        loader.load(createDataCallback(false));
    }

    @Override
    protected void loadData() {
        // Skips the request while a load is running, so repeated calls during a load do not ask
        // for a page twice.
        if (!isLoading()) {
            loader.loadMore(createDataCallback(true));
        }
    }

    protected void ensureDataSource() {
        // Created once; later calls keep the existing loader and its listener.
        if (loader == null) {
            loader = new CachedSuitListLoader(userId);
            loader.setDataListener(createIndexListener());
        }
    }

    @Override
    protected void onInitComplete() {
        View view = layoutInflater.inflate(R.layout.item_personal_page_suits_empty_view, null);
        view.setEnabled(false);
        // The tip text is replaced only for other users; the signed-in user's own page keeps the
        // layout's text. userId must not be null here.
        if (!userId.equals(AppContext.getUser().userId)) {
            TextView tvEmpty = (TextView) view.findViewById(R.id.empty_tip);
            tvEmpty.setText("她还没有留下什么足迹");
        }

        tipLayout.addView(view);
    }

    @Override
    public void onListShown() {
        super.onListShown();
        FragmentActivity host = getActivity();
        // Only a PersonalPageActivity host gets its title shown; any other host is left alone.
        if (host != null && host instanceof PersonalPageActivity) {
            PersonalPageActivity activity = (PersonalPageActivity) host;
            activity.setTitleVisible(true);
        }
    }
}
