/*
 * Handles the home-data JSON response. From its "data" object it stores the banner adverts, caches
 * the raw modules, keywords, guide and media banner JSON in AppSettings when present, and finally
 * passes the parsed keywords to SearchTipsManager.setKeywords. SearchTipsManager.requestKeywords
 * gives it to SuitController.getBanners, so this is how keywords reach the search manager. A
 * response without "data" changes nothing.
 */
package com.dralalio.app.android.utils;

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

final class HomeDataHandler extends JsonResponseHandler {
    public HomeDataHandler() {
    }

    @Override
    public void onSuccess(JSONObject object) {
        JSONObject jData = object.optJSONObject("data");
        if (jData == null)
            return;

        JSONObject jMarquees = jData.optJSONObject("banners");
        List<Advert> marquees = Advert.parseListFromJSON(jMarquees);
        // Stored adverts are replaced only by a non-empty list, so a missing or empty "banners"
        // node keeps the previous adverts.
        if (marquees != null && !marquees.isEmpty()) {
            AdvertStore.replaceAll(marquees);
        }
        // 缓存主页模块
        JSONObject jModules = jData.optJSONObject("modules");
        if (jModules != null) {
            AppSettings.getInstance().putString("main_model", jModules.toString());
        }

        // Each module key becomes one inner list holding the sub-items that
        // CYZSBannerModule.parseObjectFromJSON could parse, and keys whose value is not an object
        // are skipped.
        ArrayList<ArrayList<CYZSBannerModule>> modules = new ArrayList<ArrayList<CYZSBannerModule>>();

        ArrayList<CYZSBannerModule> moduleItem;
        if (jModules != null) {
            for (String key : CollectionUtils.toList(jModules.keys())) {
                JSONObject objectItem = jModules.optJSONObject(key);
                if (objectItem == null)
                    continue;
                moduleItem = new ArrayList<CYZSBannerModule>();
                for (String subKey : CollectionUtils.toList(objectItem.keys())) {

                    JSONObject object2 = objectItem.optJSONObject(subKey);
                    CYZSBannerModule moduleSubItem = CYZSBannerModule.parseObjectFromJSON(object2);
                    if (moduleSubItem != null) {
                        moduleItem.add(moduleSubItem);
                    }
                }
                modules.add(moduleItem);
            }
        }

        JSONObject jKeywords = jData.optJSONObject("keywords");
        if (jKeywords != null) {
            // 缓存主页关键词
            AppSettings.getInstance().putString("main_keywords", jKeywords.toString());
        }

        ArrayList<CYZSSearchKeyword> keywords = CYZSSearchKeyword.parseListFromJSON(jKeywords);

        JSONObject jGuide = jData.optJSONObject("guide");
        if (jGuide != null) {
            // 缓存主页引导
            AppSettings.getInstance().putString("main_guide", jGuide.toString());
        }
        Guide.parseJsonToObj(jGuide);

        JSONObject jMediaBanner = jData.optJSONObject("mediaBanner");
        List<HomeSuitMediaModel> mediaBanner = HomeSuitMediaModel.parseListFromJSON(jMediaBanner);
        // The media banner JSON is cached only when parsing yields a list.
        if(mediaBanner != null){
            AppSettings.getInstance().putString("main_media_banner", jMediaBanner.toString());
        }

        // Passing true picks the keyword position from the search-tip history, and a null or empty
        // list leaves the current keywords in place.
        SearchTipsManager.setKeywords(keywords, true);
    }

    /**
     * A failure leaves every cache and the keyword list unchanged.
     */
    @Override
    public void onFailure(Throwable error, String errorMsg) {

    }
}
