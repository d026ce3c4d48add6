/*
 * Data loader that asks UserController for user info with keyword, 0 and pageSize, and gives the
 * response to ShopInfoCallback along with the caller's callback. It reports no local data, and its
 * lifecycle hooks do nothing.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class ShopGoodsListLoader extends BaseDataLoader {
    /**
     * Not assigned in this class, so it stays null unless set from outside.
     */
    public CYZSUser user;
    BaseActivity activity;
    private String keyword;
    private int pageSize;

    public ShopGoodsListLoader(BaseActivity context, String keyword, int pageSize) {
        activity = context;
        this.keyword = keyword;
        this.pageSize = pageSize;
    }

    @Override
    protected void loadData(ResultCallback callback, boolean isNewData) {
        // isNewData is not used, so every load sends the same arguments, with the second fixed at
        // 0.
        UserController.getInstance(AppContext.baseContext).getUserInfo(keyword, 0, pageSize, new ShopInfoCallback(this, callback));
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // No local data is ever reported, so every load takes the remote path through loadData.
        return false;
    }

    @Override
    protected void onPreLoad(List items, int source) {

    }

    @Override
    protected void onPostLoad(List items, int action) {

    }

    public void onDetach(Object customParamsObject) {

    }

    public void onAttach(Object customParamsObject) {

    }
}
