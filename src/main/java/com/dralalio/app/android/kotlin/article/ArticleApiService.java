/*
 * Wraps the fashion.collectArticle request as an Observable of CYZSModel. Instances come from the
 * public constructor taking a DefaultConstructorMarker, which only delegates to the private one.
 */
package com.dralalio.app.android.kotlin.article;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.Map;

public final class ArticleApiService {

    private ArticleApiService() {
    }

    public final Observable<CYZSModel> collectArticle(int articleId, boolean collect) {
        String idText = Integer.toString(articleId, CharsKt.checkRadix(10));
        Intrinsics.checkExpressionValueIsNotNull(idText, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
        // actionType is "0" to collect the article and "1" to remove it. The id is sent as a
        // base-10 string.
        Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("articleId", idText), TuplesKt.to("actionType", collect ? "0" : "1")});
        // Sent through RequestManager's requestDefault, with the reply parsed as a plain
        // CYZSModel.
        Observable result = RequestManager.getInstance().requestDefault(params, "fashion.collectArticle", CYZSModel.class);
        Intrinsics.checkExpressionValueIsNotNull(result, "CYZSController.getInstan\u2026\", CYZSModel::class.java)");
        return result;
    }

    // $FF: synthetic method
    public ArticleApiService(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
