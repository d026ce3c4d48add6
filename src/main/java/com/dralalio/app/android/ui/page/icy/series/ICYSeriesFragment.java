/*
 * Shows the goods of one series as a grid that loads page by page. The ids come from the fragment
 * arguments and go into a SeriesListLoader. After each load, the fragment tells its
 * SeriesListCallback whether the list is empty and passes it the loaded ICYSeriesListModel, whose
 * aspect ratio also sizes the grid images. A tab change calls setPage, which stores the tab index
 * on the loader and reloads.
 */
package com.dralalio.app.android.ui.page.icy.series;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.GoodsModelAdapter;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseGridRecyclerFragment;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 图册详情页的Fragment
 */
public class ICYSeriesFragment extends BaseGridRecyclerFragment {

    private String userId;
    private String seriesId;
    private SeriesListCallback listener;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createGoodsAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createLoader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The arguments are read before the base setup, so the ids are set before createLoader
        // copies them into the loader, if the base class builds it there.
        readArguments();
        super.onActivityCreated(savedInstanceState);
    }

    protected GoodsModelAdapter createGoodsAdapter() {
        GoodsModelAdapter adapter = new GoodsModelAdapter(activity, new ArrayList<>());
        adapter.setSortParams(43, "5");
        return adapter;
    }

    private void readArguments() {
        // A missing argument or key becomes an empty string, not null.
        userId = AndroidUtils.getStringOrDefault(getArguments(), "collectionStoreUserId", "");
        seriesId = AndroidUtils.getStringOrDefault(getArguments(), "seriesId", "");
    }

    protected SeriesListLoader createLoader() {
        return new SeriesListLoader(userId, seriesId);
    }

    /**
     * The index is used as the loader's page value; setState(2) is applied before loadNewerData
     * starts the reload.
     */
    public void setPage(int page) {
        ((SeriesListLoader) dataAccessor).setPage(page);
        setState(2);
        loadNewerData();
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout container) {
        View empty = layoutInflater.inflate(R.layout.layout_icy_series_empty, null);
        AndroidUtils.setBackgroundResourceCompat(empty.findViewById(R.id.rootBack), R.drawable.icy_empty_bg);
        TextView textView = (TextView) empty.findViewById(R.id.emptyText);
        textView.setText(R.string.text_icy_series_error);
        container.addView(empty);
    }

    @Override
    protected void onHasMoreChanged(boolean hasMore) {
        super.onHasMoreChanged(hasMore);
        // When no more pages remain, the list jumps back to its first item.
        if (!hasMore) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void onAfterDataLoaded() {
        super.onAfterDataLoaded();
        if (listener != null) {
            // The pager callback uses this emptiness flag to choose between state 1 and state 0.
            listener.onLoadingChanged(isAdapterEmpty());
        }
    }

    @Override
    protected void onLoadStateChanged(boolean loading) {
        super.onLoadStateChanged(loading);
        // Runs only when loading has finished; the listener gets the loader's model first, then
        // the adapter takes the image aspect ratio from the same model.
        if (!loading) {
            if (listener != null) {
                listener.onListLoaded((ICYSeriesListModel) ((SeriesListLoader) dataAccessor).dataModel);
            }

            ((GoodsModelAdapter) adapter).setImageRatio(((ICYSeriesListModel) ((SeriesListLoader) dataAccessor).dataModel).aspectRatio);
        }
    }

    public void setListener(SeriesListCallback seriesListener) {
        listener = seriesListener;
    }

    @Override
    protected int getFooterHeight() {
        return 0;
    }

    @Override
    protected int getDividerSpacing() {
        return ScreenUtils.dpToPx(5);
    }

    @Override
    protected int getHeaderHeight() {
        return ScreenUtils.dpToPx(5);
    }

    @Override
    protected boolean isDividerVisible() {
        return true;
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return false;
    }

    /**
     * Only reaches the top when hosted by ICYSeriesActivity, which scrolls the pager layout; in
     * any other host it does nothing.
     */
    @Override
    protected void scrollToTop() {
        if (activity instanceof ICYSeriesActivity) {
            ((ICYSeriesActivity) activity).scrollToTop();
        }
    }

    /**
     * Uses the same argument keys that readArguments reads.
     */
    public static ICYSeriesFragment newInstance(String userId, String seriesId) {
        ICYSeriesFragment fragment = new ICYSeriesFragment();
        Bundle data = new Bundle();
        data.putString("collectionStoreUserId", userId);
        data.putString("seriesId", seriesId);
        fragment.setArguments(data);
        return fragment;
    }
}
