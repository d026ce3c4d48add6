/*
 * Lazily created singleton that turns suit, tag and banner queries into RequestParams and posts
 * them to "suit.*" endpoints through BaseController.postDefault. The caller's JsonResponseHandler
 * receives the reply. No method returns a value, so results arrive only through the handler.
 * getListByCategory with an empty category and getSubIndexDetail with null tagIds return early
 * without posting, and their handler is then never called. collectSuit, decollectSuit and
 * collectTag also raise AppContext.isNeedUpdateUserData before posting.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;

import java.util.ArrayList;

public class SuitController extends BaseController {

    private SuitController(Context context) {
        super(context);
    }

    /**
     * Shared by every caller once created; it holds the Context from the first getInstance call.
     */
    private static SuitController instance = null;

    /**
     * Later calls return the existing instance and ignore their Context argument.
     */
    public static SuitController getInstance(Context context) {
        if (instance == null) {
            instance = new SuitController(context);
        }
        return instance;
    }

    public void getChoiceness(int page, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("suit.getChoiceness", params, handler);
    }

    public void getListByCategory(int page, int pageSize, String category, JsonResponseHandler handler) {
        // A null or empty category posts nothing, so the handler gets no callback at all.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("category", category);
        postDefault("suit.getListByCategory", params, handler);
    }

    public void getSuitInfo(String suitId, String viewUserId, String ydCustom, JsonResponseHandler handler) {
        // Passing -1 for both counts means neither needCommentCount nor needCollectCount is sent,
        // because getSuitInfoDetailed adds them only when they are positive.
        getSuitInfoDetailed(suitId, viewUserId, -1, -1, ydCustom, handler);
    }

    public void getSuitInfoDetailed(String suitId, String viewUserId, int needCommentCount, int needCollectCount, String ydCustom, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("suitId", suitId);
        params.put("viewUserId", viewUserId);
        // Counts of 0 or less are left out. For example, needCommentCount 3 is sent as "3", but 0
        // or -1 is omitted.
        if (needCommentCount > 0) {
            params.put("needCommentCount", String.valueOf(needCommentCount));
        }
        if (needCollectCount > 0) {
            params.put("needCollectCount", String.valueOf(needCollectCount));
        }
        // ydCustom is added only when non-null and non-empty.
        if (!TextUtils.isEmpty(ydCustom)) {
            params.put("ydCustom", ydCustom);
        }
        postDefault("suit.getInfo", params, handler);
    }

    public void getCommentList(String suitId, String viewUserId, int page, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("suitId", suitId);
        params.put("viewUserId", viewUserId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("suit.getCommentList", params, handler);
    }

    public void getList(String viewUserId, int sort, int page, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        // viewUserId is optional here.
        if (!TextUtils.isEmpty(viewUserId)) {
            params.put("viewUserId", viewUserId);
        }
        // A sort of 0 is never sent; any other value goes out as a decimal string.
        if (sort != 0) {
            params.put("sort", String.valueOf(sort));
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("suit.getList", params, handler);
    }

    public void commentSuit(String suitId, String viewUserId, String replyToUserId, String content, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("suitId", suitId);
        params.put("viewUserId", viewUserId);
        params.put("replyToUserId", replyToUserId);
        params.put("content", content);
        postDefault("suit.comment", params, handler);
    }

    public void collectSuit(String suitId, String viewUserId, JsonResponseHandler handler) {
        // The flag is set before the request, so it stays raised even if the collect fails.
        // decollectSuit and collectTag follow the same order.
        AppContext.isNeedUpdateUserData = true;
        RequestParams params = new RequestParams();
        params.put("suitId", suitId);
        params.put("viewUserId", viewUserId);
        postDefault("suit.collectSuit", params, handler);
    }

    public void decollectSuit(String suitId, String viewUserId, JsonResponseHandler handler) {
        AppContext.isNeedUpdateUserData = true;
        RequestParams params = new RequestParams();
        params.put("suitId", suitId);
        params.put("viewUserId", viewUserId);
        postDefault("suit.decollectSuit", params, handler);
    }

    public void getCollectSuitList(String collectUserId, String categoryNames, int page, int pageSize, int isDiscount, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(collectUserId)) {
            params.put("viewUserId", collectUserId);
        }
        // A non-empty categoryNames is sent as categoryName and forces isDiscount to 0. For
        // example, ("dress", isDiscount 1) still sends isDiscount 0. Otherwise the caller's
        // isDiscount is sent.
        if (!TextUtils.isEmpty(categoryNames)) {
            params.put("categoryName", categoryNames);
            //如果品类category不为空则清空isDiscount字段
            params.put("isDiscount", 0);
        } else {
            params.put("isDiscount", isDiscount);
        }
        // Unlike the other methods, page and pageSize are put with the RequestParams int overload
        // rather than as strings.
        params.put("page", page);
        params.put("pageSize", pageSize);
        postDefault("suit.getCollectSuitList", params, handler);
    }

    public void getListByTag(String tagId, int tagPage, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("tag", tagId);
        // from is always "recommend" for this call, whatever the caller.
        params.put("from", "recommend");
        params.put("page", String.valueOf(tagPage));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("suit.getListByTag", params, handler);
    }

    public void getSkuInfo(String viewUserId, String suitId, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("viewUserId", viewUserId);
        params.put("suitId", suitId);
        postDefault("suit.getSkuInfo", params, handler);
    }

    public void searchSuits(String keywords, int page, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The argument goes out under the singular key keyword.
        params.put("keyword", keywords);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("suit.search", params, handler);
    }

    public void getListByAgeCategory(int page, int pageSize, int ageType, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("ageCategory", String.valueOf(ageType));
        postDefault("suit.getListByAgeCategory", params, handler);
    }

    public void getRecommendSuits(String suitId, String viewUserId, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("suitId", suitId);
        params.put("viewUserId", viewUserId);
        postDefault("suit.getRecommendSuits", params, handler);
    }

    public void getListBySuit(String suitId, String viewUserId, int page, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("suitId", suitId);
        params.put("viewUserId", viewUserId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("suit.getListBySuit", params, handler);
    }

    public void getListByCard(String cardId, int page, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("cardId", cardId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("suit.getListByCard", params, handler);
    }

    public void getGuideBasicInfo(JsonResponseHandler handler) {
        // Posts an empty parameter set; the endpoint needs no arguments.
        postDefault("suit.getGuideBasicInfo", new RequestParams(), handler);
    }

    public void getSubIndexList(String indexId, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("indexId", indexId);
        postDefault("suit.getSubIndexList", params, handler);
    }

    public void getSubIndexBasicInfo(String indexId, String subIndexId, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("indexId", indexId);
        params.put("subIndexId", subIndexId);
        postDefault("suit.getSubIndexBasicInfo", params, handler);
    }

    public void getSubIndexDetail(int tagType, ArrayList<String> tagIds, int page, int pageSize, JsonResponseHandler handler) {
        // A null list posts nothing. An empty list still posts, just with no tagIds entries.
        if (tagIds == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("tagType", String.valueOf(tagType));
        // Each id gets an indexed key, e.g. ["a","b"] gives tagIds[0]=a and tagIds[1]=b, so order
        // in the list is kept on the wire.
        for (int i = 0; i < tagIds.size(); i++) {
            params.put("tagIds[" + i + "]", tagIds.get(i));
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("suit.getSubIndexDetail", params, handler);
    }

    public void getBanners(JsonResponseHandler handler) {
        postDefault("suit.getBanners", new RequestParams(), handler);
    }

    /**
     * 喜欢标签
     */
    public void collectTag(int type, String tagId, JsonResponseHandler handler) {
        // Raised before posting, as in collectSuit, so it is set even if the request fails.
        AppContext.isNeedUpdateUserData = true;
        RequestParams params = new RequestParams();
        params.put("tagId", tagId);
        params.put("type", String.valueOf(type));
        postDefault("suit.collectTag", params, handler);
    }
}
