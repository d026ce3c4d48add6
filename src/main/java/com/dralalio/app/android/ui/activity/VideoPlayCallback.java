/*
 * Reports playback events of MediaPlayerActivity to StatisticsController under type 270, with
 * sourceType and contentId, but only when sourceType is positive.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.videoplayer.listener.SampleVideoCallBack;

class VideoPlayCallback extends SampleVideoCallBack {
    final MediaPlayerActivity activity;

    VideoPlayCallback(MediaPlayerActivity mediaPlayerActivity) {
        super();
        activity = mediaPlayerActivity;
    }

    @Override
    public void onAutoComplete(String url, Object[] objects) {
        super.onAutoComplete(url, objects);
        if(activity.sourceType > 0) {
            StatisticsController.getInstance(activity).statClickTypedId(270, activity.sourceType, "8", activity.contentId);
        }
    }

    @Override
    public void onPrepared(String url, Object[] objects) {
        // Prepare records two events, 7 and 9, before calling the base class. Auto-completion
        // calls the base class first and then records 8.
        if(activity.sourceType > 0) {
            StatisticsController.getInstance(activity).statClickTypedId(270, activity.sourceType, "7", activity.contentId);
            StatisticsController.getInstance(activity).statClickTypedId(270, activity.sourceType, "9", activity.contentId);
        }

        super.onPrepared(url, objects);
    }
}
