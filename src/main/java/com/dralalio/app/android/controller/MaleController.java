/*
 * Controller that only passes its context to BaseController and defines no requests of its own.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

public class MaleController extends BaseController {

    private static MaleController instance = null;

    public MaleController(Context mContext) {
        super(mContext);
    }

}
