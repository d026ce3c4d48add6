/*
 * Paged loader of a user's follows or fans, chosen once by the constructor flag. When useFilter is
 * true, loadData calls getFollowList with a fixed 0; otherwise it calls getFansList. Both calls
 * carry the page, the page size and the userId. SocialUserCallback reads the same useFilter to
 * parse the matching response shape, and it sets emptyLink. No local data is used.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser.SocialUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.SocialController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class SocialUserSource extends BaseDataLoader<SocialUser> {

    private SocialController controller = SocialController.getInstance(AppContext.baseContext);
    /**
     * Package-private so SocialUserCallback can read it. It is set only in the constructor, so one
     * instance never switches between the two lists.
     */
    boolean useFilter;
    public String emptyLink;
    public BaseActivity activity;

    private String userId;

    public SocialUserSource(BaseActivity activity, boolean bIsFollow, String userId) {
        this.activity = activity;
        useFilter = bIsFollow;
        this.userId = userId;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<SocialUser> callback) {
        return false;
    }

    @Override
    public void loadData(ResultCallback<SocialUser> callback, boolean isRefresh) {
        if (useFilter) {
            controller.getFollowList(getPage(isRefresh), getPageSize(),
                    userId, 0, createCallback(callback, isRefresh));
        } else {
            controller.getFansList(getPage(isRefresh), getPageSize(), userId,
                    createCallback(callback, isRefresh));
        }
    }

    @Override
    protected void onPostLoad(List<SocialUser> list, int flag) {

    }

    @Override
    protected void onPreLoad(List<SocialUser> list, int flag) {

    }

    private JsonResponseHandler createCallback(ResultCallback<SocialUser> callback, boolean isRefresh) {
        return new SocialUserCallback(this, callback, isRefresh);
    }
}
