/*
 * Applies a search advertisement image to SearchGoodsActivity: it saves the image value in
 * AppSettings, then either shows the ad over the app bar and in the grid header, or hides both.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;

class AdvertiseRunnable implements Runnable {
    final SearchGoodsActivity activity;
    final CYZSImage image;

    AdvertiseRunnable(SearchGoodsActivity activity, CYZSImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void run() {
        // Saved before the visibility check, so an empty or hidden image is stored as well.
        AppSettings.getInstance().putString("searchAdvertise", this.image.image);
        if (SearchActivity.showAdvertise && !TextUtils.isEmpty(this.image.image)) {
            this.activity.imageMask.setVisibility(View.VISIBLE);
            // The view holder binds the image into the activity's mask over the app bar; the
            // adapter call after it puts the same image in the grid header.
            new AdvertisementImageVH(this.activity, this.activity.appBar, this.activity.imageMask, true, this.activity).bindTo(this.image, 0);
            this.activity.gridAdapter.bindAdvertise(this.image);
            return;
        }
        // Not shown: hide the mask and pass null so GoodsAdapter hides the header's ad layout too.
        this.activity.imageMask.setVisibility(View.GONE);
        this.activity.gridAdapter.bindAdvertise(null);
    }
}
