/*
 * Pages through the media of one tab, named by mediaId, from the network only; hasLocalData
 * returns false and the load hooks do nothing. Each request asks for 10 items per page instead of
 * getPageSize, and MediaResponseHandler parses the reply and delivers it.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class MediaLoader extends BaseDataLoader<CYZSMedia> {

    public String mediaId;
    public BaseActivity activity;

    public MediaLoader(BaseActivity activity, String mediaId) {
        this.activity = activity;
        this.mediaId = mediaId;
    }

    @Override
    public void loadData(ResultCallback<CYZSMedia> callback, boolean isRefresh) {
        MediaController.getInstance(activity).getMediaListByTab(
                getPage(isRefresh), 10, mediaId, new MediaResponseHandler(this, callback, isRefresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List list, int loadType) {
    }

    @Override
    protected void onPostLoad(List list, int loadType) {
    }
}
