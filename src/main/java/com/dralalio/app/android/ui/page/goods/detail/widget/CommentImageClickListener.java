/*
 * Opens the zoomable image viewer when one of a comment's own images is tapped, passing the
 * comment's main image paths, a second path list and the tapped index. It matches the
 * appended-image listener except that it reads imagesPaths instead of appendImagesPaths.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

import java.util.ArrayList;

/**
 * 点击评论大图
 *
 */
class CommentImageClickListener implements View.OnClickListener {

    final GoodsDetailCommentItemLay owner;
    final CYZSComment comment;
    final ArrayList imagePaths;
    final int position;

    CommentImageClickListener(GoodsDetailCommentItemLay owner,
                              CYZSComment comment, ArrayList imagePaths, int position) {
        this.owner = owner;
        this.comment = comment;
        this.imagePaths = imagePaths;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The position is the index captured at construction, so each image needs its own listener
        // instance.
        ImageZoomViewerPager.startWithList(owner.context, comment.imagesPaths, imagePaths, position);
    }
}
