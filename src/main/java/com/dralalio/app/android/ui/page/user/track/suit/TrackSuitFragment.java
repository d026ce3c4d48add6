/*
 * Shows a user's suit history as a paged waterfall list. The factory overrides give the base
 * fragment its parts: a TrackSuitAdapter for rows, a TrackSuitDataLoader for pages and a
 * TrackLoadMoreFooterView as the footer. newInstance stores the viewed user id in the arguments,
 * onCreate copies it into userId, and createDataLoader hands that id to the loader.
 * onLoadStateChanged then reads back the adapter and loader the base class keeps.
 */
package com.dralalio.app.android.ui.page.user.track.suit;

import android.graphics.Color;
import android.os.Bundle;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseWaterfallRecyclerFragment;
import com.dralalio.app.android.ui.page.user.track.TrackLoadMoreFooterView;
import com.dralalio.app.android.ui.page.user.track.suit.adapter.TrackSuitAdapter;
import com.dralalio.app.android.ui.page.user.track.suit.data.TrackSuitDataLoader;
import com.dralalio.app.android.widget.loadmore.CYZSLoadMoreAbstractView;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 套装历史fragment
 */
public class TrackSuitFragment extends BaseWaterfallRecyclerFragment {

    /**
     * Id of the user whose history is shown; null until readArguments runs, and an empty string
     * when newInstance was given null.
     */
    private String userId;

    @Override
    protected CYZSLoadMoreAbstractView createLoadMoreView() {
        return createLoadMoreFooter();
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createTrackAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createDataLoader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    public void readArguments() {
        // Needs arguments to be set; for a fragment built with the plain constructor and no
        // setArguments, getArguments() is null and this line throws NullPointerException.
        this.userId = getArguments().getString("viewUserId");
    }

    protected TrackSuitAdapter createTrackAdapter() {
        return new TrackSuitAdapter(getContext(), new ArrayList<CYZSGSuitModel>());
    }

    @Override
    protected int getDividerSpacing() {
        // Reads a dimension resource by its numeric id and returns it as a whole pixel size.
        return getResources().getDimensionPixelSize(2131296444);
    }

    @Override
    protected int getFooterHeight() {
        return getResources().getDimensionPixelSize(2131296442);
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setBackgroundColor(Color.WHITE);
        // A top padding of dpToPx(10) with clipping turned off lets rows scroll up through the
        // padded strip instead of being cut at its edge.
        recyclerView.setPadding(0, ScreenUtils.dpToPx(10f), 0, 0);
        recyclerView.setClipToPadding(false);
    }

    protected TrackSuitDataLoader createDataLoader() {
        // Uses userId as it is at the time of the call, so a loader made before onCreate would get
        // null.
        return new TrackSuitDataLoader(this.userId);
    }

    public static TrackSuitFragment newInstance(String viewUserId) {
        Bundle args = new Bundle();
        // A null id is stored as an empty string, so readArguments never gets null for this key
        // from this factory.
        args.putString("viewUserId", viewUserId == null ? "" : viewUserId);
        TrackSuitFragment fragment = new TrackSuitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLoadStateChanged(boolean status) {
        // The base handling runs first, so the onLoadComplete call below, when made, comes after
        // it.
        super.onLoadStateChanged(status);
        // The casts rely on this class's factories having made a TrackSuitAdapter and a
        // TrackSuitDataLoader. With status false and fewer items than the loader's total, "all
        // loaded" is cleared again (more to load). For example, 20 items shown of 45.
        if (!status && this.adapter != null && (((TrackSuitAdapter)adapter).getItems()).size() < ((TrackSuitDataLoader)this.dataAccessor).getTotalNum()) {
            this.recyclerView.onLoadComplete(isAdapterEmpty(), true);
        }
    }

    protected TrackLoadMoreFooterView createLoadMoreFooter() {
        return new TrackLoadMoreFooterView(getContext());
    }
}
