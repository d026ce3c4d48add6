/*
 * Loads notices of one type and subtype from NotifyController, 10 per page, with no local cache:
 * hasLocalData reports nothing stored and both load hooks do nothing.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.controller.NotifyController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class MessageCenterPageLoader extends BaseDataLoader<MessageCenter> {
    private NotifyController notifyController;
    BaseActivity activity;

    //通知类型
    private int noticeType = 1;
    //通知子类型
    private int subType;

    /**
     * The no-argument form keeps noticeType 1, subType 0 and a null activity, so replies are
     * merged on the thread that delivers them.
     */
    public MessageCenterPageLoader() {
        this.notifyController = NotifyController.getInstance(AppContext.baseContext);
    }

    public MessageCenterPageLoader(BaseActivity activity, int type, int subType) {
        this();
        this.activity = activity;
        this.noticeType = type;
        this.subType = subType;
    }

    @Override
    public void loadData(ResultCallback<MessageCenter> resultCallback, boolean refresh) {
        // The page size is fixed at 10 here rather than taken from getPageSize.
        notifyController.getNoticeList(noticeType, subType, getPage(refresh), 10, new MessageCenterResponseCallback(this, resultCallback, refresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback resultCallback) {
        return false;
    }

    @Override
    protected void onPostLoad(List list, int status) {

    }

    @Override
    protected void onPreLoad(List list, int status) {

    }

}
