/*
 * Overlay view that shows hot search keywords in a recycler and categories in a grid, both bound
 * from one hot-search model. Picks from either are passed on through the KeywordSelectListener set
 * by the owning activity. hasModel lets the activity skip fetching once a model is bound.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotModel;
import com.dralalio.app.android.widget.CYZSRecyclerView;

public class SearchShopGoodsHotLay extends FrameLayout {

    private View titleView;
    private GridView categoryGrid;
    private View categoryTitleView;
    private CYZSRecyclerView hotRecycler;
    /**
     * Null until bindModel first runs; hasModel checks it.
     */
    SearchShopGoodsHotModel hotModel;
    /**
     * Set through setListener; the click helpers below receive this view.
     */
    KeywordSelectListener listener;

    public SearchShopGoodsHotLay(Context context) {
        super(context);
        // Each constructor inflates the same layout, so the view works both when built in code and
        // when inflated from XML.
        initViews();
    }

    public SearchShopGoodsHotLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SearchShopGoodsHotLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.lay_search_shop_hot, this);
        titleView = findViewById(R.id.lay_hot_title);
        hotRecycler = (CYZSRecyclerView) findViewById(R.id.recycler_hot);
        categoryTitleView = findViewById(R.id.lay_category_title);
        categoryGrid = (GridView) findViewById(R.id.grid);
        hotRecycler.createLinearLayoutManager(0, false);
        hotRecycler.addItemDecoration(new HotCategorySpacingDecoration(this));
    }

    public void bindModel(SearchShopGoodsHotModel model) {
        // Rebinding the same instance does nothing; a new model rebuilds the adapters.
        if (model != hotModel) {
            hotModel = model;
            HotItemAdapter hotAdapter;
            // A null or empty hot list hides the title but leaves any earlier adapter on the
            // recycler.
            if (hotModel.hotSearches != null && hotModel.hotSearches.size() > 0) {
                hotAdapter = new HotItemAdapter(getContext(), hotModel.hotSearches);
                hotRecycler.setAdapter(hotAdapter);
                hotAdapter.setItemClickListener(new HotKeywordForwarder(this));
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (hotModel.categoryList != null && hotModel.categoryList.size() > 0) {
                categoryGrid.setAdapter(new HotCategoryAdapter(getContext(), hotModel.categoryList));
                categoryTitleView.setVisibility(View.VISIBLE);
            } else {
                categoryTitleView.setVisibility(View.GONE);
            }

            // The grid click listener is set even when no categories are shown.
            categoryGrid.setOnItemClickListener(new HotCategoryItemClickListener(this));
        }

    }

    public boolean hasModel() {
        return hotModel != null;
    }

    public void setListener(KeywordSelectListener listener) {
        this.listener = listener;
    }


}
