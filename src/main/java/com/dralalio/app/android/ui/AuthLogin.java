/*
 * Shows an authorization web page in a WebView. onCreate binds the views and reads the auth code,
 * operation type and redirect flag from the intent. It then creates an AuthHandler and sets up the
 * WebView with an AuthWebViewClient, each given this activity, before loading a URL chosen by the
 * operation type. onDestroy detaches and destroys the WebView and drops any pending handler
 * messages.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.ResultListener;

public class AuthLogin extends BaseActivity {

	private ScrollView scrollView;
	private CookieManager cookieManager;
	WebView webView;
	ProgressBar progressBar;
	/**
	 * Both are -1 when the extra is missing; an opType of -1 makes loadAuthUrl finish the
	 * activity.
	 */
	int authCode, opType;
	Handler authHandler;
	boolean redirectToMain = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authorize_view);
		ensureDelegate();
		reportPageDuration();
		initAll();
	}

	private void ensureDelegate() {
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		webView = (WebView) findViewById(R.id.auth_view);
		progressBar = (ProgressBar) findViewById(R.id.progress);
	}

	private void reportPageDuration() {
		Intent intent = getIntent();
		if (intent != null) {
			authCode = intent.getIntExtra("extra_auth_code", -1);
			opType = intent.getIntExtra("extra_op_type", -1);
			redirectToMain = intent.getBooleanExtra("login_redirect_main_extras", false);
		}
	}

	private void initAll() {
		initHandler();
		initWebView();
		loadAuthUrl();
	}

	/** 初始化Handler */
	private void initHandler() {
		authHandler = new AuthHandler(this);
	}

	/** 初始化WebView */
	private void initWebView() {
		// Cookies are accepted and the cache is cleared before the first load, so the page is
		// fetched fresh with its cookies kept.
		CookieSyncManager.createInstance(this);
		cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		webView.clearCache(true);
		webView.setWebViewClient(createWebViewClient());
		webView.requestFocusFromTouch();
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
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

	/** 加载认证界面的URL地址 */
	private void loadAuthUrl() {
		String urlStr = null;
		// opType 0 uses authUrl + authCode; types 1 to 3 use userAuthUrl with userId and session
		// appended, e.g. authCode 7 gives userAuthUrl + "7&userId=…&session=…". Any other type
		// leaves urlStr null and closes the page.
		switch (opType) {
		case 0:
			urlStr = AppConfig.authUrl + authCode;
			break;
		// 这些类型需要带上当前用户的 userId 和 session
		case 1:
		case 2:
		case 3:
			urlStr = AppConfig.userAuthUrl + authCode + "&userId=" + AppContext.userId + "&session=" + AppContext.session;
			break;
		default:
			break;
		}

		if (urlStr == null) {
			finish();
		} else {
			// The session value, up to the next "&", is replaced with *** before logging.
			LogUtil.debug("授权 request:oauth " + urlStr.replaceAll("session=[^&]*", "session=***"));
			webView.loadUrl(urlStr);
		}
	}

	/** 创建登录用的WebViewClient */
	private WebViewClient createWebViewClient() {
		return new AuthWebViewClient(this);
	}

	/** 生成监听器 */
	final ResultListener createListener() {
		// Each call builds a new AuthListener bound to this activity.
		return new AuthListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is removed from its parent before it is destroyed.
		scrollView.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		if (authHandler != null) {
			// A null token removes every pending callback and message.
			authHandler.removeCallbacksAndMessages(null);
		}
	}

	public static void start(Context context, int authCode, int actionType, int requestCode, boolean loginRedirectMain) {
		Intent intent = new Intent(context, AuthLogin.class);
		intent.putExtra("extra_auth_code", authCode);
		intent.putExtra("login_redirect_main_extras", loginRedirectMain);
		intent.putExtra("extra_op_type", actionType);
		// Only type 3 with a requestCode other than -1 starts for a result, and then context must
		// be an Activity.
		if (actionType == 3 && requestCode != -1) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}
}
