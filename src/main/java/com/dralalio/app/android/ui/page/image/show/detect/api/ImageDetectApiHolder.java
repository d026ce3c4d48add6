/*
 * Holds the one shared ImageDetectApi, which is created eagerly when this class loads.
 */
package com.dralalio.app.android.ui.page.image.show.detect.api;

public final class ImageDetectApiHolder {
    public static final ImageDetectApi api = new ImageDetectApi(null);
}
