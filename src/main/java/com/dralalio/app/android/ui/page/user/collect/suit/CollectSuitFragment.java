/*
 * Shows the user's collected suits in a two-column waterfall list and, once the collected pages
 * run out, appends guessed suits below them. CollectSuitPresenter fetches the pages, and its
 * mappers set shared presenter fields (refreshPending, showingGuess, emptyState and the two
 * counts). This fragment reads those fields in onLoadStateChanged, hasMoreData and
 * onHasMoreChanged. When no more data is reported, a header with two filter buttons is added. The
 * click listeners flip a filter, write it into the presenter's usableOnly or discountOnly, and
 * reload from the first page.
 */
package com.dralalio.app.android.ui.page.user.collect.suit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseWaterfallRecyclerFragment;
import com.dralalio.app.android.ui.page.user.collect.suit.adapter.CollectSuitAdapter;
import com.dralalio.app.android.ui.page.user.collect.suit.presenter.CollectSuitPresenter;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收藏的搭配列表
 */

public class CollectSuitFragment extends BaseWaterfallRecyclerFragment {
    /**
     * Read from the "extra_user_id" argument in onCreate and handed to the presenter by
     * newSuitModel.
     */
    private String userId;
    private boolean usableChecked = false;//默认是否可用状态-false
    private boolean discountChecked = false;//默认是否折扣状态-false
    /**
     * Inflated once, on the first callback that reports no more data; until then it and both
     * buttons below stay null.
     */
    private View headerView;

    private ShapeTextView usableButton;
    private ShapeTextView discountButton;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return newSuitAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return newSuitModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            userId = getArguments().getString("extra_user_id");
    }

    /**
     * Stores the id under the same key that onCreate reads, so the two keys must change together.
     */
    public static CollectSuitFragment newInstance(String userId) {
        CollectSuitFragment fragment = new CollectSuitFragment();
        Bundle args = new Bundle();
        args.putString("extra_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Column spacing comes from SuitItemDecoration, which reads this fragment's adapter item
        // count and its header and footer counts.
        this.recyclerView.addItemDecoration(new SuitItemDecoration(this));
    }

    protected CollectSuitAdapter newSuitAdapter() {
        CollectSuitAdapter adapter = new CollectSuitAdapter(getContext(), new ArrayList<>());
        // Fixed source tags for the adapter; their meaning is defined by CollectSuitAdapter.
        adapter.sourceType = 15;
        adapter.sourceSubType = "2";
        return adapter;
    }

    @Override
    protected void onLoadStateChanged(boolean isLoading) {
        // Once the fragment has no context, nothing is tracked, loaded or redrawn.
        if (getContext() == null) return;

        // Logs the list display only after a load finishes; emptySuit is true when the first
        // collected page came back empty.
        if (!isLoading) {
            HashMap<String, String> properties = new HashMap<>();
            properties.put("emptySuit", String.valueOf(((CollectSuitPresenter) dataAccessor).emptyState));
            EventStats.trackEventWithType("favoriteSuit", "", "showList", "suit", properties);
        }

        // A mapper sets this flag when the collected list is empty or shorter than 4 items. For
        // example, an empty first page also sets showingGuess, so this loadMoreData fetches the
        // first guess page. The flag is then cleared so the next state change does not load again.
        if (((CollectSuitPresenter) dataAccessor).refreshPending) {
            loadMoreData();
            ((CollectSuitPresenter) dataAccessor).refreshPending = false;
        }

        // Every row is redrawn on each state change, whether loading starts or ends.
        adapter.notifyDataSetChanged();
    }

    protected CollectSuitPresenter newSuitModel() {
        return new CollectSuitPresenter(userId);
    }

    @Override
    protected boolean hasMoreData(DataMessage response) {
        // While collected suits are being listed, paging never stops here; only in the guess phase
        // does the base class decide from the response.
        if (!((CollectSuitPresenter) dataAccessor).showingGuess)
            return true;
        else
            return super.hasMoreData(response);
    }

    @Override
    protected int getDividerSpacing() {
        // Adds no extra divider or footer space; SuitItemDecoration supplies the horizontal gaps.
        return ScreenUtils.dpToPx(0.0F);
    }

    @Override
    protected int getFooterHeight() {
        return ScreenUtils.dpToPx(0.0F);
    }

    /**
     * Builds the filter header on the first callback with hasMore false, and updates its buttons
     * on every such callback; a true value changes nothing.
     */
    @Override
    protected void onHasMoreChanged(boolean hasMore) {
        if (!hasMore) {
            if (headerView == null) {
                headerView = layoutInflater.inflate(R.layout.page_my_collect_header, null);
                usableButton = (ShapeTextView) headerView.findViewById(R.id.usable_button);
                discountButton = (ShapeTextView) headerView.findViewById(R.id.discount_button);
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                recyclerView.addHeaderView(headerView);

                usableButton.setOnClickListener(new UsableSuitClickListener(this));
                discountButton.setOnClickListener(new DiscountSuitClickListener(this));
            }

            // When both counts are zero, neither filter can narrow the list, so both are unchecked
            // without a reload and hidden.
            if (((CollectSuitPresenter) dataAccessor).discountSuitCount == 0 && ((CollectSuitPresenter) dataAccessor).usableSuitCount == 0) {
                setDiscountState(false, false);
                setUsableState(false, false);
                discountButton.setVisibility(View.GONE);
                usableButton.setVisibility(View.GONE);
            } else {
                if (((CollectSuitPresenter) dataAccessor).discountSuitCount > 0) {
                    // The label carries the count; for example, a discountSuitCount of 3 gives
                    // "正在折扣(3)".
                    discountButton.setText("正在折扣" + "(" + ((CollectSuitPresenter) dataAccessor).discountSuitCount + ")");
                    discountButton.setVisibility(View.VISIBLE);
                } else {
                    // A filter whose count is zero is unchecked silently, with no reload, before
                    // it is hidden.
                    setDiscountState(false, false);
                    discountButton.setVisibility(View.GONE);
                }

                if (((CollectSuitPresenter) dataAccessor).usableSuitCount > 0) {
                    usableButton.setText("只看上架搭配" + "(" + ((CollectSuitPresenter) dataAccessor).usableSuitCount + ")");
                    usableButton.setVisibility(View.VISIBLE);
                } else {
                    setUsableState(false, false);
                    usableButton.setVisibility(View.GONE);
                }
            }
        }
    }

    public boolean isUsableChecked() {
        return usableChecked;
    }

    /**
     * Sets the usable-only filter and reloads; UsableSuitClickListener calls it with the toggled
     * value.
     */
    public void setEmptyVisible(boolean usableChecked) {
        setUsableState(usableChecked, true);
    }

    /**
     * Needs usableButton to exist, so it may only run after onHasMoreChanged has built the header.
     * It writes 1 or 0 into the presenter, which sends the value as usableOnly with the next
     * collected-list request.
     */
    private void setUsableState(boolean usableChecked, boolean needForceToRefresh) {
        this.usableChecked = usableChecked;
        if (dataAccessor != null)
            ((CollectSuitPresenter) dataAccessor).usableOnly = this.usableChecked ? 1 : 0;

        // A checked button uses common_surface_content for both text and stroke; an unchecked one
        // uses common_surface.
        int textColor = usableChecked ? AppContext.baseContext.getResources().getColor(R.color.common_surface_content) : AppContext.baseContext.getResources().getColor(R.color.common_surface);
        usableButton.setTextColor(textColor);
        usableButton.setStrokeColor(textColor);
        // Only the click path passes true; onHasMoreChanged passes false, so resetting a hidden
        // filter does not start a load.
        if (needForceToRefresh) {
            activity.showLoadingDelayed(true);
            loadNewerData();
        }
    }

    public boolean isDiscountChecked() {
        return discountChecked;
    }

    /**
     * Entry point for DiscountSuitClickListener; reloads with the new discountOnly value.
     */
    public void setDiscountChecked(boolean discountChecked) {
        setDiscountState(discountChecked, true);
    }

    /**
     * Mirrors setUsableState for the discount button and the presenter's discountOnly, with the
     * same need for the header to exist first.
     */
    private void setDiscountState(boolean discountChecked, boolean needForceToRefresh) {
        this.discountChecked = discountChecked;
        if (dataAccessor != null)
            ((CollectSuitPresenter) dataAccessor).discountOnly = this.discountChecked ? 1 : 0;

        int textColor = discountChecked ? AppContext.baseContext.getResources().getColor(R.color.common_surface_content) : AppContext.baseContext.getResources().getColor(R.color.common_surface);
        discountButton.setTextColor(textColor);
        discountButton.setStrokeColor(textColor);

        if (needForceToRefresh) {
            activity.showLoadingDelayed(true);
            loadNewerData();
        }
    }
}
