/*
 * Runs the detect pager fragment's UI steps posted as messages: showing marks, showing the switch
 * button, or ending the loading state. The fragment is held weakly, so messages that arrive after
 * it is collected do nothing. The three message codes come from the fragment's shared factory, and
 * each message is matched against them in turn.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ImageDetectPagerHandler extends android.os.Handler {
    /**
     * A weak reference only, so a queued message does not keep the fragment alive.
     */
    private java.lang.ref.WeakReference<com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment> targetRef;
    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        // Read into a local once, so every later step uses the same reference.
        java.lang.ref.WeakReference<com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment> targetRef = this.targetRef;
        if (targetRef != null) {
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment fragment = targetRef.get();
            if (fragment != null) {
                // A null message becomes a null code, which Intrinsics.areEqual finds unequal to
                // every code, so it falls through all three branches.
                if (kotlin.jvm.internal.Intrinsics.areEqual((java.lang.Object) (msg != null ? java.lang.Integer.valueOf(msg.what) : null), (java.lang.Object) java.lang.Integer.valueOf(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory.getShowMarksWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.factory)))) {
                    // The current position is read when the message is handled, so a page change
                    // between posting and handling applies to the new page.
                    fragment.onStateChanged(true, com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getCurrentPositionOf(fragment));
                }
                else if (kotlin.jvm.internal.Intrinsics.areEqual((java.lang.Object) (msg != null ? java.lang.Integer.valueOf(msg.what) : null), (java.lang.Object) java.lang.Integer.valueOf(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory.getShowSwitchWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.factory)))) {
                    ((android.widget.ImageView) fragment.findCachedViewById(com.dralalio.app.android.R.id.switchImageView)).setVisibility(View.VISIBLE);
                }
                else if (kotlin.jvm.internal.Intrinsics.areEqual((java.lang.Object) (msg != null ? java.lang.Integer.valueOf(msg.what) : null), (java.lang.Object) java.lang.Integer.valueOf(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory.getHideLoadingWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.factory)))) {
                    // The loading layout may not be found, so it is hidden only when present.
                    android.widget.RelativeLayout loadingLay = (android.widget.RelativeLayout) fragment.findCachedViewById(com.dralalio.app.android.R.id.recognition_loading_lay);
                    if (loadingLay != null) {
                        loadingLay.setVisibility(View.GONE);
                    }
                    com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.stopAnimationsOf(fragment);
                    // If the item fragment at the current position is null, the loading state
                    // still ends but no marks are shown.
                    com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment itemFragment = com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.peekImageFragments(fragment).get(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getCurrentPositionOf(fragment));
                    if (itemFragment != null) {
                        android.widget.RelativeLayout marksLay = (android.widget.RelativeLayout) itemFragment.findView(com.dralalio.app.android.R.id.detect_marks);
                        if (marksLay != null) {
                            marksLay.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
    public ImageDetectPagerHandler(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment target) {
        super();
        // A null target is rejected here with an exception before any reference is made.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(target, "target");
        this.targetRef = new WeakReference<>(target);
    }

}
