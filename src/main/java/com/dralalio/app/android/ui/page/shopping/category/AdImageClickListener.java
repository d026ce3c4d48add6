/*
 * Handles a click on one top-banner image. When the image's link is non-empty, it opens the link
 * through DeepLinkRouter and records click event 191 with the advertisement id and the fragment's
 * category id. An empty link makes the click do nothing.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AdImageClickListener extends DebouncedClickListener {
    final CYZSImage item;
    final GoodsCategoryViewPagerFragment fragment;

    AdImageClickListener(GoodsCategoryViewPagerFragment fragment, CYZSImage item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (!TextUtils.isEmpty(item.link)) {
            DeepLinkRouter.openUri(item.link, fragment.activity, true);
            StatisticsController.getInstance(fragment.getActivity()).statClickDefault(191, item.advertisementId, String.valueOf(fragment.categoryId));
        }
    }
}
