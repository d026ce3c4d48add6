/*
 * Captures the generic type of a list of comments so Gson can build typed comment objects from a
 * JSON array.
 */
package com.dralalio.app.android.ui.page.web.article.controller;

import com.google.gson.reflect.TypeToken;
import com.dralalio.app.android.bean.CYZSComment;

import java.util.ArrayList;

class CommentTypeToken extends TypeToken<ArrayList<CYZSComment>> {
    final CommentsResponseHandler outer;

    CommentTypeToken(CommentsResponseHandler handler) {
        outer = handler;
    }
}
