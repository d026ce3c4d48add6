/*
 * Shows a user's collected suits in a pull-to-refresh waterfall list, with a header that holds a
 * login prompt and a discount filter row. setupAdapter first creates a SuitListDataSource for the
 * user id read in onCreate, then inflates the header, then builds the adapter over the source's
 * items. Each first-page load reads the discount count from the source and redraws the header, and
 * onResume redraws it too. Next pages load only while the loaded flag is clear, and loadFirstPage
 * clears that flag.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.SuitListDataSource;
import com.dralalio.app.android.ui.suitlist.SuitWaterfallAdapter;
import com.dralalio.app.android.ui.base.fragment.WaterfallFragment;
import com.dralalio.common.util.AndroidUtils;

public class CollectSuitFragment extends WaterfallFragment {
    /**
     * Equal to 1 when the discount filter counts as selected; showHeaderTips picks the selected
     * icon only for that value.
     */
    int discountSelected;
    ImageView filterView;
    private boolean needRefresh;
    private View loginTipsView;
    private View loginLayout;
    private View discountLayout;
    private TextView discountCountText;
    private TextView discountTipText;
    /**
     * Filled from the data source after each first-page load; any value above zero makes the
     * discount row visible.
     */
    private int discountCount;
    private String userId;

    private void updateCollectHeader(boolean showDiscount) {
        showHeaderTips(showDiscount);
    }

    public CollectSuitFragment() {
        needRefresh = false;
    }

    /**
     * Puts the user id in the arguments bundle under extra_user_id so onCreate can read it back,
     * including after the fragment is recreated.
     */
    public static CollectSuitFragment newInstance(String userId) {
        CollectSuitFragment fragment = new CollectSuitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showPullUpdateCount(int flag) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("extra_user_id");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login tips show only for a guest whose list has items: a guest with items gives true,
        // and a signed-in user or an empty list gives false.
        updateCollectHeader(!isDataEmpty() && AppContext.isGuest());
    }

    /**
     * Creates the data source once and starts its first load; while dataSource is set, later calls
     * do nothing.
     */
    protected void ensureAdapter() {
        if (dataSource == null) {
            dataSource = new SuitListDataSource(userId);
            dataSource.loadData(createDataCallback());
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void setupAdapter() {
        ensureAdapter();
        if (adapter == null) {
            // The header is added before the adapter is created, and only once, because this
            // branch runs only while adapter is null.
            createLoginTipsHeader();
            adapter = new SuitWaterfallAdapter(activity, dataSource.items, 15, "2");
        }
    }

    protected void createLoginTipsHeader() {
        View header = layoutInflater.inflate(R.layout.login_tips_lay, null);
        if (header != null) {
            loginTipsView = header.findViewById(R.id.login_tips);
            ((TextView) loginTipsView.findViewById(R.id.tips_txt)).setText(R.string.tips_login_in_my_collect_dp);
            loginLayout = loginTipsView.findViewById(R.id.login_lay);
            discountLayout = header.findViewById(R.id.discount_lay);
            discountCountText = (TextView) header.findViewById(R.id.discount_count);
            discountTipText = (TextView) header.findViewById(R.id.discount_tip);
            filterView = (ImageView) header.findViewById(R.id.filter);
            // Inflating with a null parent leaves the root view without layout params, so full
            // width and content height are set here.
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addHeaderView(header);
        }
    }

    /**
     * Needs createLoginTipsHeader to have run first, because every header view is used without a
     * null check. A discountCount of 3 shows the discount row with the text 3, while 0 or less
     * hides the row.
     */
    public void showHeaderTips(boolean needShow) {
        if (needShow) {
            loginTipsView.setVisibility(View.VISIBLE);
        } else {
            loginTipsView.setVisibility(View.GONE);
        }
        // A new click listener is attached on every call, replacing the previous one.
        loginLayout.setOnClickListener(new LoginTipsClickListener(this));
        if (discountCount > 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountCountText.setText("" + discountCount);
            discountTipText.setText(R.string.limited_time_discount_suit);
            filterView.setImageResource(discountSelected == 1 ? R.drawable.discount_select : R.drawable.discount_unselect);
            filterView.setOnClickListener(new DiscountToggleListener(this));
        } else {
            discountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewsReady() {
        View noDataView;
        if (emptyLayout != null) {
            noDataView = layoutInflater.inflate(R.layout.tip_no_data, null);
            noDataView.setEnabled(false);
            AndroidUtils.setBackgroundResourceCompat(noDataView.findViewById(R.id.no_data_img), R.drawable.no_data);
            ((TextView) noDataView.findViewById(R.id.no_data_text)).setText(R.string.tip_no_self_collect_suit);
            emptyLayout.addView(noDataView);
        }
    }

    @Override
    protected void onHeaderAdded(RelativeLayout header) {
    }

    @Override
    protected void loadFirstPage() {
        // Clearing the loaded flag lets loadNextPage fetch pages again after a reload.
        setLoaded(false);
        setLoadState(2);

        dataSource.loadData(createPageCallback(false));
    }

    @Override
    protected void loadNextPage() {
        // Skips loadMore once the loaded flag is set, so no further pages are requested.
        if (!isLoaded()) {
            dataSource.loadMore(createPageCallback(true));
        }
    }

    @Override
    protected void onDataLoaded(boolean isNext, Object data) {
        // Header data comes from the first page only; appended pages leave the discount count and
        // the header unchanged.
        if (!isNext) {
            discountCount = ((SuitListDataSource) dataSource).getDiscountCount();
            updateCollectHeader(!isDataEmpty() && AppContext.isGuest());
            if (needRefresh) {
                ((WaterfallFlow) waterfallView.j()).setSelection(0);
                needRefresh = false;
            }
        }
    }

    @Override
    protected void onLoadStart() {
        ensureAdapter();
    }
}
