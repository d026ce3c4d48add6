/*
 * Loads detection image results for a list. The four query values are fixed at construction and
 * sent unchanged to SmartServiceApi.detectImage on every load, and the results go straight to the
 * given observer. Nothing is cached, and cancel stops the most recent subscription.
 */
package com.dralalio.app.android.ui.page.smartyservice.detect.list;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.smartyservice.detect.SmartyServiceDetectImageModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class DetectImageListLoader extends BaseListLoader {
    private int type;
    private int pageSize;
    private String keyword;
    private String tag;
    private Subscription subscription;

    @Override
    public CYZSBaseListModel createListModel() {
        return newModel();
    }

    /**
     * These values stay fixed for the loader's lifetime, so a different query needs a new loader.
     */
    public DetectImageListLoader(int type, int pageSize, String keyword, String tag) {
        this.type = type;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.tag = tag;
    }

    public SmartyServiceDetectImageModel newModel() {
        return new SmartyServiceDetectImageModel();
    }

    @Override
    protected void loadData(Observer loader, boolean useCache) {
        // No subscribeOn or observeOn is applied here, unlike in ChatListLoader. The observer
        // therefore receives items on whichever thread the returned Observable emits on.
        subscription = SmartServiceApi.detectImage(type, pageSize, keyword, tag, SmartyServiceDetectImageModel.class).subscribe(loader);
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
        RequestUtils.cancelRequest(subscription);
    }
}
