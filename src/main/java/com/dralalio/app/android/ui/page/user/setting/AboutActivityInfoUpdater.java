package com.dralalio.app.android.ui.page.user.setting;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * Copies the fields stored by AboutActivityInfoCallback into views; posted with runOnUiThread.
 */
class AboutActivityInfoUpdater implements Runnable {

    final AboutActivityInfoCallback parent;

    AboutActivityInfoUpdater(final AboutActivityInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Empty values leave the view as it was; the phone row is only shown here, never hidden.
        if (!TextUtils.isEmpty(parent.activity.phoneNumber)) {
            parent.activity.phoneNumberLayout.setVisibility(View.VISIBLE);
            parent.activity.phoneNumberView.setText(parent.activity.phoneNumber);
        }
        if (!TextUtils.isEmpty(parent.activity.businessLink)) {
            parent.activity.businessLinkView.setText(parent.activity.businessLink);
        }
        // The product image row is hidden whenever there is no image or its URL is empty.
        if (parent.activity.productAiImage == null || TextUtils.isEmpty(parent.activity.productAiImage.image)) {
            parent.activity.productAiLayout.setVisibility(View.GONE);
        } else {
            parent.activity.productAiLayout.setVisibility(View.VISIBLE);
            parent.activity.productAiImageView.setWidthFromRatio(parent.activity.productAiImage.getWidth(), parent.activity.productAiImage.getWidth(), ScreenUtils.dpToPx(27.0F));
            ImageLoadUtils.loadImageSized(parent.activity.productAiImage.image, parent.activity.productAiImageView, 500);
        }
    }
}
