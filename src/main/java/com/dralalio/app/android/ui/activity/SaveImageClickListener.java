package com.dralalio.app.android.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageUtils;

class SaveImageClickListener implements View.OnClickListener {
    final ShareShopkeeperActivity activity;

    SaveImageClickListener(ShareShopkeeperActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Loading shows before conversion. The save runs asynchronously and reports through
        // the activity handler.
        activity.showLoading();
        Drawable drawable = activity.shareImageView.getDrawable();
        Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
        // Nothing is saved when the drawable yields no bitmap, and the loading is hidden again.
        if (bitmap != null) {
            FileUtils.saveBitmapAsync(activity, bitmap, activity.handler);
        } else {
            activity.hideLoading();
        }
    }
}
