package com.dralalio.app.android.controller.api;

import android.text.TextUtils;

import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagOriModel;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class SuitApi extends RequestManager{

    /**
     * 获取标签列表
     */
    public static Observable<SuitListByTagOriModel> getListByTag(String tag,int page,int pageSize,Class cls){
        Map<String,String> map = new HashMap<>();
        // tag is put unconditionally, so a null tag is stored as a null value.
        map.put("tag",tag);
        map.put("page",String.valueOf(page));
        map.put("pageSize",String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(map, "suit.getListByTag", cls);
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
    public static <T> Observable<T> getCollectSuitList(String userId, String categoryName, int page, int per, int isDiscount, int isUsable, Class<T> cls){

        Map<String, String> params = new HashMap();

        if (!TextUtils.isEmpty(userId)) {
            // The userId argument goes out under viewUserId here. In getCollectSuitAppendList the
            // same argument goes out as userId.
            params.put("viewUserId", userId);
        }

        if (!TextUtils.isEmpty(categoryName)) {
            params.put("categoryName", categoryName);
        }

        // isDiscount and isUsable are always sent, as 0 or 1 per the doc above.
        params.put("isDiscount", isDiscount+"");

        params.put("isUsable", isUsable+"");


        params.put("page", page + "");
        params.put("pageSize", per + "");
        // HashMap keeps one entry per key, so this second put of isDiscount replaces the earlier
        // one with the same string and the request still carries a single isDiscount.
        params.put("isDiscount", isDiscount + "");

        return RequestManager.getInstance().requestDefault(params, "suit.getCollectSuitList", cls);
    }

    /**
     * 个人主页-收藏追加搭配列表
     *
     * @param page 页数
     * @param per  每页显示多少个
     * @param cls  数据的类型：是列表，还是单个属性
     */
    public static <T> Observable<T> getCollectSuitAppendList(String userId, int page, int per, Class<T> cls) {
        Map<String, String> params = new HashMap();
        if (!TextUtils.isEmpty(userId)) {
            // A null or empty userId leaves the key out, so only paging is sent.
            params.put("userId", userId);
        }
        params.put("page", page + "");
        params.put("pageSize", per + "");
        return RequestManager.getInstance().requestDefault(params, "suit.getCollectSuitAppendList", cls);
    }


    /**
     * 搜索-历史搭配列表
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
        Map<String, String> params = new HashMap();
        if (!TextUtils.isEmpty(viewUserId)) {
            params.put("viewUserId", viewUserId);
        }

        // page is 1-based: with per=10, page 3 covers items 21 to 30.
        params.put("page", page + "");
        params.put("pageSize", per + "");
        return RequestManager.getInstance().requestDefault(params, "suit.history", cls);
    }

}
