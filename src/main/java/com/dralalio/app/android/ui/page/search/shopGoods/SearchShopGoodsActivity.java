/*
 * Shop goods search screen built on a waterfall recycler activity. It reads keywords, a sort
 * index, a user id and a force flag from the launch intent, then shows a hot-search overlay when
 * there are no keywords or loads goods for them. refreshData pushes keywords from the input into
 * the list loader and fetches the hot model until one is bound. It keeps a single hot-search
 * subscription, cancelling it before a replacement and when the loader is released. The launch
 * helpers write the intent extras that parseIntent reads back.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.api.ShopApi;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseWaterfallRecyclerActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotModel;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsListModel;
import com.dralalio.app.android.ui.page.search.shopGoods.list.SearchShopGoodsListLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.SearchShopGoodsInputLay;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.StringUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class SearchShopGoodsActivity extends BaseWaterfallRecyclerActivity {

    /**
     * initHotLay calls size() on this, so it must already be set from the intent when initViews
     * runs.
     */
    public List<String> keywords;
    private String viewUserId;
    /**
     * Used as the loader's category id and as the tab bar's starting index.
     */
    private int sortType;
    /**
     * When true, goods are loaded and the keyboard hidden even without keywords.
     */
    public boolean forceShowGoods;
    public SearchShopGoodsInputLay inputLay;
    private View submitView;
    SearchTabLay tabLay;
    SearchShopGoodsListLoader listLoader;
    SearchShopGoodsHotLay hotLay;
    /**
     * True between onBeforeRefresh and stopRefreshing; while it is set, refreshGoods skips
     * setState(2).
     */
    private boolean refreshing = false;


    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createGoodsAdapter();
    }

    /**
     * Returns the loader built by createDataModel, which also stores it in listLoader.
     */
    protected ResultHandler createDataLoader() {
        return createDataModel();
    }

    @Override
    protected void parseIntent(Intent intent) {
        keywords = intent.getStringArrayListExtra("extra_keywords");
        sortType = intent.getIntExtra("extra_sortType",0);
        viewUserId = intent.getStringExtra("extra_viewUserId");
        forceShowGoods = intent.getBooleanExtra("extra_forceShowGoods",false);
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setBackgroundColor(resources.getColor(R.color.cl_f5f5f5));
    }

    protected GoodsAdapter createGoodsAdapter() {
        GoodsAdapter adapter = new GoodsAdapter(this, new ArrayList<>());
        configureAdapter(adapter);
        return adapter;
    }

    protected void configureAdapter(GoodsAdapter adapter) {
        adapter.setFilter(38, "1");
    }

    /**
     * Each call replaces listLoader, so applyKeywords and refreshGoods act on the loader created
     * most recently. The viewUserId is passed as the loader's search keyword.
     */
    protected SearchShopGoodsListLoader createDataModel() {
        listLoader = new SearchShopGoodsListLoader();
        listLoader.setKeywords(keywords);
        listLoader.setCategoryId(sortType);
        listLoader.setSearchKeyword(viewUserId);
        return listLoader;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initHotLay();
        updateSoftInputMode();
    }

    // keep the keyboard hidden when there are keywords to show goods for
    protected void updateSoftInputMode() {
        // && binds tighter than ||, so this means non-empty keywords or forceShowGoods; with no
        // keywords and forceShowGoods true, the keyboard still starts hidden.
        if (keywords != null && keywords.size() != 0 || forceShowGoods) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    private void initHotLay() {
        hotLay = new SearchShopGoodsHotLay(this);
        hotLay.setListener(new ShopKeywordSelectListener(this));
        // Fills the overlay layout in both directions.
        overlayLayout.addView(hotLay, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // setHotVisible touches tabLay, so setupTopLayout must already have run; the overlay
        // starts visible only when the intent had no keywords.
        setHotVisible(keywords.size() == 0);
    }

    /**
     * Shows either the hot overlay or the tab bar, never both.
     */
    public void setHotVisible(boolean visible) {
        if (visible) {
            hotLay.setVisibility(View.VISIBLE);
            tabLay.setVisibility(View.GONE);
        } else {
            hotLay.setVisibility(View.GONE);
            tabLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setupTopLayout(RelativeLayout layout) {
        View view = layoutInflater.inflate(R.layout.activity_search_shop_goods, null);
        tabLay = (SearchTabLay) view.findViewById(R.id.tab_lay);
        inputLay = (SearchShopGoodsInputLay) view.findViewById(R.id.input_lay);
        submitView = view.findViewById(R.id.btn_submit);
        tabLay.setSelectedIndex(sortType);
        tabLay.setTabSelectListener(new ShopTabSelectListener(this));
        submitView.setOnClickListener(new SearchSubmitClickListener(this));
        // Mode 1 is also the mode showInput sets together with the hot overlay; refreshGoods
        // switches to mode 2.
        inputLay.setMode(1);
        inputLay.setSelectedTags(keywords);
        layout.addView(view);
    }

    @Override
    public void onFirstPageChanged(boolean firstPage) {
        super.onFirstPageChanged(firstPage);
        // When firstPage is false, the adapter takes the aspect ratio held by the loader's list
        // model.
        if (!firstPage) {
            ((GoodsAdapter) adapter).setImageRatio(((SearchShopGoodsListModel) ((SearchShopGoodsListLoader) dataModel).dataModel).aspectRatio);
        }
    }

    @Override
    public void refreshData() {
        // Keywords in the input take priority over those from the intent; with none and no force
        // flag the goods list stays as it is, and the hot model is requested either way.
        ArrayList<String> inputKeywords = inputLay.getKeywords();
        if ((inputKeywords != null && inputKeywords.size() > 0) || forceShowGoods) {
            applyKeywords(inputKeywords);
        }

        loadHotModel();
    }

    @Override
    protected void onBeforeRefresh() {
        hideLoading();
        // Marks a refresh in progress so refreshGoods does not also change the state.
        refreshing = true;
    }

    @Override
    protected void stopRefreshing() {
        super.stopRefreshing();
        refreshing = false;
    }


    private Subscription subscription;

    private void loadHotModel() {
        // The request is made only while the overlay has no model, and a pending request is
        // cancelled first so at most one subscription is kept.
        if (!hotLay.hasModel()) {
            if (subscription != null) {
                RequestUtils.cancelRequest(subscription);
            }
            subscription = ShopApi.createSecondaryApiService().getHotSearch(viewUserId, SearchShopGoodsHotModel.class).subscribe(new HotSearchCallback(this));
        }
    }

    /**
     * Updates the loader and the input tags together, then reloads the goods.
     */
    public void applyKeywords(ArrayList<String> newKeywords) {
        listLoader.setKeywords(newKeywords);
        inputLay.setSelectedTags(newKeywords);
        refreshGoods();
    }

    public void refreshGoods() {
        // Hides the keyboard, switches from the hot overlay to the tabs, and starts a fresh load
        // through getLoader(true).
        ImageLoadUtils.hideSoftInput(this, inputLay);
        if (!refreshing) {
            setState(2);
        }

        setHotVisible(false);
        inputLay.setMode(2);
        listLoader.refresh(getLoader(true));
    }

    @Override
    protected boolean isNetworkErrorSilent() {
        return true;
    }

    public void showInput() {
        inputLay.setMode(1);
        setHotVisible(true);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isAdapterEmpty() {
        // The list counts as empty when the base adapter is empty or the loader's list model holds
        // no items; the casts assume the loader from createDataModel.
        return super.isAdapterEmpty() || ((SearchShopGoodsListModel) ((SearchShopGoodsListLoader) dataModel).dataModel).findList().size() == 0;
    }

    @Override
    protected int getItemSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.ui_57px);
    }

    @Override
    protected int getFooterHeight() {
        return getResources().getDimensionPixelSize(R.dimen.ui_60px);
    }

    @Override
    protected int onBlogPageShown() {
        return getResources().getDimensionPixelSize(R.dimen.ui_30px);
    }

    @Override
    protected boolean isDividerVisible() {
        return true;
    }

    public static void launch(Context context, String viewUserId) {
        launch(context, StringUtils.splitToUniqueList(""), viewUserId);
    }

    public static void launch(Context context, ArrayList<String> keywords, String viewUserId) {
        // The shorter overloads fill in sort index 0 and then forceShowGoods false.
        launch(context, keywords, viewUserId, 0);
    }

    public static void launch(Context context, ArrayList<String> keywords, String viewUserId, int sortType) {
        launch(context, keywords, viewUserId, sortType, false);
    }

    public static void launch(Context context, ArrayList<String> keywords, String viewUserId, int sortType, boolean forceShowGoods) {
        Intent intent = new Intent(context, SearchShopGoodsActivity.class);
        // These extra keys must match the ones read in parseIntent.
        intent.putExtra("extra_keywords", keywords);
        intent.putExtra("extra_viewUserId", viewUserId);
        intent.putExtra("extra_sortType", sortType);
        intent.putExtra("extra_forceShowGoods", forceShowGoods);
        context.startActivity(intent);
    }

    public static void launchFromStrings(Context context, String keywords, String viewUserId, String sortType, boolean forceShowGoods) {
        int parsedSortType = 0;

        // A null or non-numeric sortType, such as "abc", is logged and falls back to 0.
        try {
            parsedSortType = Integer.parseInt(sortType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        launch(context, StringUtils.splitToUniqueList(keywords), viewUserId, parsedSortType, forceShowGoods);
    }

    @Override
    protected void setupEmptyLayout(RelativeLayout layout) {
        View view = layoutInflater.inflate(R.layout.recycler_view_empty_activity_layout, null);
        view.findViewById(R.id.layoutTop).setBackgroundResource(R.drawable.shop_closed_bg);
        ((TextView)view.findViewById(R.id.tvEmpty)).setText(R.string.noMatchedGoods);
        layout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void releaseLoader() {
        // Also cancels the hot-search request and clears the reference, so a later loadHotModel
        // starts a new one.
        super.releaseLoader();
        if (subscription != null) {
            RequestUtils.cancelRequest(subscription);
            subscription = null;
        }

    }


}
