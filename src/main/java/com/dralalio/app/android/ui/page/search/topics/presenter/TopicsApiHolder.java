/*
 * Keeps one TopicsApi, created when this class is first initialized.
 */
package com.dralalio.app.android.ui.page.search.topics.presenter;

public final class TopicsApiHolder {
    public static final TopicsApi api = new TopicsApi(null);
}
