/*
 * Shows the goods of one series in a grid, fetched page by page through an ICYSeriesLoader built
 * from the user and series ids in the arguments. Pull-to-refresh is off. A fresh (non-append) load
 * scrolls back to the top, reports the loaded series model to the listener and applies its aspect
 * ratio to the adapter. A failed request reports whether the list is empty. loadPage lets the
 * host's tab bar switch the loader's page value and fetch again.
 */
package com.dralalio.app.android.ui.page.icy.series;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataCallback2;
import com.dralalio.app.android.ui.suitlist.GoodsGridAdapter;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.base.list.GridListFragment;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class ICYSeriesListFragment extends GridListFragment {
    private String userId;
    private String seriesId;

    private ICYSeriesListener listener;

    @Override
    protected RecyclerListAdapter createAdapter() {
        return createSeriesAdapter();
    }

    @Override
    protected DataCallback2 createDataAccessor() {
        return createLoader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
		// The ids must be read first because createLoader passes them to the loader.
		readArguments();
        super.onActivityCreated(savedInstanceState);
    }
    
    protected GoodsGridAdapter createSeriesAdapter() {
        GoodsGridAdapter adapter = new GoodsGridAdapter(activity, new ArrayList<>());
		adapter.setIndexAndTag(43,"5");
        return adapter;
    }

    private void readArguments() {
        userId = AndroidUtils.getStringOrDefault(getArguments(),"collectionStoreUserId","");
		seriesId = AndroidUtils.getStringOrDefault(getArguments(),"seriesId","");
    }

    protected ICYSeriesLoader createLoader() {
        return new ICYSeriesLoader(userId,seriesId);
    }

    @Override
    protected int setupRecyclerView() {
        // 10f / 2 is 5 dp, converted to pixels for the screen density.
        return ScreenUtils.dpToPx(10f / 2);
    }

    @Override
    protected int getItemSpacing(){
        return 0;
    }

    @Override
    protected int setupLayouts() {
        return ScreenUtils.dpToPx(10f / 2);
    }

    @Override
    protected boolean onStateStart() {
        return true;
    }

    /**
     * Requires dataAccessor to be the ICYSeriesLoader made by createLoader. The value given, a tab
     * position from TabSelectListener, becomes the loader's currentPage query value.
     */
    public void loadPage(int page) {
        ((ICYSeriesLoader) dataAccessor).setCurrentPage(page);
        setState(2);
        fetchData();
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void onEmptyLayout(RelativeLayout parentLayout) {
        View emptyView = layoutInflater.inflate(R.layout.tip_no_data, null);
        AndroidUtils.setBackgroundResourceCompat(emptyView.findViewById(R.id.no_data_img), R.drawable.no_data);
        TextView textView = (TextView) emptyView.findViewById(R.id.no_data_text);
        textView.setText(R.string.tip_empty_data);
        parentLayout.addView(emptyView);
    }

    @Override
    protected void onLoadStarted(boolean append) {
        super.onLoadStarted(append);
        if(!append){
            // Only a fresh load resets the scroll position, so appended pages keep the user's
            // place.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void onRequestFailed() {
        super.onRequestFailed();
        if (listener != null) {
            // The host uses this emptiness flag to decide whether to show its empty state.
            listener.onLoadingChanged(isListEmpty());
        }
    }

    @Override
    protected void onLoadStateChanged(boolean append) {
        super.onLoadStateChanged(append);
        if (!append) {
            if (listener != null) {
                // The cast holds because the loader's createListModel returns an
                // ICYSeriesListModel. The adapter ratio is set even when no listener is attached.
                listener.onSeriesLoaded((ICYSeriesListModel) ((ICYSeriesLoader) dataAccessor).dataModel);
            }
            ((GoodsGridAdapter) adapter).setRatio(((ICYSeriesListModel)(((ICYSeriesLoader) dataAccessor).dataModel)).aspectRatio);
        }
    }

    @Override
    protected void scrollToTop() {
        // Instead of scrolling, this only calls onSave, and only when the host activity is an
        // ICYSeriesActivity.
        if (activity instanceof ICYSeriesActivity) {
            ((ICYSeriesActivity) activity).onSave();
        }
    }

    public void setListener(ICYSeriesListener listener) {
        this.listener = listener;
    }

    public static ICYSeriesListFragment newInstance(String userId,String seriesId){
        ICYSeriesListFragment fragment = new ICYSeriesListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("collectionStoreUserId", userId);
		bundle.putString("seriesId",seriesId);
		fragment.setArguments(bundle);
		return fragment;
    }
}
