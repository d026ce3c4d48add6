package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class ChatDataObserver extends ListSubscriber {
    final SmartYChatActivity categories;
    final BaseListLoader param;

    /**
     * The first loader goes to the superclass; the second is kept so a refresh can reload the full
     * list from its dao.
     */
    ChatDataObserver(SmartYChatActivity smartYChatActivity, BaseListLoader baseListLoader, BaseListLoader baseListLoader2) {
        super(baseListLoader);
        this.categories = smartYChatActivity;
        this.param = baseListLoader2;
    }

    @Override
    public void onDataMessage(DataMessage dataMessage) {
        // Both sides empty shows state 3; any data shows state 1.
        if (this.categories.isAdapterEmpty() && dataMessage.isEmpty()) {
            this.categories.updateStateView(3);
        } else {
            boolean refresh = getRefresh();
            // On a non-refresh load the whole list is redrawn and scrolled to the bottom.
            if (!refresh) {
                if (this.categories.chatAdapter != null) {
                    LogUtil.debug("isGetData mDataObserver onChanged! " + this.categories.chatAdapter.getItemCount());
                    this.categories.refreshItemsChanged(-1);
                    this.categories.scrollToBottom(0L);
                }
            } else if (dataMessage.appendNum > 0) {
                // On a refresh with new rows the adapter is rebuilt from the dao. A refresh with
                // appendNum 0 leaves the adapter untouched.
                this.categories.chatAdapter.clearItems();
                this.categories.chatAdapter.addAllItems(this.param.dataModel.findList());
                this.categories.chatAdapter.notifyItemRangeInserted(0, dataMessage.appendNum);
            }
            if (!(dataMessage.returnNum != 0 || dataMessage.appendNum != 0 || !getRefresh())) {
            }
            this.categories.updateStateView(1);
        }
        // Runs on every path so the pull indicator always ends.
        this.categories.finishRefresh();
    }

    @Override
    public void onFailure(String str, String str2) {
        if (this.categories.isAdapterEmpty()) {
            // Existing rows stay visible on failure; the empty state 4 shows only when there is
            // nothing to keep.
            this.categories.updateStateView(4);
        } else {
            this.categories.updateStateView(1);
        }
        ImageLoadUtils.showToast(str);
        this.categories.finishRefresh();
    }
}
