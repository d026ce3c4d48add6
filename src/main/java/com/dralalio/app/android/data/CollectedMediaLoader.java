/*
 * Pages through the media a user has collected, from the server. CollectedMediaResponseHandler
 * parses each page, sets emptyLink, and posts the results through activity when it is present.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class CollectedMediaLoader extends BaseDataLoader<CYZSMedia> {

    private MediaController mediaController = new MediaController(AppContext.baseContext);
    private String userId;

    /**
     * Set from the reply's data.emptyLink on each successful page. It is an empty string when the
     * reply has no such key.
     */
    public String emptyLink;

    public CollectedMediaLoader(BaseActivity activity,String userId) {
        super();
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void loadData(ResultCallback<CYZSMedia> callback, boolean refresh) {
        mediaController.getCollectList(userId,getPage(refresh),new CollectedMediaResponseHandler(this,callback,refresh));
    }

    /**
     * Package-private so the response handler can post to its UI thread. When it is null, results
     * go to the callback directly.
     */
    BaseActivity activity;

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSMedia> callback) {
        return false;
    }

    @Override
    protected void onPostLoad(List<CYZSMedia> items, int totalCount) {

    }

    @Override
    protected void onPreLoad(List<CYZSMedia> items, int totalCount) {

    }
}
