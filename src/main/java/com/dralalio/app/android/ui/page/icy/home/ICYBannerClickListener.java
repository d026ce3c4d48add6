/*
 * Opens the banner's link through DeepLinkRouter when the store banner is tapped, using the
 * fragment's host activity. It builds on the debounced click base class.
 */
package com.dralalio.app.android.ui.page.icy.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.home.bean.ICYHomeTopModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ICYBannerClickListener extends DebouncedClickListener {
    final ICYViewPagerFragment fragment;
    private final ICYHomeTopModel model;

    ICYBannerClickListener(ICYViewPagerFragment fragment, ICYHomeTopModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The listener is attached only in ICYViewPagerFragment.bindTopModel, after banner has
        // been checked as non-null.
        DeepLinkRouter.openUri(model.banner.getLink(), fragment.activity, true);
    }
}
