package com.dralalio.app.android.ui.page.chat.detail.more;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 快捷回复列表载入
 */
class QuickReplyLoadCallback implements DataCallback<CYZSQuickReply> {
    final ChatMoreSellerLay owner;

    QuickReplyLoadCallback(ChatMoreSellerLay owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(DataResult<CYZSQuickReply> result) {
        // An error is reported only when no replies are held. An error while rows exist falls
        // through to a refresh and keeps the old list. Clearing chatActive stops repeat loads
        // while the list is still empty.
        if (result.hasError() && owner.quickReplyData.replyList.isEmpty()) {
            MessageBoardActivity.chatActive = false;
            String msg = result.message;
            // A blank server message falls back to the generic request-failure text.
            if (TextUtils.isEmpty(msg)) {
                ImageLoadUtils.showToast(R.string.http_request_failure);
            } else {
                ImageLoadUtils.showToast(msg);
            }
        } else {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
