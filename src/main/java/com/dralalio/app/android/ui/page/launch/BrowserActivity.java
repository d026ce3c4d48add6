/*
 * An activity that finishes right after creation and shows nothing.
 */
package com.dralalio.app.android.ui.page.launch;

import android.os.Bundle;

import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class BrowserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
