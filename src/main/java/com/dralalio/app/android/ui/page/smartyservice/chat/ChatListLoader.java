/*
 * Loads chat messages page by page. Each load asks SmartServiceApi for 20 messages and passes
 * lastMessageId, running on the io scheduler. MessageToAdapterModelMapper converts each page, and
 * the result reaches the observer on the main thread. Because the mapper advances lastMessageId,
 * each load continues from the last message seen.
 */
package com.dralalio.app.android.ui.page.smartyservice.chat;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class ChatListLoader extends BaseListLoader {

    private Subscription subscription;
    /**
     * Starts at 0 and is written only by the mapper. A page with no messages leaves it unchanged,
     * so the next load sends the same request.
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
    protected void loadData(Observer loader, boolean useCache) {
        // The subscription is kept so that cancel can stop it.
        subscription = SmartServiceApi.getMessageList(lastMessageId, 20, MessageListModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new MessageToAdapterModelMapper(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loader);
    }

    @Override
    protected boolean loadFromCache(Observer loader) {
        return false;
    }

    @Override
    protected void onItemsAdded(List items, int position) {

    }

    @Override
    protected void onItemsChanged(List items, int position) {

    }

    @Override
    public void cancel() {
        // Each load overwrites subscription, so this cancels only the most recent load.
        RequestUtils.cancelRequest(subscription);
    }
}
