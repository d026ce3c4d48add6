/*
 * Pages through the friendly-app list with AppController.getApps at a fixed page size of 20 and
 * hands each reply to FriendlyAppCallback. activity is public because the callback reads it to
 * reach the UI thread, and it is also the context given to AppController.getInstance. No local
 * cache is used and the load hooks are empty.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class FriendlyAppLoader extends BaseDataLoader<FriendlyAppInfo> {

    public BaseActivity activity;

    public FriendlyAppLoader(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadData(final ResultCallback<FriendlyAppInfo> callback, boolean refresh) {
        AppController.getInstance(activity).getApps(getPage(refresh), 20,
                new FriendlyAppCallback(this, callback, refresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List results, int total) {
    }

    @Override
    protected void onPostLoad(List results, int total) {
    }
}
