/*
 * A controller holding only the base constructor; it defines no requests of its own.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

public class CategoryController extends BaseController {
    private static CategoryController instance = null;

    public CategoryController(Context context) {
        super(context);
    }
}
