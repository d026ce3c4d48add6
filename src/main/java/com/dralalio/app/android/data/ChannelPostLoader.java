/*
 * Pages through the posts of one channel via ForumController and keeps no local copy, so every
 * load goes to the network. Results come back through ChannelPostCallback, which also fills the
 * channel and share fields from the first page.
 */
package com.dralalio.app.android.data;

import android.app.Activity;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.page.forum.channel.ChannelInfo;

import java.util.List;

public class ChannelPostLoader extends BaseDataLoader<CYZSPost> {
    Activity activity;
    public ChannelInfo channel;
    private int channelId;
    private int pageSize;
    public String shareLink;
    public String shareTitle;
    public String shareContent;
    public String shareImage;

    private ForumController controller = ForumController.getInstance(AppContext.baseContext);

    public ChannelPostLoader(Activity activity, int channelId, int pageSize) {
        this.activity = activity;
        this.channelId = channelId;
        this.pageSize = pageSize;
    }

    /**
     * This override and hasLocalData both return false, so this loader never reports local data
     * and never asks for an update.
     */
    @Override
    protected boolean shouldUpdate() {
        return false;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    @Override
    public void loadData(ResultCallback callback, boolean refresh) {
        // The constructor's pageSize is sent after channelId, and the base loader's
        // getPage(refresh) and getPageSize() follow it.
        controller.getThreadListByChannel(channelId, pageSize, getPage(refresh), getPageSize(), new ChannelPostCallback(this, refresh, callback));
    }

    /**
     * Nothing is stored locally, so this hook and onPostLoad are left empty.
     */
    @Override
    protected void onPreLoad(List<CYZSPost> posts, int statusCode) {

    }

    @Override
    protected void onPostLoad(List<CYZSPost> posts, int statusCode) {

    }
}
