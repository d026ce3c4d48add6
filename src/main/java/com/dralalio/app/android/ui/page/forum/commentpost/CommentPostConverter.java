/*
 * Maps the raw CommentPostModel from the reply API into a fresh CommentPostAdapterModel. The
 * loader applies it to the request stream before the result reaches the subscriber.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import com.dralalio.app.android.ui.page.forum.commentpost.model.CommentPostAdapterModel;
import com.dralalio.app.android.ui.page.forum.commentpost.model.CommentPostModel;

import rx.functions.Func1;

class CommentPostConverter implements Func1<CommentPostModel, CommentPostAdapterModel> {
    final CommentPostLoader loader;

    CommentPostConverter(CommentPostLoader commentpostloader) {
        loader = commentpostloader;
    }

    @Override
    public CommentPostAdapterModel call(CommentPostModel commentpostmodel) {
        CommentPostAdapterModel commentpostadaptermodel = new CommentPostAdapterModel();
        // All field mapping happens in convert; the loader reference plays no part in the mapping.
        commentpostadaptermodel.convert(commentpostmodel);
        return commentpostadaptermodel;
    }
}
