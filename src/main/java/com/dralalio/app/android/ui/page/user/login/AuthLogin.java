/*
 * Runs a web-based authorization flow inside a WebView and hands the outcome to LoginHelper.
 * onCreate reads the auth code, operation type and redirect flag from the Intent, builds a URL
 * from opType and loads it; an unknown opType closes the page at once. AuthWebViewClient watches
 * navigation, posts progress messages to AuthLoginHandler, and turns a yd-scheme callback URL into
 * AuthCallbackData, passing createAuthCallback so AuthLoginCallback can set the result and close
 * the page. The handler, client and callback all read this activity's package-private fields, so
 * those fields must be set before the first page loads.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.AfterLoginListener;

public class AuthLogin extends BaseActivity {

    private ScrollView scrollView;
    WebView webView;
    ProgressBar progressBar;
    /**
     * Stays -1 when the Intent lacks the extra; it is appended to the URL as is and read again by
     * AuthWebViewClient when it builds AuthCallbackData.
     */
    int authCode;
    /**
     * Selects the URL in loadAuthPage: 0 is login, 1 to 3 use the go URL with user and session,
     * and anything else (including the -1 default) finishes the page. AuthLoginCallback and start
     * treat 3 as the case that returns a result.
     */
    int opType;
    /**
     * Receives the page-progress messages; it holds this activity only weakly.
     */
    Handler handler;
    private CookieManager cookieManager;

    boolean redirectToMain = false;//登录成功后，是否跳转到首页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_login_layout);
        // Order matters: views first, then the Intent, since init loads a URL built from authCode
        // and opType into webView.
        findViews();
        readIntent();
        init();
    }

    private void findViews() {
        scrollView = (ScrollView) findViewById(R.id.jellybean);
        webView = (WebView) findViewById(R.id.auth_web);
        progressBar = (ProgressBar) findViewById(R.id.web_loading);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            authCode = intent.getIntExtra("extra_auth_code", -1);
            opType = intent.getIntExtra("extra_op_type", -1);
            redirectToMain = intent.getBooleanExtra("login_redirect_main_extras", false);
        }
    }

    private void init() {
        // Created before the WebView client is set, because AuthWebViewClient posts to this
        // handler from onPageStarted of the very first load.
        initHandler();
        initWebView();
        loadAuthPage();
    }

    private void initHandler() {
        handler = new AuthLoginHandler(this);
    }

    private void initWebView() {
        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        // Cookies are accepted so cookies set by the authorization pages are stored and sent on
        // later requests.
        cookieManager.setAcceptCookie(true);
        // Passing true also deletes disk-cached files, so a cached copy of an earlier auth page is
        // not reused.
        webView.clearCache(true);
        // Every navigation then passes through AuthWebViewClient, which catches the yd-scheme
        // callback.
        webView.setWebViewClient(createWebViewClient());
        webView.requestFocusFromTouch();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("AUTHLOGIN PAGE onResume!");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug("AUTHLOGIN PAGE onPause!");
    }

    @Override
    protected void onStart() {
        LogUtil.debug("AUTHLOGIN PAGE onStart!");
        super.onStart();
    }
    @Override
    protected void onStop() {
        LogUtil.debug("AUTHLOGIN PAGE onStop!");
        super.onStop();
    }

    private void loadAuthPage() {
        String url;
        switch (opType) {
            case 0://登录操作
                url = AppSettings.oauthLoginUrl + authCode;
                break;
            // Example: opType 2 with authCode 7 yields oauthGoUrl followed by
            // 7&userId=…&session=…, taking the user and session from AppContext at this moment.
            case 1:
            case 2:
            case 3:
                url = AppSettings.oauthGoUrl + authCode
                        + "&userId=" + AppContext.userId
                        + "&session=" + AppContext.session;
                break;
            default:
                url = null;
                break;
        }

        // Reached for opType -1 (no extra) or any value outside 0 to 3; the page closes without
        // loading anything.
        if (url == null) {
            finish();
            return;
        }
        // the query carries the session, so only the part before it is logged
        LogUtil.debug("授权 request:oauth " + url.split("\\?")[0]);
        WebView webView = this.webView;
        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webView, url);
        }
    }

    private WebViewClient createWebViewClient(){
       return new AuthWebViewClient(this);

    }
    /**
     * Gives AuthWebViewClient a fresh AuthLoginCallback for each callback URL it handles.
     */
    final  AfterLoginListener createAuthCallback(){
        return new AuthLoginCallback(this);

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is taken out of the ScrollView before destroy() so a destroyed view is
            // not left in the layout.
            scrollView.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        // A null token clears every pending message, so no progress or finish message reaches the
        // handler after the page is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }



    /**
     * opType 3 with a requestCode other than -1 needs context to be an Activity, since it is cast
     * to start for a result; AuthLoginCallback then returns the authCode. Every other case starts
     * the page without a result.
     */
    public static void start(Context context, int authCode, int opType, int requestCode, boolean redirect) {
        Intent intent = new Intent(context, AuthLogin.class);
        intent.putExtra("extra_auth_code", authCode);
        intent.putExtra("login_redirect_main_extras", redirect);
        intent.putExtra("extra_op_type", opType);
        if (opType == 3 && requestCode != -1) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
