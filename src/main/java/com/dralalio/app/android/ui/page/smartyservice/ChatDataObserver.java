/*
 * Turns list load results into adapter updates and state-view changes on SmartYChatActivity. When
 * getRefresh() is false it only re-notifies the adapter and scrolls to the bottom. A refresh
 * replaces the adapter contents with the refresh loader's list. Both success and failure end in
 * finishRefresh.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class ChatDataObserver extends ListSubscriber {
    final SmartYChatActivity activity;
    final BaseListLoader refreshLoader;

    ChatDataObserver(SmartYChatActivity activity, BaseListLoader loader, BaseListLoader refreshLoader) {
        super(loader);
        this.activity = activity;
        this.refreshLoader = refreshLoader;
    }

    @Override
    public void onDataMessage(DataMessage dataMessage) {
        // State 3 is chosen only when nothing is displayed yet and the message is empty; any other
        // result goes through the branch below and ends in state 1.
        if (this.activity.isAdapterEmpty() && dataMessage.isEmpty()) {
            this.activity.updateStateView(3);
        } else {
            boolean refresh = getRefresh();
            if (!refresh) {
                if (this.activity.chatAdapter != null) {
                    LogUtil.debug("isGetData mDataObserver onChanged! " + this.activity.chatAdapter.getItemCount());
                    this.activity.refreshItemsChanged(-1);
                    this.activity.scrollToBottom(0L);
                }
            } else if (dataMessage.appendNum > 0) {
                // Clearing first makes the refreshed list replace the old items rather than be
                // appended to them; the insert notice covers appendNum rows starting at position
                // 0.
                this.activity.chatAdapter.clearItems();
                this.activity.chatAdapter.addAllItems(this.refreshLoader.dataModel.findList());
                this.activity.chatAdapter.notifyItemRangeInserted(0, dataMessage.appendNum);
            }
            if (!(dataMessage.returnNum != 0 || dataMessage.appendNum != 0 || !getRefresh())) {
            }
            this.activity.updateStateView(1);
        }
        this.activity.finishRefresh();
    }

    @Override
    public void onFailure(String msg, String returnCode) {
        // A failure keeps an already filled list visible (state 1) and only shows the message as a
        // toast; state 4 is used only when the list is empty.
        if (this.activity.isAdapterEmpty()) {
            this.activity.updateStateView(4);
        } else {
            this.activity.updateStateView(1);
        }
        ImageLoadUtils.showToast(msg);
        this.activity.finishRefresh();
    }
}
