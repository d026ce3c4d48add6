/*
 * Paged loader for posts matched by tags. loadData asks ForumController for one page of threads
 * using tagId plus the extra tagIds, and PostListCallback turns the reply into a result for the
 * caller. It also holds the share info that PostListCallback fills from the replies.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ManualListLoader extends BaseDataLoader<CYZSPost> {
    public ManualShareInfo shareInfo = new ManualShareInfo();
    private String tagId;
    BaseActivity activity;
    /**
     * Only grows: addTagIds appends, so ids from earlier calls stay, and duplicates are kept.
     */
    private ArrayList<String> tagIds = new ArrayList<String>();

    public ManualListLoader(BaseActivity activity){
        this.activity = activity;
    }

    public void addTagIds(ArrayList<String> tagIds){
        // A null list is ignored.
        if (tagIds != null)
            this.tagIds.addAll(tagIds);
    }

    public void setTagId(String tagId){
        this.tagId = tagId;
    }

    @Override
    protected void loadData(ResultCallback<CYZSPost> callback, boolean isRefresh) {
        // The page number comes from getPage(isRefresh), and pageSize comes from BaseDataLoader.
        ForumController.getInstance(activity).getThreadListByTags(tagId, tagIds, getPage(isRefresh), pageSize, new PostListCallback(this, callback, isRefresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSPost> callback) {
        // Always reports that there is no local data for these posts.
        return false;
    }

    @Override
    protected void onPreLoad(List<CYZSPost> entityList, int page) {

    }

    @Override
    protected void onPostLoad(List<CYZSPost> entityList, int page) {

    }
}
