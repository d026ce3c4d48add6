/*
 * Loads the top-user ("popular") entries for a forum screen, either over the network through
 * ForumController.getTopUsers or from ForumPopularDb as a local cache. hasLocalData rebuilds each
 * cached entry's talents and threads from the JSON strings stored with it and reports the result
 * as one page. shouldUpdate decides from the time saved under cacheKey whether that cache is
 * stale. Network replies go to PopularRequestCallback, which also fills tip and tipLink. With
 * status 1, both onPreLoad and onPostLoad replace the stored rows with the new list.
 */
package com.dralalio.app.android.data;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.ForumPopularOne;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.db.ForumPopularDb;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.common.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Function:大V数据获取
 */
public class ForumPopularDataSource extends BaseDataLoader<ForumPopularOne> {

    private ForumController mController = ForumController.getInstance(AppContext.baseContext);
    /*提示*/
    public String tip;
    /*提示链接*/
    public String tipLink;
    /**
     * PopularRequestCallback uses this activity to post its results and errors onto the UI thread.
     */
    Activity mContext;

    public ForumPopularDataSource(Activity activity) {
        this.mContext = activity;
    }

    @Override
    public void loadData(ResultCallback callback, boolean loadMore) {
        // loadMore reaches the callback as its refresh flag.
        mController.getTopUsers(new PopularRequestCallback(this, loadMore, callback));
    }

    @Override
    protected boolean shouldUpdate() {
        // The cache expires 300000 ms (5 minutes) after the time stored under cacheKey.
        return (System.currentTimeMillis() - PrefsUtils.getLong(cacheKey)) > 300000L;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        List<ForumPopularOne> list = ForumPopularDb.getAllPopular();
        // An empty table returns false without calling the callback.
        if (list.isEmpty()) return false;

        for (ForumPopularOne popularOne : list) {
            // Entries with an empty talentsJson or threadsJson keep their lists as read. A string
            // that parses to a null or empty list adds nothing.
            if (!TextUtils.isEmpty(popularOne.talentsJson)) {
                JSONObject talentsJson = JsonUtils.parseObject(popularOne.talentsJson);
                List<CYZSTalent> talents = CYZSTalent.parseToList(talentsJson);
                if (null != talents && !talents.isEmpty())
                    popularOne.talents.addAll(talents);
            }
            if (!TextUtils.isEmpty(popularOne.threadsJson)) {
                JSONObject threadsJson = JsonUtils.parseObject(popularOne.threadsJson);
                List<ForumPopularOne.Thread> threads = ForumPopularOne.Thread.parseJsonToList(threadsJson);
                if (null != threads && !threads.isEmpty()) {
                    popularOne.threads.addAll(threads);
                }
            }
        }
        // Reports list.size() returned items and calls getAppendNum as a refresh with status 0.
        // The base class's dataList is passed as the data, not the local list.
        callback.onResult(DataMessage.ofList(list.size(), getAppendNum(true, list, 0), getTotalNum(), dataList));
        return true;
    }

    @Override
    protected void onPreLoad(List<ForumPopularOne> list, int status) {
        // Only status 1 writes to the database; any other status leaves the cache as it was.
        if (1 == status) {
            ForumPopularDb.replacePopular(list);
        }
    }

    @Override
    protected void onPostLoad(List<ForumPopularOne> list, int status) {
        if (1 == status) {
            ForumPopularDb.replacePopular(list);
        }
    }

}
