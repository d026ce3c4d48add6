/*
 * Parses the home page response for the suit list fragment. Adverts, nested banner modules, search
 * keywords, a guide and media banners are read from the data object, and the raw JSON of modules,
 * keywords, guide and media banners is saved to app settings. The parsed results are then handed
 * to a HomeDataUpdateRunnable on the UI thread. A response without data only stops the refresh,
 * and a failed request stops it and falls back to the fragment's cached content.
 */
package com.dralalio.app.android.ui.page.main.home;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.bean.CYZSBannerModule;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.bean.suithome.Guide;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.AdvertStore;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitMediaModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 加载首页各类模块数据的回调
 */
class HomeDataCallback extends JsonResponseHandler {

    final HomeSuitListFragment fragment;

    HomeDataCallback(final HomeSuitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        final JSONObject data = response.optJSONObject("data");
        if (data != null) {
            final JSONObject bannerJson = data.optJSONObject("banners");
            final List<Advert> adverts = Advert.parseListFromJSON(bannerJson);// 广告
            // The advert cache is replaced only when the parsed list is non-empty, so an empty or
            // missing banners object keeps the adverts stored earlier.
            if (adverts != null && !adverts.isEmpty()) {
                AdvertStore.replaceAll(adverts);// 缓存广告
            }
            final JSONObject modules = data.optJSONObject("modules");
            if (modules != null) {
                AppSettings.getInstance().putString("main_model", modules
                        .toString());
            }

            // modules is an object of objects, and each inner object becomes one list of banner
            // modules in the order keys() returns. For example, {a:{x,y},b:{z}} gives two lists of
            // sizes 2 and 1 when all entries parse. Entries that fail to parse are dropped, but an
            // inner list is still added even if it ends up empty.
            final ArrayList<ArrayList<CYZSBannerModule>> moduleLists = new ArrayList<>();
            if (modules != null) {
                for (final String key : CollectionUtils.toList(modules.keys())) {
                    final JSONObject outer1 = modules.optJSONObject(key);
                    if (outer1 != null) {
                        final ArrayList<CYZSBannerModule> moduleList1 = new ArrayList<>();
                        for (final String key1 : CollectionUtils.toList(outer1.keys())) {
                            final CYZSBannerModule module = CYZSBannerModule.parseObjectFromJSON(outer1
                                    .optJSONObject(key1));
                            if (module != null) {
                                moduleList1.add(module);
                            }
                        }

                        moduleLists.add(moduleList1);
                    }
                }
            }

            final JSONObject keywordsJson = data.optJSONObject("keywords");
            if (keywordsJson != null) {
                AppSettings.getInstance().putString("main_keywords",
                        keywordsJson.toString());
            }
            // Parsing runs even when the keywords object is absent, and whatever it returns is
            // passed on unchanged.
            final ArrayList<CYZSSearchKeyword> keywords = CYZSSearchKeyword
                    .parseListFromJSON(keywordsJson);
            final JSONObject guideJson = data.optJSONObject("guide");
            if (guideJson != null) {
                AppSettings.getInstance().putString("main_guide",
                        guideJson.toString());
            }
            final Guide guide = Guide.parseJsonToObj(guideJson);
            final JSONObject midiaJson = data.optJSONObject("mediaBanner");
            final ArrayList<HomeSuitMediaModel> mediaBanners = HomeSuitMediaModel.parseListFromJSON(midiaJson);
            // The media banner JSON is saved whenever parsing returns a list, which happens
            // whenever a mediaBanner object is present, even an empty one.
            if (mediaBanners != null) {
                AppSettings.getInstance().putString("main_media_banner",
                        midiaJson.toString());
            }

            // The update is posted only while the fragment is attached to an activity.
            if (fragment.getActivity() != null) {
                fragment.activity.runOnUiThread(new HomeDataUpdateRunnable(this, keywords, adverts, moduleLists, guide, mediaBanners));
            }

        } else {
            fragment.activity.runOnUiThread(new LoadingStopRunnable(this));
        }
    }

    @Override
    public void onFailure(final Throwable ex, final String errorContent) {
        // The refresh indicator is stopped before the cache is loaded, so the failure never leaves
        // the fragment in a refreshing state.
        fragment.finishRefresh();
        fragment.loadContentCache();
    }

}
