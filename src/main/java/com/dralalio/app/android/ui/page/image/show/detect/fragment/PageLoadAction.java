/*
 * A one-argument Kotlin lambda called with a page position. It looks up the item fragment stored
 * at that position in the pager fragment's fragment array and makes the pager fragment that item's
 * listener. A position with no stored fragment is ignored.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

final class PageLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment viewPagerFragment;
    @Override
    public java.lang.Object invoke(java.lang.Object p1) {
        // The argument must be a Number, or the cast throws; the lambda returns Unit.
        loadFragmentAt(((java.lang.Number) p1).intValue());
        return kotlin.Unit.INSTANCE;
    }
    public final void loadFragmentAt(int position) {
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment = com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment.peekImageFragments(viewPagerFragment).get(position);
        if (fragment != null) {
            fragment.setListener((com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCallback) viewPagerFragment);
        }
    }
    PageLoadAction(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment viewPagerFragment) {
        super(1);
        this.viewPagerFragment = viewPagerFragment;
    }

}
