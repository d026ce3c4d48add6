/*
 * Builds the parameter map for one page of transition goods and sends it as the
 * blogger.getTransitionGoods request through RequestManager. It returns an Observable typed to the
 * caller's class. Only image and tClass are null-checked, so goodsId and tagName are passed on
 * even when null.
 */
package com.dralalio.app.android.ui.page.icon.transition.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Description: 请求过渡页的商品数据
 */
public final class TaobaoTransitionService {
    public final <T> Observable<T> requestGoods(String image, int articleId, String goodsId, String tagName, int page, int pageSize, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // Numbers are sent as strings: page 2 with pageSize 20 gives "2" and "20" next to the
        // string fields.
        Map params = MapsKt.mapOf( TuplesKt.to( "image", image), TuplesKt.to( "goodsId", goodsId),
                TuplesKt.to("tagName", tagName),
                TuplesKt.to("page",String.valueOf(page) ),
                TuplesKt.to("pageSize", String.valueOf(pageSize)),
                TuplesKt.to("articleId",String.valueOf(articleId)));
        Observable observable = RequestManager.getInstance().requestDefault(params, "blogger.getTransitionGoods", tClass);
        // Throws if RequestManager returns null, instead of handing a null Observable to the
        // caller.
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026TransitionGoods\", tClass)");
        return observable;
    }

    private TaobaoTransitionService() {}

    public TaobaoTransitionService(DefaultConstructorMarker marker) {
        this();
    }
}
