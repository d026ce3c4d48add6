/*
 * Paged loader for the stylist works in one category. Each loadData call asks the upload
 * controller for the next page, or the first one on refresh, using the base loader's page size. A
 * StyListResponseHandler then turns the reply into a callback result. No local data is checked,
 * and the pre-load and post-load hooks do nothing.
 */
package com.dralalio.app.android.data;

import com.google.gson.Gson;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.controller.StyListUploadController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class StyListLoader extends BaseDataLoader<StyListWork> {
    private String category;

    BaseActivity activity;

    Gson gson = new Gson();

    /**
     * Link taken from the first page's response and stored here by the response handler.
     */
    public String nextLink;

    public StyListLoader(BaseActivity activity, String category) {
        super();
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void loadData(ResultCallback<StyListWork> callback, boolean refresh) {
        StyListUploadController.getInstance(activity).getCollectList(category,getPage(refresh),getPageSize(),new StyListResponseHandler(this,callback,refresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<StyListWork> callback) {
        return false;
    }

    @Override
    protected void onPostLoad(List<StyListWork> items, int totalCount) {

    }

    @Override
    protected void onPreLoad(List<StyListWork> items, int totalCount) {

    }
}
