/*
 * Holds one CMBCWebActivity reference, fixed when constructed.
 */
package com.dralalio.app.android.ui.page.web;

public class CmbcActivityHolder {

    final CMBCWebActivity activity;

    public CmbcActivityHolder(CMBCWebActivity activity) {
        this.activity = activity;
    }
}
