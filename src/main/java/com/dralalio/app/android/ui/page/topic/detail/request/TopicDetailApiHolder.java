/*
 * Holds one static TopicDetailApi, built with the marker constructor, that TopicDetailLoader uses.
 */
package com.dralalio.app.android.ui.page.topic.detail.request;

public final class TopicDetailApiHolder {
   public static final TopicDetailApi api = new TopicDetailApi(null);
}
