/*
 * Callback for a comment action or a tapped url.
 */
package com.dralalio.app.android.adapter;

import com.dralalio.app.android.bean.CYZSComment;

public interface CommentActionListener {

    void onCommentAction(CYZSComment comment);

    void onUrlAction(String url);
}
