/*
 * Quick-reply loader that reports database rows first. hasLocalData delivers the rows from
 * QuickReplyDao if there are any, and loadData fetches the whole list from ChatController. Both
 * load hooks overwrite the database with the list when flag is 1. shouldUpdate turns true once the
 * time stored under cacheKey is more than thirty minutes old.
 */
package com.dralalio.app.android.data;

import android.app.Activity;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.controller.ChatController;
import com.dralalio.app.android.db.QuickReplyDao;
import com.dralalio.app.android.utils.PrefsUtils;

import java.util.List;

public class QuickReplySource extends BaseDataLoader<CYZSQuickReply> {

    private ChatController controller = ChatController.getInstance(AppContext.baseContext);
    Activity activity;

    public QuickReplySource(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean shouldUpdate() {
        // 1800000 ms is 30 minutes: with a stored time t, the check is false at t + 29 min and
        // true at t + 31 min.
        return System.currentTimeMillis() - PrefsUtils.getLong(cacheKey) > 1800000L;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSQuickReply> callback) {
        List<CYZSQuickReply> listCache = QuickReplyDao.loadAll();
        if (!listCache.isEmpty()) {
            // Reports the cached rows as a first page, with 0 in the argument where the network
            // callbacks pass 1.
            DataMessage dataMessage = DataMessage.ofList(listCache.size(), getAppendNum(
                    true, listCache, 0), getTotalNum(), dataList);
            callback.onResult(dataMessage);
            return true;
        }
        return false;
    }

    @Override
    protected void loadData(ResultCallback<CYZSQuickReply> callback, boolean isFirstpage) {
        // No page arguments are sent; isFirstpage reaches getAppendNum only through the callback.
        controller.getQuickReplyList(new QuickReplyCallback(this, isFirstpage, callback));
    }

    @Override
    protected boolean isDbFirst() {
        return true;
    }

    @Override
    protected void onPostLoad(List<CYZSQuickReply> list, int flag) {
        if (1 == flag) {
            QuickReplyDao.replaceAll(list);
        }
    }

    @Override
    protected void onPreLoad(List<CYZSQuickReply> list, int flag) {
        if (1 == flag) {
            QuickReplyDao.replaceAll(list);
        }
    }
}
