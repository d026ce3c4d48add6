/*
 * Carries the parsed home data from HomeDataCallback and applies it to that callback's fragment
 * when run on the UI thread. It sets the fragment's state to 1, stops the refresh, sets the search
 * keywords, and applies the adverts, module lists, guide and media banners before loading media
 * data.
 */
package com.dralalio.app.android.ui.page.main.home;

import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.bean.CYZSBannerModule;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.bean.suithome.Guide;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitMediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新首页数据的Runnable
 */
class HomeDataUpdateRunnable implements Runnable {

    /**
     * The callback is kept only to reach its fragment.
     */
    final HomeDataCallback outer;

    final List<CYZSSearchKeyword> keywords;

    final List<Advert> adverts;

    final ArrayList<ArrayList<CYZSBannerModule>> moduleLists;

    final Guide guide;

    /**
     * This is null when the response had no mediaBanner object, since the callback passes parse
     * results through unchecked.
     */
    final List<HomeSuitMediaModel> mediaBanners;

    HomeDataUpdateRunnable(final HomeDataCallback outer, final List<CYZSSearchKeyword> keywords, final List<Advert> adverts, final ArrayList<ArrayList<CYZSBannerModule>> moduleLists, final Guide guide, final List<HomeSuitMediaModel> mediaBanners) {
        this.outer = outer;
        this.keywords = keywords;
        this.adverts = adverts;
        this.moduleLists = moduleLists;
        this.guide = guide;
        this.mediaBanners = mediaBanners;
    }

    @Override
    public void run() {
        // 设置状态
        outer.fragment.setState(1);

        outer.fragment.finishRefresh();
        // 设置搜索关键字
        outer.fragment.setSearchKeywords(keywords, true);
        // 应用内容，更新界面
        outer.fragment.applyContent(adverts, moduleLists, guide, mediaBanners);
        // Media data is loaded only after applyContent has given the fragment its new content.
        outer.fragment.loadMediaData();
    }

}
