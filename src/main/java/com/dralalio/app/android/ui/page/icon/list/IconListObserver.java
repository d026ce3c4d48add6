/*
 * Receives the category list result for IconListActivity. onNext pushes the grouped sections into
 * the activity's adapter and updates the title, while onCompleted and onError both hide the
 * loading view. It fetches the adapter through the static IconListActivity.getAdapter accessor
 * each time it needs it.
 */
package com.dralalio.app.android.ui.page.icon.list;

import com.dralalio.app.android.ui.page.icon.list.adapter.IconInfoListAdapter;
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoListModel;
import com.dralalio.app.android.utils.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import rx.Observer;

public final class IconListObserver implements Observer<IconInfoListModel> {
    final IconListActivity activity;

    IconListObserver(IconListActivity iconListActivity) {
        this.activity = iconListActivity;
    }

    @Override
    public void onCompleted() {
        LogUtil.debug("getListByCategory onCompleted");
        this.activity.hideLoading();
    }

    @Override
    public void onNext(IconInfoListModel iconInfoListModel) {
        LogUtil.debug("getListByCategory onNext");
        // A null result, or an activity that has no adapter yet, is skipped entirely, so neither
        // the list nor the title changes.
        if (iconInfoListModel != null && IconListActivity.getAdapter(this.activity) != null) {
            IconInfoListAdapter adapter = IconListActivity.getAdapter(this.activity);
            if (adapter == null) {
                Intrinsics.throwNpe();
            }
            // findList gives the letter groups that IconInfoListModel.convert built in the loader,
            // not the raw icon list.
            adapter.setData(iconInfoListModel.findList());
            IconInfoListAdapter adapter2 = IconListActivity.getAdapter(this.activity);
            if (adapter2 == null) {
                Intrinsics.throwNpe();
            }
            adapter2.reset();
            IconInfoListAdapter adapter3 = IconListActivity.getAdapter(this.activity);
            if (adapter3 == null) {
                Intrinsics.throwNpe();
            }
            adapter3.notifyDataSetChanged();
            // The title is updated only after the adapter has been given the new data and
            // notified.
            IconListActivity.updateTitleFromActivity(this.activity, iconInfoListModel);
        }
    }

    /**
     * Errors are logged and the loading view is hidden; the list and title stay as they were.
     */
    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        LogUtil.error("IconListActivity", th);
        th.printStackTrace();
        this.activity.hideLoading();
    }
}
