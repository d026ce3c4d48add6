/*
 * Backs an article's comment bar. init stores the link id and view, creates a WebArticleController
 * and requests the link info; the reply fills articleLink and registers this object as the bar's
 * listener. Until that reply arrives every click handler does nothing, because each first checks
 * articleLink and its share info. After it arrives, clicks start a share, toggle the collected
 * state locally and on the server, or open the comment list. refresh repeats the info request.
 */
package com.dralalio.app.android.ui.page.web.article;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.forum.detail.view.ArticleCommentView;
import com.dralalio.app.android.ui.page.forum.detail.view.CommentActionListener;
import com.dralalio.app.android.ui.page.web.article.controller.WebArticleController;
import com.dralalio.app.android.ui.page.web.article.model.ArticleLink;
import com.dralalio.app.android.utils.MediaCollectHelper;

public class ArticleActionHandler implements CommentActionListener {

    /**
     * Package-private so that ArticleLinkCallback and ArticleViewUpdater can write and read it; it
     * stays null until the first successful reply.
     */
    ArticleLink articleLink;
    ArticleCommentView commentView;
    Activity activity;
    private String linkId;
    private WebArticleController controller;
    private JsonResponseHandler callback;

    /**
     * Built once and reused, so init and refresh both deliver to the same callback object.
     */
    private JsonResponseHandler getCallback() {
        if (callback == null) {
            callback = new ArticleLinkCallback(this);
        }
        return callback;
    }

    /**
     * 初始化
     *
     * @param context     环境上下文
     * @param linkId      文章ID
     * @param commentView 文章评论区
     */
    public void init(@NonNull Context context, @NonNull String linkId, @NonNull ArticleCommentView commentView) {
        this.commentView = commentView;
        this.linkId = linkId;
        // The context must be an Activity or this cast throws ClassCastException; it is kept so
        // view updates can run on its UI thread.
        activity = (Activity) context;
        controller = new WebArticleController(context);

        // 获得文章信息
        controller.getLinkInfo(linkId, getCallback());
    }

    @Override
    public void onSecondIconClick(ImageView secondIcon) {
        if (articleLink != null && articleLink.getShareInfo() != null) {
            String localImg = articleLink.getShareInfo().getImage();
            CYZSShareViewChooser.startMediaShare(secondIcon.getContext(), linkId,
                    articleLink.getShareInfo().getLink(),
                    articleLink.getShareInfo().getTitle(),
                    articleLink.getShareInfo().getContent(),
                    localImg);
        }
    }

    @Override
    public void onFirstIconClick(ImageView firstIcon) {
        if (articleLink != null && articleLink.getShareInfo() != null) {
            // Toggles from the cached flag. The animation and local flag change before the server
            // call is sent, and only a new collect is counted in statistics.
            if (articleLink.getHasCollected() == 1) {
                // 取消收藏
                MediaCollectHelper.playCollectAnimation(null, firstIcon, R.drawable.post_detail_like);
                articleLink.setHasCollected(0);
                controller.cancelCollectLink(linkId);
            } else {
                // 收藏动画
                MediaCollectHelper.playCollectAnimation(null, firstIcon, R.mipmap.article_love_active);
                articleLink.setHasCollected(1);
                controller.collectLink(linkId);
                StatisticsController.getInstance(activity).statClickTypedId(270, 4, "3", linkId);
            }
        }
    }

    @Override
    public void onCommentButtonClick(View view) {
        // The view's context must also be non-null, because it is used to start the list activity.
        if (articleLink != null && articleLink.getShareInfo() != null && view.getContext() != null) {
            ArticleCommentListActivity.start(view.getContext(), linkId, articleLink.getShareInfo().getTitle());
        }
    }

    @Override
    public void onCommentEditViewClick(View editTextView) {
        if (articleLink != null && articleLink.getShareInfo() != null && editTextView.getContext() != null) {
            // Unlike the comment button, this opens the list with the keyboard shown and records a
            // click statistic.
            ArticleCommentListActivity.start(editTextView.getContext(), linkId, articleLink.getShareInfo().getTitle(), true);
            StatisticsController.getInstance(editTextView.getContext()).statClickTypedId(270, 4, "2", linkId);
        }
    }

    public void refresh() {
        // Does nothing before init, because controller is only set there.
        if (controller != null) {
            controller.getLinkInfo(linkId, getCallback());
        }
    }
}
