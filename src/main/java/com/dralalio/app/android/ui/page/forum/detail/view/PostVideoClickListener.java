/*
 * Opens the video of a post body when its view is clicked, then records a click statistic. When
 * the content view's context is the post detail activity, the full player launch also gets that
 * activity's share title, content, image, link and thread id. From any other context, only the
 * video link, title and format are passed.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class PostVideoClickListener extends DebouncedClickListener {
    final PostMajorContentView contentView;
    final PostBody body;

    PostVideoClickListener(PostMajorContentView contentView, PostBody body) {
        super();
        this.contentView = contentView;
        this.body = body;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The context type decides which launch is used, and the cast below relies on this check.
        if(contentView.context instanceof ForumPostDetailActivity){
            //从贴子详情页进入
            ForumPostDetailActivity baseActivity = (ForumPostDetailActivity) contentView.context;
            MediaPlayerActivity.launchFull(
                    contentView.context,
                    body.video.videoLink,
                    body.video.title,
                    body.video.format,
                    baseActivity.getShareTitle(),
                    baseActivity.getShareContent(),
                    baseActivity.getShareImage(),
                    baseActivity.getShareLink(),
                    18,
                    baseActivity.getThreadId()
            );
        }else {
            MediaPlayerActivity.launch(contentView.context, body.video.videoLink, body.video.title, body.video.format);
        }
        // The statistic is recorded after either launch branch, with the video title as its value.
        StatisticsController.getInstance(contentView.context).statClickDefault(183, "3", body.video.title);
    }
}
