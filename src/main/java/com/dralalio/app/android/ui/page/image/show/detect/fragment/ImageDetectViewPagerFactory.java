/*
 * The three message codes are the pager fragment's getSizeSmall, getSizeMedium and getSizeLarge
 * values, so show-marks, show-switch and hide-loading can be told apart only while those three
 * values differ. The static getters go through private readers on the factory instance that
 * ImageDetectViewPagerFragment holds in its static factory field. newInstance only fills the
 * argument bundle.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

/**
 * Creates pager fragments and exposes the three message codes that ImageDetectPagerHandler dispatches
 * on.
 */
public final class ImageDetectViewPagerFactory {
    // message codes handled by the pager fragment's handler
    public static final int getShowMarksWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory factory) {
        return factory.readShowMarksWhat();
    }
    public static final int getShowSwitchWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory factory) {
        return factory.readShowSwitchWhat();
    }
    public static final int getHideLoadingWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory factory) {
        return factory.readHideLoadingWhat();
    }
    private final int readShowMarksWhat() {
        return com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getSizeSmall();
    }
    private final int readShowSwitchWhat() {
        return com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getSizeMedium();
    }
    private final int readHideLoadingWhat() {
        return com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getSizeLarge();
    }
    /**
     * paths, tabName and topicName are checked for null and throw at once. position, viewPosition
     * and articleId are stored without any range check.
     */
    public final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment newInstance(int position, int viewPosition, java.util.List<java.lang.String> paths, boolean centerExit, int articleId, java.lang.String tabName, java.lang.String topicName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paths, "paths");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(topicName, "topicName");
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment fragment = new com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment();
        // The paths go in under "extra_images_paths". Unlike the item factory, this bundle has no
        // single image path, no isFirst flag and no suit array. The keys both factories write use
        // the same names.
        fragment.setArguments(org.jetbrains.anko.BundleKt.bundleOf(kotlin.TuplesKt.to("extra_position", position), kotlin.TuplesKt.to("extra_view_position", viewPosition), kotlin.TuplesKt.to("extra_images_paths", paths), kotlin.TuplesKt.to("extra_center_exit", centerExit), kotlin.TuplesKt.to("extra_article_id", articleId), kotlin.TuplesKt.to("extra_tab_name", tabName), kotlin.TuplesKt.to("extra_topic_name", topicName)));
        return fragment;
    }

    private ImageDetectViewPagerFactory() {
    }

    /**
     * The marker argument is ignored; this constructor only gives outside callers a way to reach
     * the private one.
     */
    public ImageDetectViewPagerFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

}
