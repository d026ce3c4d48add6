/*
 * Pages media for one list type from MediaController and caches server pages in MediaDb.
 * hasLocalData reads a page from MediaDb at offset getTotalNum(), and MediaResponseCallback merges
 * server replies through getAppendNum.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.db.MediaDb;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class MediaPageLoader extends BaseDataLoader<CYZSMedia> {
    public BaseActivity activity;
    private MediaController mediaController = MediaController.getInstance(AppContext.baseContext);

    private int listType;

    /**
     * Stored as the list type sent with every request; left unset, it stays 0.
     */
    public void setLoadType(int navigationId) {
        this.listType = navigationId;
    }

    @Override
    public void loadData(ResultCallback<CYZSMedia> resultCallback, boolean refresh) {
        int page = getPage(refresh);
        mediaController.getMediaList(page, listType, new MediaResponseCallback(this, resultCallback, refresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSMedia> resultCallback) {
        List<CYZSMedia> list = MediaDb.queryPage(getTotalNum(), getPageSize());
        if (!list.isEmpty()) {
            // Status 0 marks these rows as cached; onPreLoad and onPostLoad write to MediaDb only
            // for status 1.
            resultCallback.onResult(DataMessage.ofList(list.size(), getAppendNum(true, list, 0), getTotalNum(), dataList));
            return true;
        }
        return false;
    }

    @Override
    protected void onPostLoad(List<CYZSMedia> cysMedia, int status) {
        if (1 == status) {
            MediaDb.replaceAll(cysMedia);
        }
    }

    @Override
    protected void onPreLoad(List<CYZSMedia> list, int status) {
        if (1 == status) {
            // With currentPage 2, the stored media are replaced by this batch; any other page adds
            // the batch with saveAll.
            if (2 == currentPage) {
                MediaDb.replaceAll(list);
            } else {
                MediaDb.saveAll(list);
            }
        }
    }

}
