/*
 * Builds string parameter maps for blogger requests and passes each map, a method name and the
 * result class to RequestManager.requestDefault, returning the Observable it gives back. Each
 * method checks clazz with Intrinsics, which throws when it is null, and checks the returned
 * Observable the same way, so a null from requestDefault becomes an exception. BloggerApiCompanion
 * keeps a shared instance made through the public constructor, which only forwards to the private
 * one.
 */
package com.dralalio.app.android.ui.page.icon;

import android.text.TextUtils;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

/**
 * 频道API
 */
public final class BloggerApi{
    private BloggerApi(){

    }

    /**
     * The marker argument is ignored and may be null.
     */
    public BloggerApi(DefaultConstructorMarker marker){
        this();
    }

    /**
     * 获取频道（博主）列表
     */
    public final <T> Observable<T> getBloggerList(int start, int pageSize, Class<T> clazz){
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        HashMap<String, String> reqMap = new HashMap<>();
        // The start argument is sent under the key "page" unchanged.
        reqMap.put("page", String.valueOf(start));
        reqMap.put("pageSize", String.valueOf(pageSize));
        Observable<T> observable = RequestManager.getInstance().requestDefault((Map)reqMap, "blogger.getList", clazz);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026\"blogger.getList\", clazz)");
        return observable;
    }

    /**
     * 关注频道（博主）
     */
    public final <T> Observable<T> followBlogger(boolean followed, int bloggerId, Class<T> clazz){
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        HashMap reqMap = new HashMap();
        // A true followed sends actionType "0" and false sends "1". For example,
        // followBlogger(true, 42, c) sends actionType=0 and bloggerId=42.
        reqMap.put("actionType", followed?"0":"1");
        reqMap.put("bloggerId", "" + bloggerId);
        Observable<T> observable = RequestManager.getInstance().requestDefault((Map)reqMap, "blogger.follow", clazz);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026 \"blogger.follow\", clazz)");
        return observable;
    }

    /**
     * 根据品类获取频道（博主）
     */
    public final <T> Observable<T> getBloggerListByCategory(String categoryId, Class<T> clazz){
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        HashMap<String, String> reqMap = new HashMap<>();
        // A null or empty categoryId is replaced by an empty string, so the categoryId key is
        // always in the request.
        if (TextUtils.isEmpty((CharSequence)categoryId)) {
            categoryId = "";
        } else if (categoryId == null) {
            Intrinsics.throwNpe();
        }
        reqMap.put("categoryId", categoryId);
        Observable<T> observable = RequestManager.getInstance().requestDefault((Map)reqMap, "blogger.getListByCategory", clazz);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026etListByCategory\", clazz)");
        return observable;
    }

    /**
     * 获取商品相似商品
     */
    public final <T> Observable<T> getSimilarGoods(int page, int pageSize, String image, String tagName, int articleId, String tabName, String topicName, Class<T> clazz){
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // Starts the map with page and pageSize written in base 10. For example, page 2 and
        // pageSize 20 give {page="2", pageSize="20"}.
        Map reqMap = MapsKt.mutableMapOf(new Pair[] { TuplesKt.to("page", Integer.toString(page, CharsKt.checkRadix(10))), TuplesKt.to("pageSize", Integer.toString(pageSize, CharsKt.checkRadix(10)))});


        // Each optional text parameter is added only when it is non-empty; a null or empty value
        // leaves its key out of the map instead of sending it blank.
        if (!TextUtils.isEmpty((CharSequence)tagName)) {
            if (tagName == null) {
                Intrinsics.throwNpe();
            }
            reqMap.put("tagName", tagName);
        }

        if (!TextUtils.isEmpty((CharSequence)image)) {
            if (image == null) {
                Intrinsics.throwNpe();
            }
            reqMap.put("image", image);
        }

        // articleId is sent on every call, including when it is 0.
        reqMap.put("articleId", String.valueOf(articleId));

        if (!TextUtils.isEmpty((CharSequence)tabName)) {
            if (tabName == null) {
                Intrinsics.throwNpe();
            }
            reqMap.put("tabName", tabName);
        }

        if (!TextUtils.isEmpty((CharSequence)topicName)) {
            if (topicName == null) {
                Intrinsics.throwNpe();
            }
            reqMap.put("topicName", topicName);
        }
        Observable<T> observable = RequestManager.getInstance().requestDefault(reqMap, "blogger.getSimilaryGoods", clazz);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026getSimilaryGoods\", clazz)");
        return observable;
    }
}
