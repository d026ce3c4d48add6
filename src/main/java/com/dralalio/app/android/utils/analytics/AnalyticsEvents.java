/*
 * Builds named analytics events. Each method puts its arguments into an EventParams under fixed
 * attribute keys and passes them to Analytics.trackEvent, so nothing is sent while tracking is
 * off. Null String or Integer arguments are dropped by EventParams rather than sent, while int
 * arguments are boxed and always included. Most event names are fixed here, but the icon, image
 * and goods methods take the name from the caller.
 */
package com.dralalio.app.android.utils.analytics;

/**
 * 所有使用的event
 */
public class AnalyticsEvents {

    /**
     * 点击infolist的item事件
     */
    public static void trackModuleContentClick(Integer moduleId, String moduleName, String contentTitle) {
        // A null module id stops the content click from being tracked at all. In
        // trackModuleMoreClick, by contrast, a null id is only left out of the attributes.
        if (moduleId == null) return;
        EventParams eventParams = EventParams.create()
                .put("module_id", moduleId)
                .put("module_name", moduleName)
                .put("content_title", contentTitle);
        Analytics.getInstance().trackEvent("module_content_click", eventParams);
    }

    /**
     * 点击infolist的morebutton
     */
    public static void trackModuleMoreClick(Integer moduleId, String moduleName) {
        EventParams eventParams = EventParams.create()
                .put("module_id", moduleId)
                .put("module_name", moduleName);
        Analytics.getInstance().trackEvent("module_more_click", eventParams);
    }

    /**
     * 点击infolist的morebutton的主题乱搭
     */
    public static void trackMoreOutfitsClick(Integer moduleId, String moduleName) {
        // One outfits click records two events: first the generic module_more_click, then
        // moreoutfits_click with the same two attributes.
        trackModuleMoreClick(moduleId, moduleName);
        EventParams eventParams = EventParams.create()
                .put("module_id", moduleId)
                .put("module_name", moduleName);
        Analytics.getInstance().trackEvent("moreoutfits_click", eventParams);
    }

    /**
     * 推荐专题标签点击
     */
    public static void trackRecommendTag(String tagName, String moduleName) {
        EventParams eventParams = EventParams.create()
                .put("tag_name", tagName)
                .put("module_name", moduleName);
        Analytics.getInstance().trackEvent("recommend_tag", eventParams);
    }

    /**
     * 推荐专题大图点击
     */
    public static void trackPicClick(String moduleName) {
        EventParams eventParams = EventParams.create()
                .put("module_name", moduleName);
        Analytics.getInstance().trackEvent("pic_click", eventParams);
    }

    /**
     * 推荐专题morelabel标签点击
     */
    public static void trackMoreLabelClick(String tagName, String moduleName) {
        EventParams eventParams = EventParams.create()
                .put("tag_name", tagName)
                .put("module_name", moduleName);
        Analytics.getInstance().trackEvent("morelabel_click", eventParams);
    }

    /**
     * 点击动态详情的icon图标
     *
     * @param dynamicsId       动态id
     * @param iconName         icon名称
     * @param commodityId      商品Id
     * @param discoverCategory 发现动态分类
     * @param categoriesName   分类名称
     * @param classifyName     分类名称
     */
    public static void trackDynamicsIconClick(int dynamicsId, String iconName, int commodityId, String discoverCategory, String categoriesName, String classifyName, String eventName) {
        // Parameter names and keys differ here. commodityId is sent as icon_id, discoverCategory
        // as content_title, categoriesName as channel_name and classifyName as topic_name.
        EventParams eventParams = EventParams.create()
                .put("dynamics_id", dynamicsId)
                .put("icon_name", iconName)
                .put("icon_id", commodityId)
                .put("content_title", discoverCategory)
                .put("channel_name", categoriesName)
                .put("topic_name", classifyName);
        Analytics.getInstance().trackEvent(eventName, eventParams);
    }

    public static void trackImageIconClick(String imageId, int dynamicsId, String iconName, int commodityId, String discoverCategory, String categoriesName, String classifyName, String eventName) {
        // Uses the same key mapping as trackDynamicsIconClick, plus image_id, which is dropped
        // when imageId is null.
        EventParams eventParams = EventParams.create()
                .put("image_id", imageId)
                .put("dynamics_id", dynamicsId)
                .put("icon_name", iconName)
                .put("icon_id", commodityId)
                .put("content_title", discoverCategory)
                .put("channel_name", categoriesName)
                .put("topic_name", classifyName);
        Analytics.getInstance().trackEvent(eventName, eventParams);
    }

    /**
     * 商品点击事件
     */
    public static void trackGoodsClick(String eventName, String imageId, String goodsId, int dynamicsId) {
        EventParams params = EventParams.create();
        // put returns the same object, so each chained call adds to params. dynamicsId is boxed
        // and is always present.
        params.put("goods_id", goodsId).put("image_id", imageId).put("dynamics_id", dynamicsId);
        Analytics.getInstance().trackEvent(eventName, params);
    }
}
