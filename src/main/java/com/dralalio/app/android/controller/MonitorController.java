/*
 * Declares a controller that only passes its context to BaseController.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

public class MonitorController extends BaseController {
    public MonitorController(Context context) {
        super(context);
    }
}
