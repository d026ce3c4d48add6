/*
 * Loads paged brand-street lists through UserController.getListByCard and keeps the page-one
 * header data (title, share fields, banners, tabs, aspect ratio) in public fields that
 * BrandStreetCallback fills. loadData sends the channel, type, category, mode, page and page size,
 * together with a BrandStreetCallback that parses the reply and calls deliver. deliver reports
 * either the items or an empty result: on the UI thread when an activity is set, and directly
 * otherwise. No local cache is used, and the pre- and post-load hooks do nothing.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSPagerTab;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.brandstreet.BrandStreetSection;

import java.util.ArrayList;
import java.util.List;

public class BrandStreetLoader extends BaseDataLoader {

    public String shareContent;
    public String shareImage;
    public String shareLink;
    public String title;
    public CYZSImage banner;
    public List<BrandStreetSection> banners;
    public CYZSImageRatio aspectRatio;
    public List<CYZSPagerTab> tabs;
    private BaseActivity activity;
    private String channelId;
    private int mode;
    /**
     * Package-visible so BrandStreetCallback can choose which list key to parse; that callback
     * handles values 1 to 8.
     */
    int type;
    private String category;

    public BrandStreetLoader(BaseActivity activity, String channelId, int type) {
        this.activity = activity;
        this.channelId = channelId;
        this.type = type;
    }

    public BrandStreetLoader(BaseActivity activity, String channelId, int type, boolean loginGet) {
        this.activity = activity;
        this.channelId = channelId;
        this.type = type;
        // mode is 1 when loginGet is true and 0 otherwise; the three-argument constructor leaves
        // it at the default 0.
        mode = loginGet ? 1 : 0;
    }

    /**
     * category is read on each loadData call, so it must be set before loading for the request to
     * carry it.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    protected void loadData(final ResultCallback callback, boolean refresh) {
        UserController.getInstance(activity).getListByCard(channelId, type, category, mode, getPage(refresh), getPageSize(),
                new BrandStreetCallback(this, refresh, callback));
    }

    /**
     * A null or empty list takes the empty branch, which reports 0 returned items; both branches
     * pass status 1 to getAppendNum.
     */
    void deliver(ResultCallback callback, List list, boolean refresh) {
        if (list != null && list.size() > 0) {
            final List fList = list;
            final boolean fRefresh = refresh;
            final ResultCallback fCallback = callback;
            // With an activity, the result is posted through runOnUiThread; without one, the
            // callback runs on the thread that called deliver.
            if (activity != null) {
                activity.runOnUiThread(new BrandStreetUiTask(this, fCallback, fList, fRefresh));
            } else {
                callback.onResult(DataMessage.ofListNoJson(list.size(), getAppendNum(fRefresh, fList, 1), getTotalNum(), dataList));
            }
        } else {
            if (activity != null) {
                activity.runOnUiThread(new BrandStreetEmptyTask(this, callback, refresh));
            } else {
                callback.onResult(DataMessage.ofListNoJson(0, getAppendNum(refresh, new ArrayList(), 1), getTotalNum(), dataList));
            }
        }
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List list, int totalNum) {
    }

    @Override
    protected void onPostLoad(List list, int totalNum) {
    }
}
