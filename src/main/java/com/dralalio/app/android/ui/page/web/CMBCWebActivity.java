/*
 * Hosts a WebView payment page and reports the outcome to the activity that started it. The static
 * start methods put the URL, title and flags into an Intent and start this page for a result.
 * onCreate binds the views, configures the WebView with a JavaScript bridge and clients, reads the
 * extras, and queues the URL on webHandler; with no URL it finishes at once. Both the back button
 * and the system back key check payStatus: "2" closes the page directly, and any other value walks
 * web history first. finish turns payStatus into the pay_result extra.
 */
package com.dralalio.app.android.ui.page.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.LogUtil;

/**
 * 网页支付页，关闭时回传支付结果
 */
public class CMBCWebActivity extends BaseActivity {

    private CMBCWebActivity webActivity;

    public WebView webView;

    private boolean backToNewsList;

    TextView titleView;

    private TextView subtitleView;

    private View titleBar;

    private ImageView backButton;

    private ImageView moreButton;

    private ImageView cartButton;

    private TextView cartCountView;

    ProgressBar progressBar;

    /**
     * Read from the "cyzs_web_url" extra in handleIntent. An empty or missing value makes onCreate
     * finish without loading anything.
     */
    private String webUrl;

    private boolean needReload;

    /**
     * Built in handleIntent as "link=" followed by the raw URL, with no encoding. When the extra
     * is missing it becomes "link=null", and onCreate then finishes the page.
     */
    String queryParams;

    /**
     * Steps run in a fixed order. webHandler must exist before any load is queued, and the views
     * must be bound before they are configured. The extras must be read before the URL is checked.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remote WebView debugging is turned on only for debuggable builds running API 19 or
        // higher, because setWebContentsDebuggingEnabled does not exist below KITKAT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            //允许webview调试
            WebView.setWebContentsDebuggingEnabled(true);
        }
        setContentView(R.layout.activity_webview_cmbc);
        initHandler();
        initViews();
        webActivity = this;
        initWebView();
        handleIntent(getIntent());
        if (!TextUtils.isEmpty(webUrl)) {
            loadUrl(webUrl, true);
            // Message 2 from loadUrl goes out immediately, and message 1 follows 5000 ms later on
            // the same handler, so the load is always handled before message 1.
            webHandler.sendEmptyMessageDelayed(1, 5000);
        } else {
            // With payStatus still "0", this finish returns pay_result "cancel" to the caller.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // webView can be null if the activity is destroyed before initViews assigned it, for
        // example when setContentView threw.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The URL is not loaded here. It goes to webHandler as message 2. Nothing is queued when the
     * URL is empty or when items is false.
     */
    public void loadUrl(String url, boolean items) {
        LogUtil.debugFormat("loadUrl taobao url is %s", url);
        if (!TextUtils.isEmpty(url) && items) {
            Message msg = webHandler.obtainMessage(2);
            msg.obj = url;
            webHandler.sendMessage(msg);
        }
    }

    private void handleIntent(Intent intent) {
        String title = intent.getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        webUrl = intent.getStringExtra("cyzs_web_url");
        // A count above 99 shows a string resource in place of the number. For example, 150 shows
        // that resource, 5 shows "5", and 0 hides the badge.
        if (AppContext.userCartCount > 0) {
            cartCountView.setVisibility(View.VISIBLE);
            cartCountView.setText(AppContext.userCartCount > 99 ? getString(2131231074) : String.valueOf(AppContext.userCartCount));
        } else {
            cartCountView.setVisibility(View.GONE);
        }

        backButton.setImageResource(2130838930);
        backButton.setOnClickListener(new CMBCBackClickListener(this));

        cartButton.setOnClickListener(new CMBCCartClickListener(this));

        queryParams = "link=" + webUrl;
    }

    @SuppressWarnings("deprecation")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 运行与 Javascript 互动
        settings.setSaveFormData(false);// 不储存表单数据
        settings.setSavePassword(false);// 不储存密码
        settings.setSupportZoom(false);// 不支持缩放

        final CmbcActivityHolder activityHolder = new CmbcActivityHolder(this);

        // Page scripts reach activityHolder under the global name "CMBMerchantJSBridge". This only
        // works because JavaScript was enabled on the settings above.
        webView.addJavascriptInterface(activityHolder, "CMBMerchantJSBridge");//添加JS接口(与Js通信)

        webView.setWebViewClient(new CmbcWebViewClient(this));

        WebChromeClient wvcc = new CmbcWebChromeClient(this);

        VdsAgent.setWebChromeClient(webView, wvcc);
    }

    /**
     * Created by initHandler before any load is queued. loadUrl, onCreate and hideProgressDelayed
     * all post through it.
     */
    CmbcWebHandler webHandler;

    private void initHandler() {
        webHandler = new CmbcWebHandler(this);
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        webView = (WebView) findViewById(R.id.web_view);
        titleView = (TextView) findViewById(R.id.title_view);
        backButton = (ImageView) findViewById(R.id.btn_back);
        subtitleView = (TextView) findViewById(R.id.subtitle_view);
        moreButton = (ImageView) findViewById(R.id.more_btn);
        cartButton = (ImageView) findViewById(R.id.btn_cart);
        cartCountView = (TextView) findViewById(R.id.cart_count_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Acts only while needReload is set, and clears the flag so the delayed hide is scheduled once
     * for each time the flag is set.
     */
    final void reloadIfNeeded() {
        if (needReload) {
            hideProgressDelayed();
            needReload = false;
        }
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    /**
     * Hides the bar 600 ms later on webHandler. Progress is reset to 0 before it is hidden, so the
     * next showProgress starts from an empty bar.
     */
    final void hideProgressDelayed() {
        webHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
            }
        }, 600);
    }

    @Override
    public void goBack(View view) {
        // A finished payment ("2") closes the page and skips web history, so back cannot return to
        // the paid page.
        if (TextUtils.equals("2", payStatus)) {
            finish();
        } else {
            navigateBack();
        }
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.equals("2", payStatus)) {
            finish();
        } else {
            navigateBack();
        }
    }

    /**
     * Web history is used first. Only when it is empty is the default back action run. If that
     * throws, MainActivity is opened when this is the root page, and the page is then closed.
     */
    private void navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                if (ActivityStack.getInstance().isAtRootPage()) {
                    MainActivity.start(this);
                }
                finish();
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts at "0", which finish reports as "cancel". finish maps "1" to "fail" and "2" to
     * "success".
     */
    private String payStatus = "0";

    /**
     * Any payStatus other than "0", "1" or "2" leaves pay_result empty. The result code is always
     * RESULT_OK, so callers must read pay_result to learn the outcome.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        String result = "";
        if (TextUtils.equals(payStatus, "2")) {
            result = "success";
        } else if (TextUtils.equals(payStatus, "1")) {
            result = "fail";
        } else if (TextUtils.equals(payStatus, "0")) {
            result = "cancel";
        }

        data.putExtra("pay_result", result);
        setResult(RESULT_OK, data);
        super.finish();
    }


    /**
     * Uses no title and false for both backToNewsList and withMoreButton.
     */
    public static void start(Context context, String url) {
        startWithFlags(context, url, false, false);
    }

    public static void startWithFlags(Context context, String actionUrl, boolean backToNewsList, boolean withMoreButton) {
        startWithTitle(context, actionUrl, null, backToNewsList, withMoreButton);
    }

    /**
     * context is cast to Activity, so it must be one. The page is started with request code 47.
     * withMoreButton is stored under "cyzs_display_title". A null title leaves the layout's title
     * unchanged, because handleIntent only sets non-empty titles.
     */
    public static void startWithTitle(Context context, String actionUrl, String title, boolean backToNewsList, boolean withMoreButton) {
        Intent intent = new Intent(context, CMBCWebActivity.class);
        intent.putExtra("cyzs_web_url", actionUrl);
        intent.putExtra("extra_title", title);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        intent.putExtra("cyzs_display_title", withMoreButton);
        ((Activity) context).startActivityForResult(intent, 47);
    }
}
