/*
 * Creates the item fragments for the image detect pager. createFragment writes the path, both
 * positions, the flags, the article id and the two names into the fragment's argument bundle under
 * "extra_" keys. The suit array does not go into the bundle; it is handed to the fragment through
 * a static setter.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

public final class ImageDetectItemFragmentFactory {
    public final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment createFragment(java.lang.String path, int position, int viewPosition, boolean isFirst, android.util.SparseArray<com.dralalio.app.android.bean.CYZSSuit> imageDetectList, boolean centerExit, int articleId, java.lang.String tabName, java.lang.String topicName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(imageDetectList, "imageDetectList");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(topicName, "topicName");
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment = new com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment();
        // position and viewPosition are stored separately. On exit, ImageDetectTouchListener uses
        // viewPosition when centerExit is true and position when it is false.
        fragment.setArguments(org.jetbrains.anko.BundleKt.bundleOf(kotlin.TuplesKt.to("extra_image_path", path), kotlin.TuplesKt.to("extra_position", position), kotlin.TuplesKt.to("extra_view_position", viewPosition), kotlin.TuplesKt.to("extra_is_first", isFirst), kotlin.TuplesKt.to("extra_center_exit", centerExit), kotlin.TuplesKt.to("extra_article_id", articleId), kotlin.TuplesKt.to("extra_tab_name", tabName), kotlin.TuplesKt.to("extra_topic_name", topicName)));
        // The suit array is attached before the fragment is returned, so it is in place before the
        // caller can add the fragment anywhere.
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.setSuits(fragment, imageDetectList);
        return fragment;
    }

    private ImageDetectItemFragmentFactory() {
    }

    /**
     * The marker argument is ignored; this constructor only gives outside callers a way to reach
     * the private one.
     */
    public ImageDetectItemFragmentFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

}
