/*
 * Loads the icon list of one category for BaseListLoader: withCategoryId sets the category,
 * loadData requests it through BloggerApiCompanion, and cancel ends that request. The chain
 * subscribes on the io scheduler, passes the result through IconInfoListConverter, which stores
 * and groups the model, and delivers it to the observer on the Android main thread. There is no
 * cache, and the item hooks do nothing beyond their null checks.
 */
package com.dralalio.app.android.ui.page.icon.list.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoListModel;
import com.dralalio.app.android.utils.RequestUtils;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;
import rx.Observer;
import rx.Subscription;

import java.util.List;

public final class IconInfoListLoader extends BaseListLoader {
    private IconInfoListModel listModel;

    @Override // com.dralalio.app.android.data.BaseListLoader
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    /**
     * Stores into the inherited dataModel, the same field that getListModel casts back.
     */
    public final void setListModel(IconInfoListModel iconInfoListModel) {
        this.dataModel = iconInfoListModel;
    }

    public final IconInfoListModel getListModel() {
        return (IconInfoListModel) this.dataModel;
    }

    /**
     * Returns this so calls can be chained; it must run before loadData, otherwise the request is
     * made with a null category id.
     */
    public final IconInfoListLoader withCategoryId(String categoryId) {
        Intrinsics.checkParameterIsNotNull(categoryId, "categoryId");
        this.categoryId = categoryId;
        return this;
    }

    public IconInfoListModel createModel() {
        return new IconInfoListModel();
    }

    private String categoryId;
    private Subscription subscription;

    @Override // com.dralalio.app.android.data.BaseListLoader
    protected void loadData(Observer observer, boolean append) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // A request is made only when append is false; with append true the observer gets no call.
        if (!append) {
            // The new subscription replaces any earlier one without cancelling it, so cancel only
            // reaches the latest request.
            this.subscription = BloggerApiCompanion.Companion.getBloggerListByCategory(this.categoryId, IconInfoListModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map((Func1) new IconInfoListConverter(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    @Override // com.dralalio.app.android.data.BaseListLoader
    protected boolean loadFromCache(Observer observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        return false;
    }

    @Override // com.dralalio.app.android.data.BaseListLoader
    protected void onItemsAdded(List list, int i) {
        Intrinsics.checkParameterIsNotNull(list, "data");
    }

    @Override // com.dralalio.app.android.data.BaseListLoader
    protected void onItemsChanged(List list, int i) {
        Intrinsics.checkParameterIsNotNull(list, "data");
    }

    @Override // com.dralalio.app.android.data.BaseListLoader
    public void cancel() {
        // subscription stays null until loadData has run with append false.
        RequestUtils.cancelRequest(this.subscription);
    }
}
