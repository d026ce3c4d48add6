/*
 * Pages a friends list as RecommendUser items through the UserController singleton. It keeps no
 * local cache and leaves both load hooks empty.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser.RecommendUser;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class RecommendUserRemoteLoader extends BaseDataLoader<RecommendUser>{

    /**
     * Read by RecommendUserRemoteCallback to choose between UI-thread delivery and direct
     * delivery.
     */
    public BaseActivity activity;

    public RecommendUserRemoteLoader(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void loadData(ResultCallback<RecommendUser> listener, boolean byUp) {
        // Fetches the controller on each call instead of holding it in a field. Note that the
        // callback takes the refresh flag before the listener.
        UserController.getInstance(AppContext.baseContext).getSinaFriendsList(getPage(byUp),
                getPageSize(), new RecommendUserRemoteCallback(this, byUp, listener));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<RecommendUser> listener) {
        return false;
    }

    @Override
    protected void onPreLoad(List<RecommendUser> list, int page) {

    }

    @Override
    protected void onPostLoad(List<RecommendUser> list, int page) {

    }
}
