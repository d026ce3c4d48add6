/*
 * Loads one shop keeper's profile for the given user and group ids through the user controller.
 * The reply goes to ShopKeeperInfoCallback, which stores the parsed user in shopKeeper and uses
 * this loader's activity to post results to the UI thread.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataSource;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class ShopKeeperInfoLoader extends DataSource {
    /**
     * Stays null until a reply parses to a user.
     */
    public CYZSUser shopKeeper;
    private String userId;
    private int groupId;
    BaseActivity activity;

    public ShopKeeperInfoLoader(BaseActivity activity, String userId, int groupId) {
        this.activity = activity;
        this.userId = userId;
        this.groupId = groupId;
    }

    @Override
    protected boolean isCacheValid(DataCallback listener) {
        // Reports the cache as invalid for every listener.
        return false;
    }

    @Override
    protected void loadData(final DataCallback listener, boolean forward) {
        // The forward flag is ignored and the second argument is always 0, so each call fetches
        // the same profile.
        UserController.getInstance(AppContext.appContext).getUserInfo(userId, 0, groupId,
                new ShopKeeperInfoCallback(this, listener));
    }

    @Override
    protected void onItemsReset(List items, int requestId) {
    }

    @Override
    protected void onItemsAdded(List items, int requestId) {
    }

    @Override
    public void onError(Object param) {
    }

    @Override
    public void onResult(Object result) {
    }
}
