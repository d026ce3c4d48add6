/*
 * Loads a user's account info for the page. load stores the user id and paging values and then
 * starts the inherited load, and loadData sends them through UserController with a
 * UserInfoCallback that converts the reply for the caller's ResultCallback. No local data is used,
 * and the pre and post load hooks do nothing.
 */
package com.dralalio.app.android.ui.page.user.person.data;

import android.content.Context;

import com.dralalio.app.android.bean.CYZSPagerTab;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;

import java.util.List;

/**
 * 个人帐号的数据加载.
 *
 */
public class UserInfoDataAccessor extends BaseDataLoader<CYZSPagerTab> {

    private UserController controller; //控制器

    private String userId; //用户id
    private int pageIndex; //第几页
    private int pageSize; //每页数量

    /**
     * 构造函数.
     *
     * @param context
     */
    public UserInfoDataAccessor(Context context) {
        controller = UserController.getInstance(context);
    }

    /**
     * 加载数据.
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void load(String userId, int pageIndex, int pageSize, ResultCallback callback) {
        // loadData reads these fields instead of receiving them as arguments, so they must be set
        // before load(callback) starts the request; a second call overwrites them.
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;

        load(callback);
    }

    @Override
    protected void loadData(ResultCallback callback, boolean isRefreshOperate) {
        // The refresh flag is ignored, so every call requests the stored page with the stored
        // size.
        controller.getUserInfo(userId, pageIndex, pageSize, createCallback(callback));
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    /**
     * 创建请求回调.
     *
     * @param callback
     * @return
     */
    private JsonResponseHandler createCallback(ResultCallback callback) {
        return new UserInfoCallback(this, callback);
    }

    @Override
    protected void onPreLoad(List result, int currentOffset) {
    }

    @Override
    protected void onPostLoad(List result, int currentOffset) {
    }
}
