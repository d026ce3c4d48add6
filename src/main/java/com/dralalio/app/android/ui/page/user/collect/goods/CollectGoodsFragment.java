/*
 * Shows a user's collected goods in a grid. The header holds a category drop-down, and the footer
 * holds on-shelf and discount filter buttons. onActivityCreated starts loading categories into
 * fresh maps; setupCategoryPopup then builds one popup row for all categories plus one per
 * category, recording each row's TextView in categoryViews by key. The footer buttons appear once
 * the loader reports no more data. Toggling them writes sortOrder or minPrice into the
 * CollectGoodsDataLoader and then reloads. GoodsSpanSizeLookup and GoodsGridItemDecoration set the
 * grid spans and spacing, and an EventBus event can close the popup from outside.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSCategory;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseGridRecyclerFragment;
import com.dralalio.app.android.ui.page.user.collect.goods.adapter.CollectGoodsAdapter;
import com.dralalio.app.android.ui.page.user.collect.goods.loader.CollectGoodsDataLoader;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我收藏的商品碎片
 */
public class CollectGoodsFragment extends BaseGridRecyclerFragment {

    String allCategoryLabel = "全部分类";
    private TextView filterText;
    private ImageView arrowImage;
    private Drawable arrowDrawable;
    /**
     * Package-private so the listeners can read it; its insertion order decides the order of the
     * popup rows.
     */
    LinkedHashMap<String,CYZSCategory> categories;
    /**
     * Null until setupCategoryPopup runs with at least one category, which is why every user
     * checks for null first.
     */
    PopupWindow categoryPopup;
    View filterView;
    private View filterIconView;
    /**
     * Maps each category key, plus the "全部分类" label, to its popup row text, for
     * updateCategorySelection.
     */
    private LinkedHashMap<String, TextView> categoryViews;
    private String userId;
    private View footerView;
    private ShapeTextView onShelfButton;
    private ShapeTextView discountButton;
    /**
     * These two flags mirror the footer buttons; the loader fields set next to them carry the
     * actual filter.
     */
    private boolean onShelfOnly = false;
    private boolean discountOnly = false;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createGoodsAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createGoodsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("extra_user_id");
        }

        // Registered here and unregistered in onDestroy, so the dismiss event reaches the fragment
        // for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCategories();
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);

        // The cast assumes the base class gave the recycler a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GoodsSpanSizeLookup(this));
        recyclerView.addItemDecoration(new GoodsGridItemDecoration(this));
    }

    @Override
    protected void onLoadStateChanged(boolean pending) {
        if (!pending) {
            HashMap<String, String> params = new HashMap<>();
            // Reported each time loading settles, with whether the loader found no goods.
            params.put("emptyGoods", String.valueOf(((CollectGoodsDataLoader) this.dataAccessor).empty));
            EventStats.trackEventWithType("favoriteGoods", "", "showList", "goods", params);
        }
        // The flag is cleared before loadMoreData, so each time the loader sets it, it triggers
        // exactly one extra page load.
        if (((CollectGoodsDataLoader) this.dataAccessor).endReached) {
            ((CollectGoodsDataLoader) this.dataAccessor).endReached = false;
            this.loadMoreData();
        }
    }

    @Override
    protected int getFooterHeight() {
        return 0;
    }

    @Override
    protected int getDividerSpacing() {
        return 0;
    }

    protected CollectGoodsAdapter createGoodsAdapter() {
        CollectGoodsAdapter goodsAdapter = new CollectGoodsAdapter(this.getContext(), new ArrayList<>());
        //设置来源
        goodsAdapter.sourceType = 15;
        goodsAdapter.sourceSubType = "1";
        return goodsAdapter;
    }

    protected CollectGoodsDataLoader createGoodsPresenter() {
        // Reads the userId field, so the loader sees the argument only when this runs after
        // onCreate has read it.
        return new CollectGoodsDataLoader(userId);
    }

    @Override
    protected boolean hasMoreData(DataMessage dataMessage) {
        // Outside guessMode the fragment always reports more data; only in guessMode does the base
        // decide.
        return !((CollectGoodsDataLoader) this.dataAccessor).guessMode ? true : super.hasMoreData(dataMessage);
    }

    @Override
    protected void onHeaderLayoutReady(RelativeLayout headerLayout) {
        // Inflated without a parent, which is why explicit layout params are set before it is
        // added.
        View headerView = layoutInflater.inflate(R.layout.page_collect_goods_list_header, (ViewGroup) null);
        filterText = (TextView) headerView.findViewById(R.id.tv_discount);
        filterView = headerView.findViewById(R.id.rl_select_goods);
        arrowImage = (ImageView) headerView.findViewById(R.id.iv_arrow);
        filterIconView = headerView.findViewById(R.id.iv_goods);

        if (AppContext.user != null) {
            // Uses the user's collect count as a first label; setupCategoryPopup later replaces it
            // with the sum of category counts.
            filterText.setText("全部分类("+ AppContext.user.collectCount+")");
        }
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.addView(headerView);
    }


    /**
     * Needs categories and categoryViews created by loadCategories and the header views from
     * onHeaderLayoutReady.
     */
    final void setupCategoryPopup() {

        // With no categories the filter row is hidden and categoryPopup stays null, so the click
        // listener and hideCategoryPopup do nothing.
        if (categories.isEmpty()) {
            filterView.setVisibility(View.GONE);
        } else {

            filterView.setVisibility(View.VISIBLE);
            filterView.setOnClickListener(new CategoryFilterClickListener(this));
            View v_popup = layoutInflater.inflate(R.layout.page_collect_goods_list_category_list, null);
            // The popup fills the screen with a translucent background; the bottom area toggles it
            // through CollectGoodsPopupToggleListener.
            categoryPopup = new PopupWindow(v_popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            categoryPopup.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.translucent50Black)));


            LinearLayout categoryLayout = (LinearLayout) v_popup.findViewById(R.id.ll_category_parent);

            View bottomView = v_popup.findViewById(R.id.ll_empty);
            bottomView.setOnClickListener(new CollectGoodsPopupToggleListener(this));

            arrowDrawable = resources.getDrawable(2130838308);
            // Bounds are set by hand because setCompoundDrawables uses the drawable's bounds as
            // they are.
            arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));
            View layDefault = layoutInflater.inflate(R.layout.page_collect_goods_list_category_item, null);
            TextView defaultTextView = (TextView) layDefault.findViewById(R.id.tv_name);
            // The all-categories row is stored under its label so updateCategorySelection can find
            // it like any category.
            categoryViews.put("全部分类", defaultTextView);

            defaultTextView.setTag("全部分类");
            defaultTextView.setOnClickListener(createCategoryClickListener());

            categoryLayout.addView(layDefault, layoutParams);

            int goodsCount = 0;
            // 动态创建 TextView 显示分类名称和数量
            for (Map.Entry<String, CYZSCategory> entry : categories.entrySet()) {
                View layCategory = layoutInflater.inflate(R.layout.page_collect_goods_list_category_item, null);
                TextView currentTextView = (TextView) layCategory.findViewById(R.id.tv_name);
                currentTextView.setText(entry.getValue().name + " (" + entry.getValue().count + ")");
                currentTextView.setTextColor(resources.getColor(R.color.text_color_3d3d3d));
                // The tag holds the same key used in categoryViews, so a row can be looked up from
                // the view that was tapped.
                currentTextView.setTag(entry.getKey());
                categoryViews.put(entry.getKey(), currentTextView);

                currentTextView.setOnClickListener(createCategoryClickListener());

                categoryLayout.addView(layCategory, layoutParams);
                // Sums the counts for the all-categories label, e.g. counts 3 and 5 give
                // "全部分类(8)".
                goodsCount += entry.getValue().count;
            }

            // The last child is the final category row, which exists because categories is
            // non-empty here; its divider is hidden.
            View bottomLine = categoryLayout.getChildAt(categoryLayout.getChildCount() - 1).findViewById(R.id.v_line);
            bottomLine.setVisibility(View.GONE);


            defaultTextView.setText("全部分类(" + goodsCount + ")");
            filterText.setText("全部分类(" + goodsCount + ")");
            // The all-categories row starts selected, and the header text is copied from it.
            this.updateCategorySelection("全部分类", true);
            this.setArrowState(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent e) {
        // Posted by MyCollectTabListener on every tab change.
        if (e.getType() == EventType.DISMISS_COLLECT_GOODS_CATE) {
            hideCategoryPopup();
        }
    }

    public void hideCategoryPopup() {
        // Before categories load or the popup exists there is nothing to close.
        if (categories == null || categoryPopup == null) {
            return;
        }
        if (categoryPopup.isShowing()) {
            this.setArrowState(true);
            categoryPopup.dismiss();
        }
    }

    final void setArrowState(boolean up) {
        arrowImage.setImageResource(up ? R.mipmap.arrow_up_red : R.mipmap.arrow_down_gray);
    }

    private DebouncedClickListener createCategoryClickListener() {
        return new CollectGoodsCategoryClickListener(this);
    }


    /**
     * A non-empty category must be a key in categoryViews, or get returns null and the call
     * throws; empty input is ignored.
     */
    void updateCategorySelection(String category, boolean selected) {
        if (!TextUtils.isEmpty(category)) {
            if (selected) {
                categoryViews.get(category).setCompoundDrawables(null, null, arrowDrawable, null);
                categoryViews.get(category).setTextColor(resources.getColor(R.color.common_red_text));
                // The header label follows the selected row, e.g. "全部分类(8)".
                filterText.setText(categoryViews.get(category).getText());
            } else {
                categoryViews.get(category).setCompoundDrawables(null, null, null, null);
                categoryViews.get(category).setTextColor(resources.getColor(R.color.text_color_3d3d3d));
            }
        }
    }

    private void loadCategories() {
        // Fresh maps on every call, so the rows built by setupCategoryPopup come only from this
        // fetch.
        this.categories = new LinkedHashMap<>();
        categoryViews = new LinkedHashMap<>();
        // The callback gets this fragment, so it can fill categories and build the popup when
        // results arrive.
        GoodsController.getInstance(AppContext.baseContext).getCollectCategoryList(userId, new CollectGoodsCategoryCallback(this));
    }

    @Override
    protected void onHasMoreChanged(boolean hasMore) {
        // The filter footer is only managed when the list is exhausted.
        if (!hasMore) {
            // Built and attached once; later calls only update the button text, visibility and
            // state.
            if (footerView == null) {
                footerView = layoutInflater.inflate(R.layout.page_collect_goods_list_footer, (ViewGroup) null);
                onShelfButton = (ShapeTextView) footerView.findViewById(R.id.stv_only_onshelf);
                discountButton = (ShapeTextView) footerView.findViewById(R.id.stv_only_discount);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.recyclerView.addFooterView(footerView);
                onShelfButton.setOnClickListener(new UsableGoodsNaviClickListener(this));
                discountButton.setOnClickListener(new LimitDiscountGoodsNaviClickListener(this));
            }

            // When neither count is positive, both filters are reset without a reload and both
            // buttons are hidden.
            if (((CollectGoodsDataLoader) CollectGoodsFragment.this.dataAccessor).discountGoodsCount == 0 && ((CollectGoodsDataLoader) CollectGoodsFragment.this.dataAccessor).usableGoodsCount == 0) {
                setOnShelfState(false, false);
                setDiscountState(false, false);
                discountButton.setVisibility(View.GONE);
                onShelfButton.setVisibility(View.GONE);

            } else {
                if (((CollectGoodsDataLoader) CollectGoodsFragment.this.dataAccessor).discountGoodsCount > 0) {
                    discountButton.setText("正在折扣(" + ((CollectGoodsDataLoader) CollectGoodsFragment.this.dataAccessor).discountGoodsCount + ")");
                    discountButton.setVisibility(View.VISIBLE);
                } else {
                    discountButton.setVisibility(View.GONE);
                    // A hidden button must not leave its filter on, so the state is reset without
                    // reloading.
                    setDiscountState(false, false);
                }
                if (((CollectGoodsDataLoader) CollectGoodsFragment.this.dataAccessor).usableGoodsCount > 0) {
                    onShelfButton.setText("只看上架宝贝(" + ((CollectGoodsDataLoader) CollectGoodsFragment.this.dataAccessor).usableGoodsCount + ")");
                    onShelfButton.setVisibility(View.VISIBLE);
                } else {
                    onShelfButton.setVisibility(View.GONE);
                    setOnShelfState(false, false);
                }
            }

        }

    }

    public static CollectGoodsFragment newInstance(String userId) {
        CollectGoodsFragment fragment = new CollectGoodsFragment();
        Bundle bundle = new Bundle();
        // Stored even when null or empty, unlike the article factory, which omits the key.
        bundle.putString("extra_user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isOnShelfOnly() {
        return onShelfOnly;
    }

    public void setEmptyVisible(boolean onlyOnShelf) {
        // Switches the on-shelf filter and reloads; onShelfButton must already exist, which means
        // the footer has been built.
        setOnShelfState(onlyOnShelf, true);
    }

    private void setOnShelfState(boolean onShelf, boolean loadNewData) {
        onShelfOnly = onShelf;
        if (dataAccessor != null) {
            ((CollectGoodsDataLoader) dataAccessor).sortOrder = onShelf ? 1 : 0;
        }
        // The text color and the outline color switch together to show whether the filter is on.
        int textColor = AppContext.baseContext.getResources().getColor(onShelfOnly ? R.color.common_red_text : R.color.common_red);
        onShelfButton.setTextColor(textColor);
        onShelfButton.setStrokeColor(textColor);
        if (loadNewData) {
            // Shows the loading indicator, then reloads with the new filter.
            activity.showLoadingDelayed(true);
            loadNewerData();
        }
    }

    public boolean isDiscountOnly() {
        return discountOnly;
    }

    public void setDiscountOnly(boolean onlyDiscount) {
        setDiscountState(onlyDiscount, true);
    }

    private void setDiscountState(boolean onlyDiscount, boolean loadNewData) {
        discountOnly = onlyDiscount;
        if (dataAccessor != null) {
            ((CollectGoodsDataLoader) dataAccessor).minPrice = onlyDiscount ? 1 : 0;
        }
        int textColor = AppContext.baseContext.getResources().getColor(discountOnly ? R.color.common_red_text : R.color.common_red);

        discountButton.setTextColor(textColor);
        discountButton.setStrokeColor(textColor);
        if (loadNewData) {
            // Same reload path as the on-shelf filter, so toggling either one restarts the list
            // from fresh data.
            activity.showLoadingDelayed(true);
            loadNewerData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, which matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
