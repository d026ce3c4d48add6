/*
 * Applies feedback load results on the main thread, with one branch per `what` code. For every
 * code, it first hides the loading state and ends the pull-to-refresh. Code 2 shows an error
 * toast. Code 1 clears the input and then appends like code 3. Code 3 appends the list, scrolls to
 * the bottom and resets the ids. The activity is held weakly, and a message that arrives after the
 * activity is gone is dropped.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.ImageLoadUtils;

import java.lang.ref.WeakReference;
import java.util.List;

class FeedbackMessageHandler extends Handler {
    /**
     * A weak reference keeps queued messages from holding a finished activity in memory.
     */
    private final WeakReference<FeedbackListActivity> activityRef;

    FeedbackMessageHandler(FeedbackListActivity activity) {
        this.activityRef = new WeakReference<FeedbackListActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        FeedbackListActivity activity = activityRef.get();
        if (activity != null) {
            activity.hideLoading();
            activity.refreshListView.onRefreshComplete();
            switch (msg.what) {
                case 2:
                    // The error text from the failure is shown when present; a network error sends
                    // no text, so the fixed string resource is shown instead.
                    if (msg.obj != null) {
                        ImageLoadUtils.showToast(msg.obj.toString());
                    } else {
                        ImageLoadUtils.showResToast(2131231795);
                    }
                    break;
                case 1:
                    activity.commentWidget.clearInput();
                    // falls through to append the loaded items
                case 3:
                    if (msg.obj != null && msg.obj instanceof List) {
                        List feedbackList = (List) msg.obj;
                        // A null or empty list changes nothing beyond the loading state already
                        // cleared above.
                        if (feedbackList != null && feedbackList.size() != 0) {
                            activity.dataModel.dataList.addAll(feedbackList);
                            activity.commentWidget.setPanelMode(true, false);
                            // scrollPosition takes the new size so the next load can position relative
                            // to it.
                            activity.scrollPosition = activity.dataModel.dataList.size();
                            activity.adapter.notifyDataSetChanged();
                            // The scroll comes after notifyDataSetChanged, so the new rows exist
                            // when the list moves to its end.
                            activity.scrollToBottom(50);
                            activity.resetIds();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
