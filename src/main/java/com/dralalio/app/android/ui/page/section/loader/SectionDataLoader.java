/*
 * Loads one page of a section's content for the list framework. Each loadData call requests the
 * column content for the page and section key on a new thread. SectionModelConverter turns the
 * response into a SectionAdapterModel, and the result is delivered on the Android main thread to
 * the observer from BaseListLoader. The subscription is kept so cancel can stop the request.
 */
package com.dralalio.app.android.ui.page.section.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.section.SectionContentController;
import com.dralalio.app.android.ui.page.section.model.SectionAdapterModel;
import com.dralalio.app.android.ui.page.section.model.SectionModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class SectionDataLoader extends BaseListLoader {
    /**
     * The section key sent with every request; it is fixed at construction.
     */
    private String sectionKey;
    /**
     * Only the most recent request is held here, since each loadData call overwrites it, and this
     * is the one cancel stops.
     */
    private Subscription subscription;

    @Override
    public CYZSBaseListModel createListModel() {
        return createAdapterModel();
    }

    public SectionDataLoader(String sectionKey) {
        this.sectionKey = sectionKey;
    }

    @Override
    protected boolean loadFromCache(rx.Observer base) {
        // Always returns false, so this loader never serves data from a cache.
        return false;
    }

    public SectionAdapterModel createAdapterModel() {
        return new SectionAdapterModel();
    }

    @Override
    protected void onItemsAdded(List list, int position) {
    }

    @Override
    protected void onItemsChanged(List list, int position) {
    }

    @Override
    protected void loadData(rx.Observer base, boolean reset) {
        // The page number comes from getPage(reset) in the base loader. The map step runs after
        // subscribeOn, so the conversion also happens on the worker thread, and only the finished
        // model is handed to the main thread.
        subscription = SectionContentController.createSecondaryApiService().requestColumnContent(getPage(reset), sectionKey, SectionModel.class)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .map(new SectionModelConverter(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(base);
    }

    @Override
    public void cancel() {
        // Cancels only the subscription stored by the latest loadData call.
        RequestUtils.cancelRequest(this.subscription);
    }
}
