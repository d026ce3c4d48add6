/*
 * Shows the help page URL stored under config_help_url in a JavaScript-enabled WebView. start
 * reads that URL and launches this activity only when it is non-empty, returning whether it did.
 * onCreate finishes at once if the extra is empty. The back key walks the WebView's history before
 * leaving the page.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class HelpWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_webview);
        String helpUrl = getIntent().getStringExtra("extra_url");
        // Finishing before findViewById leaves webView null for the rest of the activity's life.
        if (TextUtils.isEmpty(helpUrl)) {
            finish();
            return;
        }
        webView = (WebView) findViewById(R.id.help_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        WebView webView = this.webView;
        // The load goes through the analytics agent for View instances and through plain loadUrl
        // otherwise.
        if (!(webView instanceof View)) {
            webView.loadUrl(helpUrl);
        } else {
            VdsAgent.loadUrl(webView, helpUrl);
        }
        // The client is attached after the first load has been requested.
        this.webView.setWebViewClient(new HelpWebViewClient(this));
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy runs.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Other keys, or a WebView with no history, fall through to
        // the default handling.
        if (keyCode != 4 || !webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        webView.goBack();
        return true;
    }

    public static boolean start(Context context) {
        String helpUrl = AppSettings.getInstance().getString("config_help_url");
        if (!TextUtils.isEmpty(helpUrl)) {
            Intent intent = new Intent(context, HelpWebViewActivity.class);
            intent.putExtra("extra_url", helpUrl);
            context.startActivity(intent);
            return true;
        }
        // Returning false tells the caller no help URL is configured and nothing was started.
        return false;
    }

    @Override
    protected String getPageUrlPath() {
        return "help";
    }
}
