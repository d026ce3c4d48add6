/*
 * Opens the card share chooser for the brand shown by the fragment, taking the title and content
 * text from string resources and passing the share link, cover image, card id and type.
 */
package com.dralalio.app.android.ui.fragment;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class BrandStreetShareClickListener extends DebouncedClickListener {
    final BrandStreetWaterfallFragment fragment;

    BrandStreetShareClickListener(BrandStreetWaterfallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Stays empty when the brand has no cover, so the chooser still gets a non-null image
        // string.
        String img = "";
        if (fragment.data.cover != null) {
            img = fragment.data.cover.image;
        }

        CYZSShareViewChooser.startCardShare(fragment.activity, fragment.data.shareLink, fragment.resources.getString(R.string.share_brand_collect_title, fragment.data.brandName), fragment.resources.getString(R.string.share_suit_comments_content), img, fragment.cardId,String.valueOf(fragment.type));
    }
}
