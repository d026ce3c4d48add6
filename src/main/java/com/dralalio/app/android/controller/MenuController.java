/*
 * Fetches the menu and the suit categories from the server. Both calls send empty RequestParams
 * through postDefault, and getInstance shares one lazily created instance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class MenuController extends BaseController {

    private static MenuController instance = null;


    public MenuController(Context context) {
        super(context);
    }

    /**
     * Keeps the first context; later calls return the existing instance.
     */
    public static MenuController getInstance(Context context) {
        if (instance == null) {
            instance = new MenuController(context);
        }
        return instance;
    }

    public void getMenu(JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        postDefault("menu.get", params, jsonResponseHandler);
    }

    /**
     * 获取搭配的分类
     */
    public void getSuitCategories(JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        postDefault("menu.getSuitCategories", params, jsonResponseHandler);
    }
}
