/*
 * Receives the detection request's outcome: on either path it hides the scan line and cancels the
 * scan animation if there is one, then reports failure through showUploadFailed or passes the
 * detector's model to the handler as what 3.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.os.Message;
import android.view.View;

import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.ui.page.smartyservice.detect.SmartyServiceDetectImageModel;

class DetectImageRequestCallback extends ListSubscriber<SmartyServiceDetectImageModel> {
    final SmartYDetectImageActivity activity;
    DetectImageRequestCallback(SmartYDetectImageActivity paramActivity, BaseListLoader p) {
        super(p);
        activity = paramActivity;
    }
    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // The null check covers an outcome arriving before any scan animation exists.
        if (activity.scanAnimation != null) {
            activity.scanLine.setVisibility(View.GONE);
            activity.scanAnimation.cancel();
        }
        activity.showUploadFailed();
    }

    @Override
    public void onDataMessage(DataMessage messages) {
        if (activity.scanAnimation != null) {
            activity.scanLine.setVisibility(View.GONE);
            activity.scanAnimation.cancel();
        }
        // The result comes from activity.detector.dataModel, not from the messages argument.
        SmartyServiceDetectImageModel model = (SmartyServiceDetectImageModel) activity.detector.dataModel;
        Message message = new Message();
        message.what = 3;
        message.obj = model;
        // Sending through the handler lets handleDetectResult run from handleMessage, case 3.
        activity.handler.sendMessage(message);
    }
}
