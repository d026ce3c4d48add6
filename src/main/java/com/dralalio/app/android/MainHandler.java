/*
 * Runs main-thread work chosen by message code: 1 shows a load toast, 2 shows msg.obj as text at
 * an offset, 3 registers a push token, 4 updates the unread badge, 5 runs CYZSService's boot task
 * and 6 dismisses the message banner. Unknown codes fall through the switch and are ignored.
 */
package com.dralalio.app.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.service.PushMessage;
import com.dralalio.app.android.service.PushUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 处理线程信息
 */
class MainHandler extends Handler {
    MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1: { // load failure toast
                // Removing queued messages with the same code folds a burst into one handling;
                // codes 1 to 5 do this, code 6 does not.
                removeMessages(1);
                ImageLoadUtils
                        .showResToast(R.string.load_more_label);
                break;
            }
            case 2: { // toast with text at offset
                removeMessages(2);
                if (msg.obj != null) {
                    String message = String.valueOf(msg.obj);
                    // The top offset comes from the toast_margin_top dimension, and msg.arg1 is
                    // passed through as the other offset argument.
                    int top = AppContext.baseContext.getResources()
                            .getDimensionPixelOffset(
                                    R.dimen.toast_margin_top);
                    ImageLoadUtils.showToastAtOffset(message, msg.arg1, top);
                }
                break;
            }
            case 3: { // upload push reg id
                removeMessages(3);
                if (msg.obj != null) {
                    // For code 3 msg.obj must be a PushMessage, and for code 4 a Boolean, or the
                    // cast throws ClassCastException.
                    PushMessage pushMessage = (PushMessage) msg.obj;
                    PushUtils.registerPushToken(pushMessage.token, pushMessage.platform);

                }
                break;
            }
            case 4: { // unread message count
                removeMessages(4);
                if (msg.obj != null) {
                    PushUtils.updateUnreadBadge(msg.arg1, (boolean) msg.obj);
                }
                break;
            }
            case 5: { // clear cache reminder
                removeMessages(5);
                CYZSService.runBootTask(AppContext.baseContext);
                break;
            }
            case 6: // hide message tip
                AppMessageFloater.getInstance().dismiss();
                break;
        }
    }
}
