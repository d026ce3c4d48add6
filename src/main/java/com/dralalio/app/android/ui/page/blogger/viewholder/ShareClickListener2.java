/*
 * On click, logs a "dynamics_share" analytics event with the item's article, blogger, content, tab
 * and topic, then opens the share screen with the link, content, title and image from the model's
 * share info.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class ShareClickListener2 extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(View v) {
        int articleId = this.model.getArticleId();
        String name = this.model.getName();
        int bloggerId = this.model.getBloggerId();
        String content = this.model.getContent();
        StringBuffer tabName = this.holder.getTabName();
        String tab = tabName.toString();
        StringBuffer topicName = this.holder.getTopicName();
        // The event is sent before the share screen starts, so it is logged whatever happens
        // afterwards.
        AnalyticsEvents.trackDynamicsIconClick(articleId, name, bloggerId, content, tab, topicName.toString(), "dynamics_share");
        // The share screen is started from the clicked view's context.
        Context context = this.view.getContext();
        ShareInfo shareInfo = this.model.getShareInfo();
        // getShareInfo is read again for each field; when it returns null, the link, content,
        // title and image are all passed as null.
        String link = shareInfo != null ? shareInfo.getLink() : null;
        shareInfo = this.model.getShareInfo();
        String shareContent = shareInfo != null ? shareInfo.getContent() : null;
        shareInfo = this.model.getShareInfo();
        String title = shareInfo != null ? shareInfo.getTitle() : null;
        shareInfo = this.model.getShareInfo();
        ShareActivity.startShare(context, 42, link, shareContent, title, shareInfo != null ? shareInfo.getImage() : null);
    }

    ShareClickListener2(View view, BloggerDynamicNewVH holder, BloggerContentModel model) {
        this.view = view;
        this.holder = holder;
        this.model = model;
    }

    final View view;
    final BloggerDynamicNewVH holder;
    final BloggerContentModel model;
}
