/*
 * Shows the activity's loading indicator when imageView's load reports an intermediate image (what
 * 1), and hides it on the final image (2) or a failure (3). Other codes are ignored. The fragment
 * is held weakly, so a pending message never keeps it alive and is dropped once the fragment is
 * collected.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;

class ViewTStageSmallImageHandler extends Handler {

    private final WeakReference<ViewTStageImgFragment> fragmentRef;

    ViewTStageSmallImageHandler(ViewTStageImgFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        ViewTStageImgFragment fragment = fragmentRef.get();

        if (fragment != null) {
            switch (msg.what) {
                case 1:
                    LogUtil.debug("viewTStage img show start! img = " + fragment.suit.image);
                    // The indicator is shown only once an intermediate image has been reported.
                    fragment.showLoadingAnim(true);
                    break;
                case 2:
                    LogUtil.debug("viewTStage img show complete! img = " + fragment.suit.image);
                    // The final image and a failure both hide the indicator, so a failed load does
                    // not leave it showing.
                    fragment.showLoadingAnim(false);
                    break;

                case 3:
                    LogUtil.debug("viewTStage img show fail! img = " + fragment.suit.image);
                    fragment.showLoadingAnim(false);
                    break;
            }
        }
    }

}
