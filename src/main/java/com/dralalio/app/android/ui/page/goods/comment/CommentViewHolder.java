/*
 * Holds a comment row's child views, looked up once in CommentAdapter.bindItemView, so that
 * fillItemView can set text, images, visibility and listeners without calling findViewById again.
 */
package com.dralalio.app.android.ui.page.goods.comment;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class CommentViewHolder {
    CYZSDraweeView avatar;
    View authIcon;
    TextView username;
    TextView time;
    TextView content;
    View imageLayout;
    /**
     * image1 to image4 are the four fixed slots; fillItemView binds comment.images entries 0 to 3
     * to them in that order.
     */
    CYZSDraweeView image1;
    CYZSDraweeView image2;
    CYZSDraweeView image3;
    CYZSDraweeView image4;
    View appendLayout;
    TextView appendComment;
    TextView appendTime;
    TextView businessText;
    TextView extraText;
    TextView levelText;
    TextView tagsText;
}
