/*
 * Holds the link and label for a "more comments" entry, which counts as usable only when both are
 * present.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSModel;

public class CommentMoreModel extends CYZSModel {
    public String moreCommentLink;
    public String moreCommentContent;
    public boolean isListEmpty;

    /**
     * Sets only the link and label; isListEmpty and tabType keep their defaults of false and 0
     * until assigned.
     */
    public CommentMoreModel(String moreCommentLink, String moreCommentContent) {
        this.moreCommentLink = moreCommentLink;
        this.moreCommentContent = moreCommentContent;
    }

    public int tabType;

    @Override
    public boolean dataCanUse() {
        return !TextUtils.isEmpty(this.moreCommentContent) && !TextUtils.isEmpty(this.moreCommentLink);
    }
}
