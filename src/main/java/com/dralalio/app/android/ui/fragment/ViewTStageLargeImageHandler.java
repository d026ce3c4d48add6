/*
 * Turns swapImageView's load events into visibility changes. what 1 (intermediate image) and 3
 * (failure) keep imageView showing, and 2 (final image) switches to swapImageView. The fragment is
 * held weakly, so messages that arrive after it is collected are dropped, and other codes are
 * ignored.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;

class ViewTStageLargeImageHandler extends Handler {

    private final WeakReference<ViewTStageImgFragment> fragmentRef;

    ViewTStageLargeImageHandler(ViewTStageImgFragment fragment) {
        super();
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        ViewTStageImgFragment fragment = fragmentRef.get();

        if (fragment != null) {
            switch (msg.what) {
                case 1:
                    // The log reads fragment.suit.image, and showImage starts loads only when the
                    // suit is set.
                    LogUtil.debug("viewTStage img show start! img600 = " + fragment.suit.image);
                    fragment.switchImageView(false);
                    break;

                case 2:
                    LogUtil.debug("viewTStage img show complete! img600 = " + fragment.suit.image);
                    // Only a final image brings swapImageView to the front; onDone then returns
                    // it.
                    fragment.switchImageView(true);
                    break;

                case 3:
                    LogUtil.debug("viewTStage img show fail! img600 = " + fragment.suit.image);
                    fragment.switchImageView(false);
                    break;
            }
        }
    }

}
