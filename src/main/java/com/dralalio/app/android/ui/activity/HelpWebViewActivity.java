/*
 * Shows the URL given in the extra_url extra in a WebView with JavaScript on, and lets the back
 * key walk the page history before leaving. startHelp opens it with the help URL read from
 * AppConfig.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;

public class HelpWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpweview_lay);
        Intent intent = getIntent();
        String url = intent.getStringExtra("extra_url");
        // Without a URL the screen closes, and the return skips setting up webView.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView = (WebView) findViewById(R.id.webview_help);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new HelpWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history while it can, and closes the screen only when
        // no earlier page is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static boolean startHelp(Context context) {
        String url = AppConfig.getInstance().getConfig("config_help_url");
        // Returns false and opens nothing when the config has no help URL.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, HelpWebViewActivity.class);
            intent.putExtra("extra_url", url);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
