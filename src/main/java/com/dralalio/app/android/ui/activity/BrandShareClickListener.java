/*
 * On a debounced tap, starts a text share of the current brand groupon with its share link and
 * image.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class BrandShareClickListener extends DebouncedClickListener {

    final BrandDetailActivity activity;

    BrandShareClickListener(BrandDetailActivity branddetailactivity) {
        activity = branddetailactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The text is a format string resource filled with two arguments, the groupon title and
        // then its discount text.
        String shareText = activity.resources.getString(0x7f0800ec, new Object[] {
            activity.brandGroupon.title, activity.brandGroupon.discountText
        });
        CYZSShareViewChooser.startTextShare(activity, activity.brandGroupon.shareLink, shareText, activity.brandGroupon.image);
    }
}
