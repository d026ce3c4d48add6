/*
 * Callback for ArticleCommentView taps: the icon methods receive the icon views, and the other two
 * receive the tapped container.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;
import android.widget.ImageView;

public interface CommentActionListener {

    void onSecondIconClick(ImageView icon);
    void onFirstIconClick(ImageView icon);
    void onCommentButtonClick(View view);
    void onCommentEditViewClick(View view);
}
