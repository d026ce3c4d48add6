/*
 * Delivers image-load results to PhotoVerifyActivity through a WeakReference, so the handler does
 * not keep the activity alive. Messages that arrive after the activity has been collected are
 * dropped.
 */
package com.dralalio.app.android.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.ImageLoadUtils;

import java.lang.ref.WeakReference;

class PhotoVerifyHandler extends Handler {
    private final WeakReference activityRef;

    PhotoVerifyHandler(PhotoVerifyActivity photoVerifyActivity) {
        super();
        this.activityRef = new WeakReference(photoVerifyActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        PhotoVerifyActivity activity = (PhotoVerifyActivity)this.activityRef.get();
        if(activity != null) {
            switch(msg.what) {
                case 102: {
                    // Message 102 shows a fixed failure toast and ends the loading state.
                    ImageLoadUtils.showToast("\u83B7\u53D6\u56FE\u7247\u5931\u8D25");
                    activity.hideLoading();
                    break;
                }
                case 103: {
                    // For 103, a Bitmap in obj sizes the image view, passing height then width,
                    // before it is shown. Loading is hidden even when obj is missing or is not a
                    // Bitmap.
                    if(msg.obj != null && msg.obj instanceof Bitmap) {
                        Bitmap bitmap = ((Bitmap)msg.obj);
                        activity.adjustImageSize(bitmap.getHeight(), bitmap.getWidth());
                        activity.imageView.setImageBitmap(bitmap);
                    }

                    activity.hideLoading();
                    break;
                }
            }
        }
    }
}
