/*
 * Builds request arguments for home-page calls and hands them to RequestManager.requestDefault,
 * returning its Observable unchanged. Each int argument is sent as a decimal string, and
 * previewTime is added only when it is nonzero, so 0 means no preview. Callers choose the result
 * type through tClass, except recallBlogger, which always decodes into CYZSModel. Instances come
 * only through the marker constructor, and ApiHolder keeps one shared instance.
 */
package com.dralalio.app.android.ui.page.main.tab.home.api;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.RequestManager;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import rx.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeApi {
    private HomeApi() {
    }

    /**
     * The marker argument is ignored; this is the only public way to create an instance.
     */
    public HomeApi(DefaultConstructorMarker marker) {
        this();
    }

    public final <T> Observable<T> getHome(int previewTime, Class<T> tClass) {
        // A null tClass is rejected with an exception before any request is built.
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map args = new LinkedHashMap();
        // For example, previewTime 1500 adds previewTime="1500", while previewTime 0 sends an
        // empty map.
        if (previewTime != 0) {
            String num = Integer.toString(previewTime, kotlin.text.CharsKt.checkRadix(10));
            Intrinsics.checkExpressionValueIsNotNull(num, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            args.put("previewTime", num);
        }
        Observable<T> requestDefault = RequestManager.getInstance().requestDefault(args, "main.getHome", tClass);
        Intrinsics.checkExpressionValueIsNotNull(requestDefault, "CYZSController.getInstan\u2026, \"main.getHome\", tClass)");
        return requestDefault;
    }

    public final <T> Observable<T> getArticleList(int tabType, int previewTime, int page, int pageSize, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // tabType, page and pageSize are always sent; for tabType 2, page 1 and pageSize 20 the
        // map holds "2", "1" and "20".
        Map<String, String> args = MapsKt.mapOf(new Pair[]{TuplesKt.to("tabType", Integer.toString(tabType, kotlin.text.CharsKt.checkRadix(10))), TuplesKt.to("page", Integer.toString(page, kotlin.text.CharsKt.checkRadix(10))), TuplesKt.to("pageSize", Integer.toString(pageSize, kotlin.text.CharsKt.checkRadix(10)))});
        if (previewTime != 0) {
            String num = Integer.toString(previewTime, kotlin.text.CharsKt.checkRadix(10));
            Intrinsics.checkExpressionValueIsNotNull(num, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            args.put("previewTime", num);
        }
        Observable<T> requestDefault = RequestManager.getInstance().requestDefault(args, "main.getArticleList", tClass);
        Intrinsics.checkExpressionValueIsNotNull(requestDefault, "CYZSController.getInstan\u2026.getArticleList\", tClass)");
        return requestDefault;
    }

    public final Observable<CYZSModel> recallBlogger(int articleId) {
        Map args = MapsKt.mapOf(new Pair[]{TuplesKt.to("articleId", Integer.toString(articleId, kotlin.text.CharsKt.checkRadix(10)))});
        Observable<CYZSModel> requestDefault = RequestManager.getInstance().requestDefault(args, "blogger.recall", CYZSModel.class);
        Intrinsics.checkExpressionValueIsNotNull(requestDefault, "CYZSController.getInstan\u2026\", CYZSModel::class.java)");
        return requestDefault;
    }
}
