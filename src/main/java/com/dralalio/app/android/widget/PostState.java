/*
 * Progress, success and failure states, each for both post uploads and reply uploads.
 */
package com.dralalio.app.android.widget;

public enum PostState {
    POST_PROGRESS, POST_SUCCESS, POST_FAILURE, REPLY_PROGRESS, REPLY_SUCCESS, REPLY_FAILURE
}
