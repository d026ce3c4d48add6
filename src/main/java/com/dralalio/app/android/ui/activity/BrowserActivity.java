/*
 * Passes the intent's URI to DeepLinkRouter and finishes at once; a missing URI becomes the text
 * "null" through concatenation.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;

import com.dralalio.app.android.utils.DeepLinkRouter;

public class BrowserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getData() + "";
        //路由跳转
        DeepLinkRouter.openUri(url, this, true, false);
        finish();
    }
}
