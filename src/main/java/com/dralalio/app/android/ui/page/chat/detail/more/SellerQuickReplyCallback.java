/*
 * Receives quick-reply load results for ChatMoreSellerLay and either reports a failure or
 * refreshes the list.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SellerQuickReplyCallback implements ResultCallback<CYZSQuickReply> {

    final ChatMoreSellerLay owner;

    SellerQuickReplyCallback(ChatMoreSellerLay owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(DataMessage<CYZSQuickReply> message) {
        // The toast and the clearing of MessageBoardActivity.isChatVisible happen only when the
        // load failed and no replies are held. An error while replies already exist still
        // refreshes the list.
        if (message.isError() && owner.dataProvider.dataList.isEmpty()) {
            MessageBoardActivity.isChatVisible = false;
            String msg = message.msg;
            if (TextUtils.isEmpty(msg)) {
                // With no message text, a default empty-list string is shown instead.
                ImageLoadUtils.showResToast(R.string.toast_data_empty_quick_reply);
            } else {
                ImageLoadUtils.showToast(msg);
            }
        } else {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
