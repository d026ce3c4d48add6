/*
 * Keeps the single BloggerInfoApi instance, created with a null marker, in a static field.
 */
package com.dralalio.app.android.ui.page.blogger.api;

import com.dralalio.app.android.controller.RequestManager;

public final class BloggerInfoApiHolder extends RequestManager {
    public static final BloggerInfoApi api = new BloggerInfoApi(null);
}
