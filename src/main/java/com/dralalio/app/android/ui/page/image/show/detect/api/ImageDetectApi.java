package com.dralalio.app.android.ui.page.image.show.detect.api;

import com.dralalio.app.android.controller.CYZSController;

import util.collections.q;

import j.m;

import java.util.Map;

public final class ImageDetectApi {
    /**
     * Sends a single "image.getDetect" request through the shared controller and parses the reply
     * as tClass.
     */
    public final <T> j.m<T> getDetect(java.lang.String image, int articleId, java.lang.String tabName, java.lang.String topicName, java.lang.Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.b(image, "image");
        kotlin.jvm.internal.Intrinsics.b(tabName, "tabName");
        kotlin.jvm.internal.Intrinsics.b(topicName, "topicName");
        kotlin.jvm.internal.Intrinsics.b(tClass, "tClass");
        // articleId is sent as text, so 42 becomes "42". The image, tab and topic strings are sent
        // as given.
        java.util.Map params = d.a.q.a(kotlin.TuplesKt.to("image", image), kotlin.TuplesKt.to("articleId", java.lang.String.valueOf(articleId)), kotlin.TuplesKt.to("tabName", tabName), kotlin.TuplesKt.to("topicName", topicName));
        j.m requestDefault = com.dralalio.app.android.controller.CYZSController.getInstance().requestDefault(params, "image.getDetect", tClass);
        return requestDefault;
    }

    private ImageDetectApi() {
    }

    /**
     * This public constructor ignores its marker argument and delegates to the private one.
     */
    public ImageDetectApi(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

}
