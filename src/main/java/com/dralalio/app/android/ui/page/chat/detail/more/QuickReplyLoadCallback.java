/*
 * Handles the result of loading the seller's quick-reply list. It either reports a load error or
 * makes the owner's adapter redraw from the data provider's list.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 快捷回复列表载入
 */
class QuickReplyLoadCallback implements ResultCallback<CYZSQuickReply> {
    final ChatMoreSellerLay owner;

    QuickReplyLoadCallback(ChatMoreSellerLay owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(DataMessage<CYZSQuickReply> result) {
        // An error is reported only while the list is still empty; if items were loaded earlier, a
        // failed reload just refreshes the current list.
        if (result.isError() && owner.dataProvider.dataList.isEmpty()) {
            // Resets the activity's shared static flag before the error toast.
            MessageBoardActivity.isChatVisible = false;
            String msg = result.msg;
            // Uses the generic failure string when the result carries no message.
            if (TextUtils.isEmpty(msg)) {
                ImageLoadUtils.showResToast(R.string.http_request_failure);
            } else {
                ImageLoadUtils.showToast(msg);
            }
        } else {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
