/*
 * Opens the full-screen zoom viewer over all of a comment's images, starting at the third one,
 * when that image in a comment item is clicked.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

/**
 * 商品评论 查看第三张照片
 */
class CommentImageThirdClickListener implements View.OnClickListener {

    final GoodsDetailCommentItemLay lay;

    final CYZSComment comment;

    CommentImageThirdClickListener(GoodsDetailCommentItemLay lay, CYZSComment comment) {
        this.lay = lay;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Start index 2 is the third entry, so comment.images needs at least three images.
        ImageZoomViewerPager.startWithPaths(lay.context, comment.images, null, null, 2, false);
    }
}
