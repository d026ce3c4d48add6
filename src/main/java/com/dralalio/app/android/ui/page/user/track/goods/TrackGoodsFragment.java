/*
 * Shows one user's footprint goods in a grid list: the base fragment asks for a footer, an adapter
 * and a data loader through the create hooks, and this class answers with TrackLoadMoreFooterView,
 * GoodsAdapter and TrackGoodsListLoader. The user id travels from newInstance through the
 * arguments bundle into readArguments during onCreate, and from there into the loader.
 */
package com.dralalio.app.android.ui.page.user.track.goods;

import android.graphics.Color;
import android.os.Bundle;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseGridRecyclerFragment;
import com.dralalio.app.android.ui.page.user.track.TrackLoadMoreFooterView;
import com.dralalio.app.android.ui.page.user.track.goods.adapter.GoodsAdapter;
import com.dralalio.app.android.ui.page.user.track.goods.loader.TrackGoodsListLoader;
import com.dralalio.app.android.widget.loadmore.CYZSLoadMoreAbstractView;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 用户足迹单品页
 */
public class TrackGoodsFragment extends BaseGridRecyclerFragment{
    private String viewUserId;

    @Override
    protected CYZSLoadMoreAbstractView createLoadMoreView() {
        return createLoadMoreFooter();
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createGoodsAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        // The loader copies viewUserId when it is built, so this hook must run after onCreate has
        // read the arguments, or the loader gets null.
        return createLoader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setBackgroundColor(Color.WHITE);
        // A 10dp top padding with clipToPadding off lets the first row start below a gap while
        // items still scroll through that gap.
        recyclerView.setPadding(0, ScreenUtils.dpToPx(10.0F),0,0);
        recyclerView.setClipToPadding(false);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // newInstance always sets the arguments; a fragment created without it has null arguments
        // and this call throws.
        viewUserId = arguments.getString("viewUserId");
    }

    protected GoodsAdapter createGoodsAdapter() {
        return new GoodsAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected int getDividerSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.card_space);
    }

    @Override
    protected int getFooterHeight() {
        return getResources().getDimensionPixelSize(R.dimen.card_inner_space);
    }

    protected TrackGoodsListLoader createLoader() {
        return new TrackGoodsListLoader(viewUserId);
    }

    public static TrackGoodsFragment newInstance(String viewUserId) {
        Bundle args = new Bundle();
        // A null id is stored as "", so readArguments never yields null for fragments built here.
        if (viewUserId == null) {
            viewUserId = "";
        }
        args.putString("viewUserId",viewUserId);
        TrackGoodsFragment fragment = new TrackGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected TrackLoadMoreFooterView createLoadMoreFooter() {
        return new TrackLoadMoreFooterView(getContext());
    }
}
