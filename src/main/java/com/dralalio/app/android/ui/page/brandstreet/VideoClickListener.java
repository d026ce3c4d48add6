/*
 * Starts full-screen playback of a video section when its tile is tapped, then logs the play. The
 * image's link is passed as the stream address with the type "m3u8", along with the section title
 * and the page title and share content, image and link from the fragment's loader.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;

class VideoClickListener extends DebouncedClickListener {

    final BrandStreetViewPagerFragment fragment;
    final CYZSImage image;
    final BrandStreetSection item;

    VideoClickListener(BrandStreetViewPagerFragment fragment, CYZSImage image,
                       BrandStreetSection section) {
        this.fragment = fragment;
        this.image = image;
        this.item = section;
    }

    @Override
    public void onDebouncedClick(View v) {
        MediaPlayerActivity.launchFull(fragment.activity, image.link, item.title,
                "m3u8", fragment.data.title,
                fragment.data.shareContent, fragment.data.shareImage, fragment.data.shareLink,
                21, fragment.cardId);

        // Sends code 183 with sub type "1" and the section title; the reply goes to a
        // VideoStatCallback.
        StatisticsController.getInstance(fragment.activity)
                .statClickWithSubType(183,
                        "1",
                        item.title, new VideoStatCallback(this));
    }

}
