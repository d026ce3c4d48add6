package com.dralalio.app.android.ui.page.blogger.api;

import com.dralalio.app.android.controller.CYZSController;

public final class BloggerInfoApiHolder extends CYZSController{
    /**
     * The shared BloggerInfoApi instance, created once when this class is loaded.
     */
    public static final BloggerInfoApi api = new BloggerInfoApi(null);
}
