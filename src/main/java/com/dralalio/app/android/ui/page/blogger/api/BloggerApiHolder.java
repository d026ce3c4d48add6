/*
 * Holds the one shared BloggerApi instance, built with a null marker.
 */
package com.dralalio.app.android.ui.page.blogger.api;

public final class BloggerApiHolder {

    public static final BloggerApi api = new BloggerApi(null);
}
