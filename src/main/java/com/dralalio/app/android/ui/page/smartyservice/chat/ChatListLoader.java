package com.dralalio.app.android.ui.page.smartyservice.chat;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.utils.RequestUtils;

import j.p;
import j.x;

import java.util.List;

public class ChatListLoader extends BaseListLoader {

    private x subscription;
    /**
     * Set by MessageToAdapterModelMapper to the id of the last received message, then sent with
     * the next request. It starts at 0.
     */
    int lastMessageId;

    @Override
    public CYZSBaseListModel createListModel() {
        return newAdapterModel();
    }

    public SmartYChatAdapterModel newAdapterModel(){
        return new SmartYChatAdapterModel();
    }


    @Override
    protected void loadData(p loader, boolean useCache) {
        // Fetches 20 messages after lastMessageId. The subscription is kept so unsubscribe can
        // cancel it.
        subscription = SmartServiceApi.getMessageList(lastMessageId, 20, MessageListModel.class)
                .b(j.g.a_2.c())
                .b(new MessageToAdapterModelMapper(this))
                .b(j.a.b.a_2.a())
                .a(loader);
    }

    @Override
    protected boolean hasNextPage(p loader) {
        // Only one page per load, so paging never goes on by itself.
        return false;
    }

    @Override
    protected void onItemsInserted(List items, int position) {

    }

    @Override
    protected void onItemsRemoved(List items, int position) {

    }

    @Override
    public void unsubscribe() {
        RequestUtils.cancelRequest(subscription);
    }
}
