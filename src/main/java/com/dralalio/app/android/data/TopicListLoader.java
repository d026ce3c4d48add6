/*
 * Pages through a topic's suit list with SuitController.getListByCard, 20 per page, keyed by the
 * card code given at construction. TopicListCallback parses each reply and writes the page-one
 * title, description, share fields and banner into the public fields here. Those fields keep their
 * page-one values across later pages. The list is never served from a local cache, and the load
 * hooks do nothing.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class TopicListLoader extends BaseDataLoader {

    public String shareContent;

    public String shareImage;

    public String shareLink;

    public String description;

    public String title;

    public CYZSImage banner;

    private String channelCode;

    /**
     * Package-visible so TopicListCallback can post its result tasks on this activity's UI thread;
     * when it is null, results go straight to the callback.
     */
    BaseActivity activity;

    public TopicListLoader(BaseActivity activity, String cardCode) {
        this.activity = activity;
        this.channelCode = cardCode;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        //不缓存这个列表
        return false;
    }

    @Override
    protected void loadData(ResultCallback callback, boolean refresh) {
        SuitController.getInstance(AppContext.baseContext)
                .getListByCard(channelCode, getPage(refresh), 20, new TopicListCallback(this, refresh, callback));
    }

    @Override
    protected void onPreLoad(List list, int totalNum) {
    }

    @Override
    protected void onPostLoad(List list, int totalNum) {
    }
}
