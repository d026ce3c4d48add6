/*
 * Keeps the filter state of a goods search: category, price range, sort type and order, extra
 * offset and tag lists. loadData sends all of it to GoodsController.searchGoodsAdvanced in one
 * call, and SearchGoodsCallback handles the reply. Callers set filters through the setters before
 * each load. saveCombineState and restoreCombineState snapshot and bring back the price range,
 * sort order, offset and selected tags through a CombineSearchHint.
 */
package com.dralalio.app.android.data;

import android.content.Context;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.ui.page.search.combine.a.CombineSearchHint;
import com.dralalio.app.android.ui.page.search.goods.BrandInfo;
import com.dralalio.app.android.ui.page.search.goods.GoodsImageInfo;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 带筛选的商品信息查询
 */
public class SearchGoodsDataAccessor extends BaseDataLoader<CYZSGoods> {
    private GoodsController goodsController;
    private int categoryId;
    private int minPrice;
    private int maxPrice;
    private int sortType;
    private List<String> brandList = new ArrayList<>();
    private CombineSearchHint combineState;
    private int sortOrder = 0;
    private int extraOffset = 0;
    private List<String> selectedTags;
    EmptyResultListener filterListener;
    public int pageIndex = 0;
    ResultCallback currentData;
    /**
     * Used as the page value in place of getPage when loading more while hasMore is true.
     */
    int fixedPageSize;
    public BrandInfo goodsView;
    ArrayList<String> filterTags = new ArrayList<>();
    public List<GoodsImageInfo> goodsFilters;
    public CYZSImageRatio imageRatio;
    boolean hasMore;
    List<String> cachedTags = new ArrayList<>();

    public SearchGoodsDataAccessor(Context context) {
        goodsController = GoodsController.getInstance(context);
    }

    public List<String> getBrandList() {
        return brandList;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * the next request.
     */
    public void setBrandList(List<String> tags) {
        this.brandList = tags;
    }

    public void setExtraOffset(int offset) {
        this.extraOffset = offset;
    }

    /**
     * The tags are copied into a list this accessor owns, so later edits to the caller's list have
     * no effect. A null argument clears the tags.
     */
    public void setSelectedTags(List<String> keywords) {
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        selectedTags.clear();
        if (keywords != null) {
            selectedTags.addAll(keywords);
        }
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    public void setSortOrder(int order) {
        this.sortOrder = order;
    }

    public ArrayList<String> getFilterTags() {
        return filterTags;
    }

    public void setFilterTags(ArrayList<String> filterTags) {
        this.filterTags = filterTags;
    }

    /**
     * Negative prices are raised to 0. For example (2, -5, 300) gives minPrice 0 and maxPrice 300,
     * and a max of -1 becomes 0.
     */
    public void setSortAndPrice(int sortType, int min, int max) {
        this.sortType = sortType;
        this.minPrice = min < 0 ? 0 : min;
        this.maxPrice = max >= 0 ? max : 0;
    }

    public void setPageIndex(int page) {
        this.pageIndex = page;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * The values go into CombineSearchHint fields under other names: minPrice into sortType,
     * maxPrice into pageIndex, sortOrder into pageSize and extraOffset into total.
     * restoreCombineState reads back the same fields, so the two methods must change together.
     */
    public void saveCombineState() {
        if (combineState == null) {
            combineState = new CombineSearchHint();
        }
        combineState.sortType = minPrice;
        combineState.pageIndex = maxPrice;
        combineState.pageSize = sortOrder;
        combineState.total = extraOffset;
        // When selectedTags is null, the keywords already in the snapshot are kept.
        if (selectedTags != null) {
            combineState.keywords.clear();
            combineState.keywords.addAll(selectedTags);
        }
    }

    public void restoreCombineState() {
        if (combineState != null) {
            minPrice = combineState.sortType;
            maxPrice = combineState.pageIndex;
            sortOrder = combineState.pageSize;
            extraOffset = combineState.total;
            if (combineState.keywords != null) {
                selectedTags.clear();
                selectedTags.addAll(combineState.keywords);
            }
        } else {
            minPrice = 0;
            maxPrice = 0;
            sortOrder = 0;
            extraOffset = 0;
            selectedTags = null;
        }
    }

    @Override
    protected void loadData(ResultCallback callback, boolean more) {
        // The callback is kept in currentData before the request goes out.
        currentData = callback;
        // When more and hasMore are both true, fixedPageSize goes in as the page value. For
        // example, more true with hasMore false sends getPage(true). Every filter field is read at
        // call time, so setter calls must come before load.
        goodsController.searchGoodsAdvanced(filterTags, sortType, minPrice, maxPrice, categoryId,
                more && hasMore ? fixedPageSize : getPage(more), getPageSize(),
                pageIndex, sortOrder, extraOffset, selectedTags, new SearchGoodsCallback(this, callback, more));
    }

    @Override
    protected void onPreLoad(List models, int type) {
    }

    @Override
    protected void onPostLoad(List models, int type) {
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    /**
     * Collects each value of the JSON object as a string, in key order. A null object gives an
     * empty list.
     */
    List<String> parseKeywords(JSONObject json) {
        List<String> list = new ArrayList<>();
        if (json != null) {
            Iterable<String> keys = CollectionUtils.toList(json.keys());
            for (String key : keys) {
                String item = json.optString(key);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public void setFilterListener(EmptyResultListener filterCallback) {
        this.filterListener = filterCallback;
    }
}
