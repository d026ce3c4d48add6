/*
 * Runs on the UI thread to report a parsed comment page to the handler's callback.
 */
package com.dralalio.app.android.ui.page.web.article.controller;

import com.dralalio.app.android.data.DataMessage;

import java.util.ArrayList;

class CommentsDelivery implements Runnable {
    final CommentsResponseHandler outer;
    final ArrayList comments;

    CommentsDelivery(CommentsResponseHandler handler, ArrayList list) {
        outer = handler;
        comments = list;
    }

    @Override
    public void run() {
        // The loader's counts and list are read here, on the UI thread, when the runnable
        // executes.
        outer.listener.onResult(DataMessage.ofListNoJson(comments.size(), outer.loader.getAppendNum(outer.refresh, comments, 1), outer.loader.getTotalNum(), outer.loader.dataList));
    }
}
