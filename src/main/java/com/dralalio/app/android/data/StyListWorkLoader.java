/*
 * Paged data source for one user's stylist works. loadData asks StyListUploadController for a page
 * sized by the DataSource base class and passes a StyListWorkCallback that parses, merges and
 * reports the result. Caching is switched off, and the load and refresh hooks do nothing.
 */
package com.dralalio.app.android.data;

import com.google.gson.Gson;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.controller.StyListUploadController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class StyListWorkLoader extends DataSource<StyListWork>
{

    /**
     * Package-visible so StyListWorkCallback can parse with it.
     */
    Gson gson;
    BaseActivity activity;
    private String userId;
    /**
     * Written by StyListWorkCallback from the "link" field, and only when the first page is
     * loaded.
     */
    public String nextLink;

    public StyListWorkLoader(BaseActivity activity, String userId)
    {
        gson = new Gson();
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void loadData(final DataCallback<StyListWork> callback, final boolean isRefresh)
    {
        StyListUploadController suc = StyListUploadController.getInstance(activity);
        suc.getCollectList(userId, getRequestPage(isRefresh), getPageSize(), new StyListWorkCallback(this, callback, isRefresh));
    }

    @Override
    protected boolean useCache(DataCallback<StyListWork> callback)
    {
        return false;
    }

    @Override
    protected void onLoadSuccess(final List<StyListWork> list, int type)
    {
    }

    @Override
    protected void onRefresh(List<StyListWork> list, int type)
    {
    }

}
