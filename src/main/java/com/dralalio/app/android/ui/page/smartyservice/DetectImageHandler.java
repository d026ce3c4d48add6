/*
 * Runs the image detection screen's steps as handler messages keyed by what: 1 uploads the image,
 * 2 starts scanning and detection, 3 shows the result, 4 and 5 switch between the upload and
 * result layouts with a text from obj, 6 reopens the image chooser, and 7 forwards to another
 * what.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dralalio.app.android.ui.page.forum.post.MultiImageChooser;
import com.dralalio.app.android.ui.page.smartyservice.detect.SmartyServiceDetectImageModel;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;

class DetectImageHandler extends Handler {
    final SmartYDetectImageActivity activity;
    DetectImageHandler(SmartYDetectImageActivity paramActivity) {
        activity = paramActivity;
    }
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Network images are captured from photoView and saved to a file, local ones are
                // compressed from imagePath; either way the upload uses createUploadCallback.
                activity.uploadImage(activity.fromNetwork
                        ? FileUtils.saveBitmapDefault(ImageLoadUtils.captureView(activity.photoView))
                        : ImageUtils.compressPicForUpload(activity.imagePath), activity.createUploadCallback());
                break;
            case 2:
                activity.startScanAnimation();
                activity.startDetect();
                break;
            case 3:
                // obj must be a SmartyServiceDetectImageModel, as DetectImageRequestCallback sends
                // it.
                activity.handleDetectResult((SmartyServiceDetectImageModel) message.obj);
                break;
            case 4:
                activity.hintText.setText((CharSequence) message.obj);
                activity.uploadLayout.setVisibility(View.VISIBLE);
                activity.resultLayout.setVisibility(View.GONE);
                break;
            case 5:
                activity.retryText.setText((CharSequence) message.obj);
                activity.resultLayout.setVisibility(View.VISIBLE);
                activity.uploadLayout.setVisibility(View.GONE);
                break;
            case 6:
                activity.uploadLayout.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.GONE);
                // Both layouts are hidden before the chooser opens, with the same call
                // ImagePickClickListener makes.
                MultiImageChooser.startSmartSelect(activity, true, 1);
                break;
            case 7:
                // the message object carries the "what" of the message to send next
                int nextWhat = Integer.parseInt(String.valueOf(message.obj));
                // E.g. obj 2 or "2" re-sends what 2; an obj whose text is not an integer makes
                // parseInt throw NumberFormatException.
                activity.handler.sendEmptyMessage(nextWhat);
                break;
            default:
                break;
        }
    }
}
