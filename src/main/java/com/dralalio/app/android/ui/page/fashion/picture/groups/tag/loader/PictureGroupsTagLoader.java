/*
 * Loads tag picture-group pages for the list base class. loadData marks whether the page is the
 * first and requests it through PictureGroupsTagApi on the io scheduler. The page is converted on
 * that thread and handed to the subscriber on the Android main thread. The subscription is kept so
 * cancel can stop the latest request, and nothing is read from cache.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.api.PictureGroupsTagApi;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagAdapterModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class PictureGroupsTagLoader extends BaseListLoader {

    /**
     * This field is static and holds the tag of the most recently constructed loader.
     */
    public static String tagName;

    /**
     * Per-instance copy used for requests, so a later loader overwriting the static tagName does
     * not change this one's tag.
     */
    private final String instanceTagName;

    @Override
    public CYZSBaseListModel createListModel() {
        return newAdapterModel();
    }

    public PictureGroupsTagLoader(String tag){
        tagName = tag;
        instanceTagName = tag;
    }

    public PictureGroupsTagAdapterModel newAdapterModel(){
        return new PictureGroupsTagAdapterModel();
    }

    private Subscription subscription;
    /**
     * Read by PictureGroupsTagConverter while converting; true only for a non-append load.
     */
    boolean firstPage;
    /**
     * Reset to null on a non-append load, set by the converter from a first page with a non-empty
     * title, and read by the activity on each result.
     */
    public String title;

    @Override
    protected void loadData(Observer subscriber, boolean isAppend) {
        if(!isAppend){
            title = null;
            firstPage = true;
        }else {
            firstPage = false;
        }

        subscription = PictureGroupsTagApi.createSecondaryApiService()
                .fetchPictureGroups(instanceTagName, getPage(isAppend), getPageSize(), PictureGroupsTagModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new PictureGroupsTagConverter(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }

    @Override
    protected boolean loadFromCache(Observer subscriber) {
        return false;
    }

    @Override
    protected void onItemsAdded(List newItems, int position) {

    }

    @Override
    protected void onItemsChanged(List removedItems, int position) {

    }
}
