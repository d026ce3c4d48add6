/*
 * Builds and sends the image detection request. getDetect puts the image string, the article id,
 * the tab name and the topic name into a read-only map, then returns the Observable that the
 * shared RequestManager gives for method "image.getDetect" and the given result class. The
 * constructor is private, so instances come only through the marker constructor, which
 * ImageDetectApiHolder calls.
 */
package com.dralalio.app.android.ui.page.image.show.detect.api;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.collections.MapsKt;

import rx.Observable;

import java.util.Map;

public final class ImageDetectApi {
    public final <T> rx.Observable<T> getDetect(java.lang.String image, int articleId, java.lang.String tabName, java.lang.String topicName, java.lang.Class<T> tClass) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(image, "image");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(topicName, "topicName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // articleId is sent as its decimal string, so 42 becomes "42".
        java.util.Map params = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("image", image), kotlin.TuplesKt.to("articleId", java.lang.String.valueOf(articleId)), kotlin.TuplesKt.to("tabName", tabName), kotlin.TuplesKt.to("topicName", topicName));
        rx.Observable requestDefault = com.dralalio.app.android.controller.RequestManager.getInstance().requestDefault(params, "image.getDetect", tClass);
        return requestDefault;
    }

    private ImageDetectApi() {
    }

    public ImageDetectApi(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

}
