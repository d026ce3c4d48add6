/*
 * Paged loader of one user's social content. loadData calls SocialController.getFollowList with
 * the page, the page size, the userId and a fixed 1. The response goes to a SocialContentCallback,
 * which also sets emptyLink. Nothing is read locally and the load hooks are empty.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser.SocialContent;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.SocialController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class SocialContentSource extends BaseDataLoader<SocialContent> {

    private SocialController controller = SocialController.getInstance(AppContext.baseContext);
    public String emptyLink;
    public BaseActivity activity;

    private String userId;

    public SocialContentSource(BaseActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<SocialContent> callback) {
        return false;
    }

    @Override
    public void loadData(ResultCallback<SocialContent> callback, boolean isRefresh) {
        // SocialUserSource calls the same method with the same other arguments but 0 in this
        // position, so this 1 is what separates the two requests.
        controller.getFollowList(getPage(isRefresh), getPageSize(), userId, 1, createCallback(callback, isRefresh));
    }

    @Override
    protected void onPostLoad(List<SocialContent> list, int flag) {

    }

    @Override
    protected void onPreLoad(List<SocialContent> list, int flag) {

    }

    private JsonResponseHandler createCallback(ResultCallback<SocialContent> callback, boolean isRefresh) {
        return new SocialContentCallback(this, callback, isRefresh);
    }
}
