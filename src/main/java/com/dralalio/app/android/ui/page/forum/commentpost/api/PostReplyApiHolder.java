/*
 * Holds the single PostReplyApi, created when this class is first initialized.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.api;

public class PostReplyApiHolder {
    static PostReplyApi instance = new PostReplyApi();
}
