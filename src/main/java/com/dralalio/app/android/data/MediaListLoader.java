/*
 * Loads media for one tag source id. hasLocalData reads a page from MediaDb and reports it
 * directly as a status 0 list message. loadData requests a page from MediaController, whose
 * response MediaListCallback reports as status 1. createComparator orders the items by sort value,
 * then by publish time.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.db.MediaDb;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

public class MediaListLoader extends BaseDataLoader<CYZSMedia> {

    private MediaController mediaController = MediaController.getInstance(AppContext.baseContext);

    public BaseActivity activity;
    private String sourceId;

    public MediaListLoader(BaseActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSMedia> callback) {
        boolean result = false;
        // The query takes the current total and the page size along with the tag, so which local
        // page is read depends on what is already counted.
        List<CYZSMedia> list = MediaDb.queryPageByTag(getTotalNum(), getPageSize(), sourceId);
        //本地有数据才会提交
        if (!list.isEmpty()) {
            // Reports before returning true, using ofList for status 0 and passing 0 to
            // getAppendNum to match. An empty query reports nothing and returns false.
            callback.onResult(DataMessage.ofList(list.size(), getAppendNum(true, list, 0), getTotalNum(), dataList));
            result = true;
        }

        return result;
    }

    @Override
    protected void onPreLoad(List<CYZSMedia> list, int strategy) {

    }

    @Override
    protected void onPostLoad(List<CYZSMedia> list, int strategy) {

    }

    @Override
    public void loadData(ResultCallback<CYZSMedia> callback, boolean append) {
        // Unlike the other loaders, no page size is sent, only the page from getPage(append).
        mediaController.getMediaListByTag(sourceId, getPage(append), new MediaListCallback(this, callback, append));
    }

    @Override
    protected Comparator<CYZSMedia> createComparator() {
        return new MediaComparator(this);
    }
}
