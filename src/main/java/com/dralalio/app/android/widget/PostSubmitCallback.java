/*
 * Handles the response to submitting a post or reply and reports the outcome to the layout
 * handler. Success is sent as what 102, and failure as 103 with a message string in obj. On
 * success it clears the saved draft, parses the returned thread into layout.post, and copies the
 * share link and thread id into the post bean. This happens before the signal, so the handler and
 * share listeners read the updated values.
 */
package com.dralalio.app.android.widget;

import android.accounts.NetworkErrorException;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.DraftStoreUtils;

import org.json.JSONObject;

class PostSubmitCallback extends JsonResponseHandler {

    final PostProgressLayout layout;

    PostSubmitCallback(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject data = response.optJSONObject("data");
            // A missing data object leaves data null, and the call throws; the catch below then
            // sends 103 with the default message.
            boolean success = data.optBoolean("success");
            if (success) {
                // The draft store is built from the thread id before that id is overwritten below,
                // so this matches the store the failure path saves to.
                DraftStoreUtils.submitDraftFlush(DraftStoreUtils.createDraftStore(layout.postBean.threadId));

                JSONObject thread = data.optJSONObject("thread");
                layout.post = CYZSPost.parseToObject(thread, 0);
                layout.postBean.shareLink = thread.optString("shareLink");
                layout.postBean.threadId = layout.post.threadId;

                Message m = Message.obtain();
                m.what = 102;
                layout.handler.sendMessage(m);

            } else {
                Message m = Message.obtain();
                m.what = 103;
                // An unsuccessful response uses a fixed failure text.
                m.obj = "发帖失败";
                layout.handler.sendMessage(m);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message m = Message.obtain();
            m.what = 103;
            m.obj = layout.getContext().getString(R.string.default_fail_message);
            layout.handler.sendMessage(m);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // The throwable's own message is preferred, falling back to the default text when it is
        // null or empty.
        String message = error.getMessage();
        Message m = Message.obtain();
        m.what = 103;
        if (TextUtils.isEmpty(message)) {
            m.obj = layout.getContext().getString(R.string.default_fail_message);
        } else {
            m.obj = message;
        }
        layout.handler.sendMessage(m);
        // After the failure is reported, pending forum requests are cancelled through the shared
        // ForumController.
        ForumController forumController = ForumController.getInstance(AppContext.baseContext);
        forumController.cancelRequests();
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // Network errors always use the default failure message.
        Message m = Message.obtain();
        m.what = 103;
        m.obj = layout.getContext().getString(R.string.default_fail_message);
        layout.handler.sendMessage(m);
    }
}
