/*
 * Sorts comments by creation time, larger values first, and serves as the comment loader's order.
 */
package com.dralalio.app.android.ui.page.web.article.controller;

import com.dralalio.app.android.bean.CYZSComment;

import java.util.Comparator;

class CommentTimeComparator implements Comparator<CYZSComment> {
    final ArticleCommentLoader outer;

    CommentTimeComparator(ArticleCommentLoader loader) {
        outer = loader;
    }

    @Override
    public int compare(CYZSComment comment, CYZSComment comment2) {
        return compareCreateTime(comment, comment2);
    }

    public int compareCreateTime(CYZSComment comment, CYZSComment comment2) {
        // Second minus first puts later times first: 100 against 200 gives 100, so the 200 comment
        // sorts ahead.
        return comment2.createTime - comment.createTime;
    }
}
