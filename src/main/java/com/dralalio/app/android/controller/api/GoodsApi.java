package com.dralalio.app.android.controller.api;

import android.text.TextUtils;

import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraGModel;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品接口
 */
public class GoodsApi extends RequestManager {
    /**
     * The instance methods below call through instance rather than this.
     * createSecondaryApiService must run before any of them, or instance is still null.
     */
    public static GoodsApi instance;
    private static String prefix = "goods.";

    /**
     * Creates instance on the first call and returns that same object on every later call.
     */
    public static GoodsApi createSecondaryApiService() {
        if (instance == null) {
            instance = new GoodsApi();
        }
        return instance;
    }


    /**
     * 每日上新首页
     * @param per 每页显示多少条 20
     * @param page 页码：如果per=10：
                1：第1~10条
                2：第11~20条
                3：第21~30条
                4：第31~40条
     */
    public Observable getMenu(Class cls,int  page,int per) {
        Map params = new HashMap<>();
        params.put("page", page+"");
        params.put("pageSize", per+"");
        // The endpoint is prefix plus a name, e.g. "goods.getMenu". This call uses requestDefault,
        // while getDailyGoods uses request.
        return instance.requestDefault(params,prefix+"getMenu", cls);
    }

    /**
     * 每日上新列表
     */
    public Observable getDailyGoods(int page,Class cls) {
        Map params = new HashMap<>();
        params.put("page", String.valueOf(page));
        return instance.requestDefault(params, prefix + "getDailyGoods", cls);
    }

    public Observable getListByGroupId(String viewUserId,int groupId,int page,int cnt,Class cls) {
        Map params = new HashMap<>();
        params.put("viewUserId", viewUserId);
        params.put("groupId", groupId+"");
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(cnt));
        return instance.requestDefault(params, prefix + "getListByGroupId", cls);
    }


    /**
     * 每日精选首页
     */
    public Observable getDailyChoiceness(int page,Class cls) {
        Map params = new HashMap<>();
        params.put("page", String.valueOf(page));
        return instance.requestDefault(params, prefix + "getDailyChoiceness", cls);
    }


    /**
     * 获取商品详情信息
     */
    public Observable getInfo(String goodsId, String ydCustom, Class cls) {
        Map params = new HashMap<>();
        params.put("goodsId", goodsId);
        // ydCustom is sent only when non-empty; goodsId is always put.
        if (!TextUtils.isEmpty(ydCustom)) {
            params.put("ydCustom", ydCustom);
        }
        return instance.requestDefault(params, prefix + "getInfo", cls);
    }

    /**
     * 获取商品描述信息
     */
    public Observable<GoodsDetailExtraGModel> getExtra(String goodsId, Class cls) {
        Map params = new HashMap<>();
        params.put("goodsId", goodsId);
        return instance.requestDefault(params, prefix + "getExtra", cls);
    }


    /**
     * 个人主页-收藏列表
     * <p>
     * category:
     * null: 全部
     * A: 求美丽
     * B: 优化疯
     * C: 买美物
     *
     * @param categoryName  分类名字
     * @param page          页码
     * @param per           每页显示多少条
     * @param isDiscount    是否显示过期商品 0 不显示  1 显示
     * @param isUsable      是否显示可用商品 0 不显示  1 显示
     * @param cls           数据的类型：是列表，还是单个属性
     */
    public <T> Observable<T> getCollectList(String viewUserId, String categoryName, int page, int per, int isDiscount, int isUsable, Class<T> cls) {
        Map<String, String> params = new HashMap();
        // Both viewUserId and categoryName are optional. isDiscount and isUsable are always sent,
        // as 0 or 1 per the doc above.
        if (!TextUtils.isEmpty(viewUserId)) {
            params.put("viewUserId", viewUserId);
        }
        if (!TextUtils.isEmpty(categoryName)) {
            params.put("categoryName", categoryName);
        }
        params.put("isDiscount", isDiscount + "");
        params.put("isUsable", isUsable + "");
        params.put("page", page + "");
        params.put("pageSize", per + "");
        return instance.requestDefault(params, prefix + "getCollectList", cls);
    }

    /**
     * 个人主页-收藏追加搭配列表
     *
     * @param page 页数
     * @param per  每页显示多少个
     * @param cls  数据的类型：是列表，还是单个属性
     */
    public <T> Observable<T> getCollectAppendList(String userId, int page, int per, Class<T> cls) {
        Map<String, String> params = new HashMap();
        // This endpoint takes the key userId, not viewUserId as in getCollectList.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        params.put("page", page + "");
        params.put("pageSize", per + "");
        return instance.requestDefault(params, prefix + "getCollectAppendList", cls);
    }


    /**
     * 搜索-历史商品列表
     *
     * @param page 页码：如果per=10：
     *             1：第1~10条
     *             2：第11~20条
     *             3：第21~30条
     *             4：第31~40条
     * @param per  每页显示多少条
     * @param cls  数据的类型：是列表，还是单个属性
     */
    public static <T> Observable<T> getHistory(String viewUserId, int page, int per, Class<T> cls) {
        // This is static and goes through RequestManager.getInstance() instead of instance, so it
        // works without createSecondaryApiService. The static prefix still applies, giving
        // "goods.history".
        Map<String, String> params = new HashMap();
        if (!TextUtils.isEmpty(viewUserId)) {
            params.put("viewUserId", viewUserId);
        }
        params.put("page", page + "");
        params.put("pageSize", per + "");
        return RequestManager.getInstance().requestDefault(params, prefix + "history", cls);
    }

}
