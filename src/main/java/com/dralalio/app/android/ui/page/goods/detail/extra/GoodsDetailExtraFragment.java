/*
 * Shows extra goods information rows in a grid laid out by ExtraSpanSizeLookup and
 * ExtraItemDecoration. It fetches nothing through its own overrides: GoodsDetailExtraRequest is
 * built with an empty string, loadNewerData only sets state 1 and loadMoreData does nothing. Rows
 * come from outside through setExtraModels, which replaces the list, or appendExtraModels, which
 * adds to it. extraModels is the list passed to ExtraListAdapter, and both methods edit it in
 * place and then notify the adapter.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseGridRecyclerFragment;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.page.goods.detail.comment.GoodsDetailExtraRequest;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailExtraFragment extends BaseGridRecyclerFragment {

    /**
     * Created at declaration so it exists when createExtraAdapter passes it to the adapter; the
     * setters change its contents rather than replacing it.
     */
    List<GoodsDetailExtraModel> extraModels = new ArrayList<>();

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createExtraAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createExtraDataSource();
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);

        recyclerView.setBackgroundResource(R.color.common_bg);
        GridLayoutManager gridManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Both helpers read the span count from this fragment, so the span sizes and the
        // decoration's getSpanIndex use the same count.
        gridManager.setSpanSizeLookup(new ExtraSpanSizeLookup(this, recyclerView));
        recyclerView.addItemDecoration(new ExtraItemDecoration(this, gridManager));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A blank 60dp footer ends the list, the same spacer the comment tab adds.
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60)));
        recyclerView.addFooterView(view);
    }

    protected ExtraListAdapter createExtraAdapter() {
        return new ExtraListAdapter(activity, extraModels);
    }

    protected GoodsDetailExtraRequest createExtraDataSource() {
        // Built with an empty string; this fragment's loadNewerData and loadMoreData never call
        // it.
        return new GoodsDetailExtraRequest("");
    }

    @Override
    public void loadNewerData() {
        // A refresh makes no request and only switches to state 1, the same state setExtraModels
        // sets after new rows arrive.
        setState(1);
    }

    @Override
    public void loadMoreData() {
        // 这里是空方法，不执行任何操作
    }

    public void setExtraModels(List<GoodsDetailExtraModel> extraModels) {
        // Null or empty input leaves the current rows untouched. Otherwise the list is replaced,
        // and if the adapter exists it is redrawn and the content state (1) is shown.
        if (extraModels == null || extraModels.size() == 0) return;

        this.extraModels.clear();
        this.extraModels.addAll(extraModels);
        if (adapter != null) {
            ((ExtraListAdapter) adapter).notifyDataSetChanged();
            setState(1);
        }
    }

    public void appendExtraModels(List<GoodsDetailExtraModel> extraModels) {
        if (extraModels == null || extraModels.size() == 0) return;

        // Unlike setExtraModels, appending does not call setState(1), so the view keeps its
        // current state.
        this.extraModels.addAll(extraModels);
        if (adapter != null) {
            ((ExtraListAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    public CYZSRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected boolean isTopButtonEnabled() {
        return false;
    }

    /**
     * The bundle stays empty; this fragment reads no arguments.
     */
    public static GoodsDetailExtraFragment newInstance() {
        GoodsDetailExtraFragment fragment = new GoodsDetailExtraFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }
}
