/*
 * Paged loader for one tag's suits. Each load requests 20 items for the base's current page on the
 * IO scheduler, turns the raw reply into a SuitListByTagModel and then into an adapter model
 * carrying the page number, and delivers it on the main thread. The parsed model stays in model
 * for the activity's title and share text.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.SuitApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagOriModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class SuitListByTagDataSource  extends BaseListLoader
{
    /**
     * Only the latest request is kept, since each loadData overwrites it, so cancel stops that one
     * only.
     */
    private Subscription subscription;
    public SuitListByTagModel model;
    public String tagName;

    public SuitListByTagAdapterModel toAdapterModel()
    {
        return new SuitListByTagAdapterModel(model, 1);
    }

    @Override
    public CYZSBaseListModel createListModel()
    {
        return toAdapterModel();
    }

    @Override
    protected boolean loadFromCache(rx.Observer subscriber)
    {
        // Reports that no cached data was delivered.
        return false;
    }

    @Override
    protected void loadData(rx.Observer subscriber, boolean flag)
    {
        int i = getPage(flag);
        subscription = SuitApi.getListByTag(tagName, i, 20, SuitListByTagOriModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map(new TagModelMapper(this)).map(new AdapterModelMapper(this, i)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public SuitListByTagDataSource(String s)
    {
        tagName = s;
    }

    @Override
    protected void onItemsChanged(List list, int i)
    {
    }

    @Override
    protected void onItemsAdded(List list, int i)
    {
    }

    @Override
    public void cancel()
    {
        RequestUtils.cancelRequest(subscription);
    }
}
