/*
 * Loads a board's posts page by page from the network and keeps them in a local post database, so
 * hasLocalData can show stored posts first. The page field, set through setPage, is passed both to
 * database queries and to post parsing. Only status 1 results are written to the database, in
 * onPreLoad and again in onPostLoad.
 */
package com.dralalio.app.android.data;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.db.PostDbHelper;
import com.dralalio.app.android.ui.page.forum.channel.ChannelInfo;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ForumPostLoader extends BaseDataLoader<CYZSPost> {
    private ForumController controller = ForumController.getInstance(AppContext.baseContext);
    Activity activity;
    String boardKey;
    boolean includeSubs;
    public CYZSBoard board;
    public ArrayList<ChannelInfo> channels = new ArrayList<ChannelInfo>();
    /**
     * Stays 0 until setPage is called.
     */
    int page;

    public ForumPostLoader(Activity activity, String boardKey, boolean includeSubs) {
        this.activity = activity;
        this.boardKey = boardKey;
        this.includeSubs = includeSubs;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void loadData(ResultCallback callback, boolean refresh) {
        // An empty boardKey sends no request, and the callback is never called.
        if (!TextUtils.isEmpty(boardKey)) {
            controller.getThreadList(boardKey, includeSubs, getPage(refresh), getPageSize(), new ForumPostCallback(this, refresh, callback));
        }
    }

    /**
     * Example: a stored time of 1000000 and a current time of 1400000 give 400000 ms, which is
     * more than 300000, so an update is due.
     */
    @Override
    protected boolean shouldUpdate() {
        // 缓存保存超过5分钟视为过期
        return System.currentTimeMillis() - PrefsUtils.getLong(cacheKey) > 300000L;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Queries stored posts with the current total count, the page size and the page field.
        List<CYZSPost> posts = PostDbHelper.queryPosts(getTotalNum(), getPageSize(), page);

        if (posts.isEmpty()) {
            return false;
        }

        // Each row keeps its images as a JSON string, which is turned back into image objects
        // before delivery.
        for (CYZSPost post : posts) {
            if (!TextUtils.isEmpty(post.postImagesJson)) {
                post.images = CYZSImage.parseListFromJSON(JsonUtils.parseObject(post.postImagesJson));
            }
        }
        // Status 0 marks the result as local, and the stored posts are passed to getAppendNum as a
        // refresh.
        callback.onResult(DataMessage.ofList(posts.size(), getAppendNum(true, posts, 0), getTotalNum(), dataList));

        return true;
    }

    @Override
    protected void onPreLoad(List<CYZSPost> posts, int statusCode) {
        // When currentPage is 2, the stored rows for this page are replaced; on other pages the
        // posts are added to the database.
        if (1 == statusCode) {
            if (2 == currentPage) {
                PostDbHelper.replacePosts(posts, page);
            } else {
                PostDbHelper.saveAll(posts);
            }
        }
    }

    @Override
    protected void onPostLoad(List<CYZSPost> posts, int statusCode) {
        // After the base loader handles the results, status 1 posts replace the stored rows for
        // this page again.
        if (1 == statusCode) {
            PostDbHelper.replacePosts(posts, page);
        }
    }
}
