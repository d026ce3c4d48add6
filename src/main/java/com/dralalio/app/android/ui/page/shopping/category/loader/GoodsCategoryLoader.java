/*
 * Loads one category's menu through GoodsController and exposes the parsed header data as public
 * fields. GoodsCategoryCallback writes these fields before it notifies the caller. loadData always
 * asks the controller, and the cache is never reported valid.
 */
package com.dralalio.app.android.ui.page.shopping.category.loader;

import com.google.gson.Gson;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataSource;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.shopping.category.GoodsCategoryBannerModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类menu加载器
 */
public class GoodsCategoryLoader extends DataSource {

    private GoodsController controller;
    public List<CYZSImage> topBanners;
    private int categoryId = 0;
    // top title
    public String title;
    public GoodsCategoryBannerModel popularBanner;
    public GoodsCategoryBannerModel tagBanner;
    public List<TopBanner> banners;
    /**
     * This field is package-visible so the callback can post its result to this activity's UI
     * thread. When it is null, the callback notifies on whatever thread delivered the response.
     */
    BaseActivity activity;
    Gson gson;

    public GoodsCategoryLoader(BaseActivity activity, int categoryId) {
        super();
        this.activity = activity;
        controller = GoodsController.getInstance(this.activity);
        this.categoryId = categoryId;
        topBanners = new ArrayList<>();
        banners = new ArrayList<>();
        gson = new Gson();
    }

    @Override
    protected void loadData(DataCallback callback, boolean fromCacheFirst) {
        controller.getMenuByCategory(categoryId, new GoodsCategoryCallback(this, callback));
    }

    @Override
    protected boolean isCacheValid(DataCallback callback) {
        // Always returns false. loadData also ignores fromCacheFirst and calls the controller
        // every time.
        return false;
    }

    @Override
    protected void onItemsInserted(List list, int position) {

    }

    @Override
    protected void onItemsRemoved(List list, int position) {

    }
}
