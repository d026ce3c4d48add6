/*
 * Drives the pager fragment's overlays as the user swipes between images. Each scroll callback
 * cancels queued show-marks and show-switch messages, hides the switch icon and may tell the
 * fragment to drop its state. When the pager comes to rest, those messages are queued again with a
 * 300 ms delay. A page selection records the current position and updates the "n/total" counter.
 * All timing goes through the fragment's handler, so the next scroll removes a message queued at
 * rest if it has not fired yet.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

import android.view.View;

public final class ImageDetectPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment fragment;
    @Override
    public void onPageScrollStateChanged(int state) {
        // The state is recorded on every change. 0 is ViewPager's idle state, so both branches
        // below act only after a swipe has settled.
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.setPagerState(fragment, state);
        // Show-marks is queued only when isRefShownOf is true and the current page's suit exists
        // with at least one mark. A missing suit, or a null or empty markList, skips it.
        if (state == 0 && com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.isRefShownOf(fragment) && com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getSuitList(fragment).get(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getCurrentPositionOf(fragment)) != null && com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getSuitList(fragment).get(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getCurrentPositionOf(fragment)).markList != null && com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getSuitList(fragment).get(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getCurrentPositionOf(fragment)).markList.size() > 0) {
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getHandlerOf(fragment).sendEmptyMessageDelayed(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory.getShowMarksWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.factory), 300L);
        }
        if (state == 0) {
            // Show-switch is queued on every idle state whatever the marks are. For example,
            // settling on a page with no suit still queues it, unless another scroll removes it
            // within 300 ms.
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getHandlerOf(fragment).sendEmptyMessageDelayed(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory.getShowSwitchWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.factory), 300L);
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Hide-loading is sent at once, with no delay, while the guide is shown and the current
        // position differs from the fragment's stored position.
        if (com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.isGuideShownOf(fragment) && com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getCurrentPositionOf(fragment) != com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getPositionOf(fragment)) {
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getHandlerOf(fragment).sendEmptyMessage(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory.getHideLoadingWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.factory));
        }
        // onPageScrolled fires again and again during a drag, so these removals and the GONE below
        // repeat on every call. This keeps a delayed message from the last idle state from firing
        // mid-swipe.
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getHandlerOf(fragment).removeMessages(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory.getShowMarksWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.factory));
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getHandlerOf(fragment).removeMessages(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFactory.getShowSwitchWhat(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.factory));
        ((android.widget.ImageView) fragment.findCachedViewById(com.dralalio.app.android.R.id.switchImageView)).setVisibility(View.GONE);
        if (com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.isRefShownOf(fragment)) {
            // If an animator set exists, the call below is skipped while the set is started or
            // once recognition_layout is already GONE. With no set, the fragment is told to change
            // state on every scroll call while isRefShownOf holds.
            if (com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getAnimatorSetOf(fragment) != null) {
                if (com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getAnimatorSetOf(fragment) == null) {
                    return;
                }
                android.animation.AnimatorSet animatorSetOf = com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getAnimatorSetOf(fragment);
                if (animatorSetOf == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                if (animatorSetOf.isStarted() || ((android.widget.RelativeLayout) fragment.findCachedViewById(com.dralalio.app.android.R.id.recognition_layout)).getVisibility() == View.GONE) {
                    return;
                }
            }
            // This is the same onStateChanged that item fragments reach through their listener,
            // here called with false for the current page.
            fragment.onStateChanged(false, com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getCurrentPositionOf(fragment));
        }
    }
    @Override
    public void onPageSelected(int position) {
        // Positions start at zero, so the label shows position + 1 over the number of image paths.
        // For example, position 2 with 5 paths gives "3/5".
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.setCurrentPosition(fragment, position);
        android.widget.TextView pageTxt = (android.widget.TextView) fragment.findCachedViewById(com.dralalio.app.android.R.id.page_txt);
        java.lang.Object[] rowArray = new Object[2];
        rowArray[0] = Integer.valueOf(position + 1);
        java.util.List imagePaths = com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.getImagePathsOf(fragment);
        if (imagePaths == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        rowArray[1] = Integer.valueOf(imagePaths.size());
        java.lang.Object[] args = rowArray;
        java.lang.String format = java.lang.String.format("%d/%d", java.util.Arrays.copyOf(args, args.length));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((java.lang.Object) format, "java.lang.String.format(format, *args)");
        pageTxt.setText((java.lang.CharSequence) format);
    }
    ImageDetectPageChangeListener(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment fragment) {
        this.fragment = fragment;
    }

}
