package com.dralalio.app.android.controller.api;

import android.text.TextUtils;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class ForumApi extends RequestManager {

    /**
     * 个人主页-收藏列表
     * <p>
     * category:
     * null: 全部
     * A: 求美丽
     * B: 优化疯
     * C: 买美物
     *
     * @param page   页码：如果per=10：
     *               1：第1~10条
     *               2：第11~20条
     *               3：第21~30条
     *               4：第31~40条
     * @param per    每页显示多少条
     * @param cls    数据的类型：是列表，还是单个属性
     */
    public static <T> Observable<T> getCollectList(String viewUserId, int page, int per, Class<T> cls) {
        Map<String, String> params = new HashMap();
        // A null or empty viewUserId leaves the key out, so the request then carries only paging.
        if (!TextUtils.isEmpty(viewUserId)) {
            params.put("viewUserId", viewUserId);
        }

        // page is 1-based per the doc above: with per=10, page 2 covers items 11 to 20.
        params.put("page", page + "");
        params.put("pageSize", per + "");
        return RequestManager.getInstance().requestDefault(params, "forum.getCollectList", cls);
    }
}
