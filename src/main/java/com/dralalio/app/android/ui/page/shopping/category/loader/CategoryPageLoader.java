/*
 * Loads one category page. loadData asks GoodsController for the menu of the stored category type
 * and hands the response to a CategoryJsonCallback, which fills this object's public fields. The
 * activity and Gson instance are package-visible so that the callback can reach them.
 */
package com.dralalio.app.android.ui.page.shopping.category.loader;

import com.google.gson.Gson;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.shopping.category.GoodsCategoryBannerModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;

import java.util.ArrayList;
import java.util.List;

public class CategoryPageLoader extends BaseDataLoader {
    BaseActivity activity;
    public String title;
    public List<CYZSImage> topBanners;
    public GoodsCategoryBannerModel popularBanners;
    public List<TopBanner> banners;
    public GoodsCategoryBannerModel tags;
    Gson gson;
    private GoodsController controller;
    private int pageType;

    public CategoryPageLoader(BaseActivity activity, int categoryType) {
        this.activity = activity;
        controller = GoodsController.getInstance(this.activity);
        pageType = categoryType;
        // The lists are created only here and afterwards only cleared and refilled, so references
        // held by readers stay valid across reloads.
        topBanners = new ArrayList<>();
        this.banners = new ArrayList<>();
        gson = new Gson();
    }

    @Override
    protected void loadData(ResultCallback callback, boolean append) {
        // The append flag is ignored: each call requests the whole menu, and the callback resets
        // the lists.
        controller.getMenuByCategory(pageType, new CategoryJsonCallback(this, callback));
    }

    @Override
    protected void onPreLoad(List items, int requestStamp) {
    }

    @Override
    protected void onPostLoad(List items, int requestStamp) {

    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }
}
