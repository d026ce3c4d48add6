/*
 * Loads the forum's top threads, either over the network through ForumController.getTopThread or
 * from PostDbHelper as a local cache. hasLocalData reads one page of stored posts and rebuilds
 * each post's images from its saved JSON. shouldUpdate judges staleness from the time under
 * cacheKey. TopThreadCallback handles the network reply. With status 1, onPreLoad replaces the
 * stored posts when currentPage is 2 and saves them otherwise, while onPostLoad always replaces.
 */
package com.dralalio.app.android.data;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.db.PostDbHelper;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.common.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class PostListDataSource extends BaseDataLoader<CYZSPost> {
    private ForumController mController = ForumController.getInstance(AppContext.baseContext);
    Activity activity;

    public PostListDataSource(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void loadData(ResultCallback callback, boolean loadMore) {
        mController.getTopThread(new TopThreadCallback(this, loadMore, callback));
    }

    @Override
    protected void onPreLoad(List<CYZSPost> list, int status) {
        if (1 == status) {
            // When currentPage is 2, the stored posts for 5 are replaced. Any other page is added
            // with saveAll.
            if (2 == currentPage) {
                PostDbHelper.replacePosts(list, 5);
            } else {
                PostDbHelper.saveAll(list);
            }
        }
    }

    @Override
    protected void onPostLoad(List<CYZSPost> list, int status) {
        if (1 == status) {
            PostDbHelper.replacePosts(list, 5);
        }
    }

    @Override
    protected boolean shouldUpdate() {
        // The cache expires 300000 ms (5 minutes) after the time stored under cacheKey.
        return (System.currentTimeMillis() - PrefsUtils.getLong(cacheKey)) > 300000L;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Passes getTotalNum(), getPageSize() and the same 5 that is used when saving.
        List<CYZSPost> list = PostDbHelper.queryPosts(getTotalNum(), getPageSize(), 5);
        if (list.isEmpty()) return false;

        for (CYZSPost post : list) {
            // Posts with no stored image JSON keep the images they were read with.
            if (!TextUtils.isEmpty(post.postImagesJson)) {
                JSONObject jsonImages = JsonUtils.parseObject(post.postImagesJson);
                post.images = CYZSImage.parseListFromJSON(jsonImages);
            }
        }
        // Reports list.size() returned items and calls getAppendNum as a refresh with status 0,
        // using the base class's dataList.
        callback.onResult(DataMessage.ofList(list.size(), getAppendNum(true, list, 0), getTotalNum(), dataList));
        return true;
    }
}
