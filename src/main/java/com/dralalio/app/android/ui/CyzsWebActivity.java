/*
 * Hosts a WebView for in-app web pages and links it to native features. onCreate builds a
 * WebHandler and the views, configures the WebView with the cyzsNative bridge, reads the launch
 * intent, then queues the URL as handler message 2. The bridge fills shared fields here, such as
 * shareJson, cartJson, the title-bar styles, jsCallbackData and barcodeJson, and posts numbered
 * messages; setShareData, setSuitData and the other setters do the same. Sharing uses id 0 to open
 * a bottom-sheet dialog and ids 1–5 to send to a platform helper. The dialog's buttons are bound
 * with the dialog id. Back presses first call the page's script, then post message 11 after 100
 * ms. The static instance, lastUrl, scrollY and reloadPending are shared by every instance of this
 * activity.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.DailyNotice;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.ChooseLinkController;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.db.AndroidCacheUtils;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.ui.activity.MainActivity;
import com.dralalio.app.android.utils.ActivityResultHelper;
import com.dralalio.app.android.utils.BitmapDecoder;
import com.dralalio.app.android.utils.BundleUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.FileUtil;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.JsonUtil;
import com.dralalio.app.android.utils.Logger;
import com.dralalio.app.android.utils.ShareUtil;
import com.dralalio.app.android.utils.ShareUtil2;
import com.dralalio.app.android.utils.SinaShareUtil;
import com.dralalio.app.android.utils.ToastUtil;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.app.android.utils.WeixinShareHelper;
import com.dralalio.app.android.widget.FitImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CyzsWebActivity extends BaseActivity {

    /**
     * onCreate sets this. onDestroy clears it only if it still points to the dying activity, so an
     * older instance being destroyed does not wipe a newer one. closeActivity finishes whatever it
     * holds.
     */
    private static Activity instance = null;
    public static Activity getInstance() {
        return instance;
    }

    /**
     * Static, so values carry across instances. When request 35 returns RESULT_OK, lastUrl is
     * passed through UrlUtils.rebuildUrl and reloaded. onStop stores scrollY, and onCreate resets
     * reloadPending.
     */
    static String lastUrl;
    static int scrollY;
    static boolean reloadPending = false;

    public WebView webView;

    TextView titleView;
    private ImageView leftButton;
    private TextView leftButton2;
    private ImageView rightButton;
    private ImageView rightButton2;
    TextView cartBadgeText;

    ProgressBar progressBar;

    // 淘宝优化
    ImageView cartAnimFloat;
    View tipsTaobaoRecord;
    View tipsTaobaoKeeper;
    private View toastFindGoods;
    private View toastAddGoodsLink;
    private View operationLay;
    private ImageView forwardButton;
    private View shareLay;
    FitImageView shareImage;
    RelativeLayout markLay;
    ImageView qrImage;
    private TextView scanTipText;
    private TextView scanQrText;
    private TextView contentText;
    private TextView tipText;
    private TextView shareTitleText;
    private View dividerLine;
    /**
     * Holds the outerHTML that the bridge's print call delivers after printPage runs. It stays
     * empty until then.
     */
    String pageHtml = "";
    private View weixinButton;
    private View timelineButton;
    private View qZoneButton;
    private View qqButton;
    private View sinaButton;

    /**
     * -1 means a normal page, and any other value puts the activity in the mode isTaobaoMode
     * checks. Values 1 and 2 choose which tip overlay showTips shows.
     */
    private int linkType = -1;
    boolean notTaobaoMode = true;
    private boolean isHelpWeb = false;
    String defaultShareLink = "";
    String defaultShareTitle = "";
    String defaultShareImage = "";
    String shareLink = "";
    String shareTitle = "";
    private String shareContent = "";
    String shareImageUrl = "";
    /**
     * Raw JSON of the latest share request. parseShareData, shareImage, shareShop, shareSuit and
     * shareGoods all parse it again when they run, so whichever setter wrote it last decides what
     * is shared.
     */
    String shareJson = "";
    String cartJson = "";
    String jsCallbackData = "";
    String barcodeJson = "";

    Handler handler;
    boolean isGoodsDetail;
    private boolean backToNewsList;
    String webUrl;
    int rightButtonStyle;
    String jsTitle;
    int rightButton2Style;
    int leftButtonStyle;
    int showCloseButton;
    /**
     * Taken from the "platform" key of share JSON. onWxShareSuccess compares it with 1 to choose
     * between event codes 102 and 104.
     */
    int platform;
    String showType;
    String urlPattern;
    boolean showMoreMenu = true;
    boolean toastShowing = false;
    /**
     * Result of request 37 is delivered here exactly once: one Uri, or null on cancel. The field
     * is then cleared so a later result cannot call it again.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * uploadQiNiu fills this from createKey. The Sina share branches reset it to empty before each
     * upload so an earlier key is not reused.
     */
    String uploadKey;

    @Override
    protected int getPageType() {
        return 3;
    }

    @Override
    protected String getPageTypeId() {
        // The page id comes from webUrl, which stays null until handleIntent has read the intent.
        return UrlUtils.getPageId(webUrl);
    }

    String defaultTitle = "穿衣助手";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_news);
        // initHandler and initViews must run before ensureDelegate and handleIntent, because those
        // use handler, webView and the title views.
        initHandler();
        initViews();
        instance = this;
        ensureDelegate();
        setDelegateEnabled(true);
        handleIntent(getIntent());
        reloadPending = false;
        if (!TextUtils.isEmpty(webUrl)) {
            loadUrl(webUrl, true);
            // Message 1 is queued 5 s after the first load. An empty URL finishes the activity at
            // once, and no message is queued.
            handler.sendEmptyMessageDelayed(1, 5000);
        } else {
            finish();
        }
        if (isTaobaoMode()) {
            // Link patterns load only in the isTaobaoMode case, which handleIntent decided just
            // above. The result arrives asynchronously through ChooseLinkCallback.
            ChooseLinkController.getInstance(AppContext.baseContext).loadLinkPatterns(new ChooseLinkCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause and onResume were added in API 11. The guard keeps older devices from
        // calling them.
        if (BundleUtils.isApiAtLeast(11)) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BundleUtils.isApiAtLeast(11)) {
            webView.onResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A finishing activity cannot show the new page, so the intent is relaunched as a fresh
        // activity.
        if (isFinishing()) {
            startActivity(intent);
        } else {
            // setIntent makes later getIntent calls return the new extras. handleIntent replaces
            // webUrl before the reload is queued.
            setIntent(intent);
            handleIntent(intent);
            loadUrl(webUrl, true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The saved offset is static, so it outlives this instance.
        scrollY = webView.getScrollY();
        Logger.debug("---> webview scroll : " + scrollY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // Replaces the page with a blank one. Clearing the handler then drops every queued or
        // delayed message, such as the 5 s message 1 or the 100 ms message 11, so none of them
        // runs after destruction.
        webView.loadUrl("about:blank");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data);
        // Request 37 is excluded here and handled below regardless of resultCode, because a
        // cancelled chooser must still be answered with null.
        if (resultCode == RESULT_OK && requestCode != 37) {
            if (requestCode == 35) {// 重新load 上一次url
                Logger.debug(" ----- before mLastUrl: " + lastUrl);
                if (!TextUtils.isEmpty(lastUrl)) {
                    lastUrl = UrlUtils.rebuildUrl(lastUrl);
                    Logger.debug(" ----- mLastUrl: " + lastUrl);
                    webView.loadUrl(lastUrl);
                }
            }
        }
        // 选择图片
        if (requestCode == 37) {
            if (filePathCallback == null) {
                return;
            }
            // For example, a cancel gives resultCode RESULT_CANCELED, so result is null. An OK
            // result with no data intent also gives null.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
        if (resultCode == RESULT_OK && requestCode == 42) {
            // An OK result without the "image" extra shows an error toast instead of uploading.
            String filePath = data == null ? null : data.getStringExtra("image");
            if (TextUtils.isEmpty(filePath)) {
                ToastUtil.show("图片错误,请重试");
            } else {
                uploadImageFile(filePath);
            }
        }
        // 扫码
        if (resultCode == RESULT_OK && requestCode == 45) {
            // The scanned code comes back in the "barcode" extra and is processed on the executor
            // by scanBarcode.
            String barcode = data == null ? null : data.getStringExtra("barcode");
            if (TextUtils.isEmpty(barcode)) {
                ToastUtil.show("扫码错误,请重试");
            } else {
                scanBarcode(barcode);
            }
        }
    }

    /**
     * Only the title bar, progress bar and overlay views are looked up here. The share and menu
     * views live in the dialog layout and stay null until onCreateDialog runs.
     */
    private void initViews() {
        webView = (WebView) findViewById(R.id.news_web);
        titleView = (TextView) findViewById(R.id.title_txt);
        leftButton = (ImageView) findViewById(R.id.left_button);
        leftButton2 = (TextView) findViewById(R.id.left_button2);
        rightButton = (ImageView) findViewById(R.id.right_button);
        rightButton2 = (ImageView) findViewById(R.id.right_button2);
        cartBadgeText = (TextView) findViewById(R.id.cart_has_news_txt);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        tipsTaobaoRecord = findViewById(R.id.tips_taobao_record);
        tipsTaobaoKeeper = findViewById(R.id.tips_taobao_keeper);
        toastFindGoods = findViewById(R.id.toast_find_goods);
        toastAddGoodsLink = findViewById(R.id.toast_add_goods_link);
        cartAnimFloat = (ImageView) findViewById(R.id.cart_anim_float);
    }

    /**
     * Dialog ids. DIALOG_SHARE is the menu and link-share sheet, and the other three show an image
     * card with a QR code. The values 13, 14 and 15 are also used as handler message codes by
     * setSuitData, setGoodsData and setBarcodeShareData.
     */
    private static final int DIALOG_SHARE = 8;
    private static final int DIALOG_SHARE_SUIT = 13;
    private static final int DIALOG_SHARE_GOODS = 14;
    private static final int DIALOG_SHARE_BARCODE = 15;

    @Override
    protected Dialog onCreateDialog(int id) {
        // Every call inflates a new layout and reassigns the shared dialog view fields. Those
        // fields therefore point to the views of whichever dialog id was created most recently.
        // showDialog creates each id only once, so later calls reuse it.
        Dialog dialog = new Dialog(CyzsWebActivity.this, R.style.ShopkeeperCouponDialog);
        View contentView = inflater.inflate(R.layout.webview_dialog, null);
        shareLay = contentView.findViewById(R.id.share_lay);
        shareImage = (FitImageView) contentView.findViewById(R.id.share_image);
        markLay = (RelativeLayout) contentView.findViewById(R.id.mark_lay);
        qrImage = (ImageView) contentView.findViewById(R.id.qr_image);
        scanQrText = (TextView) contentView.findViewById(R.id.scan_qr);
        scanTipText = (TextView) contentView.findViewById(R.id.scan_tip);
        contentText = (TextView) contentView.findViewById(R.id.content);
        tipText = (TextView) contentView.findViewById(R.id.tip);
        shareTitleText = (TextView) contentView.findViewById(R.id.share_title);
        dividerLine = contentView.findViewById(R.id.divider_line);
        weixinButton = contentView.findViewById(R.id.weixinButton);
        timelineButton = contentView.findViewById(R.id.timelineButton);
        qZoneButton = contentView.findViewById(R.id.qZoneButton);
        qqButton = contentView.findViewById(R.id.qqButton);
        sinaButton = contentView.findViewById(R.id.sinaButton);
        dialog.setContentView(contentView);
        // The sheet is made as wide as the screen, only as tall as its content, and anchored to
        // the bottom.
        dialog.getWindow().getAttributes().width = AppContext.getScreenWidth();
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        operationLay = contentView.findViewById(R.id.operation_lay);
        contentView.findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener(this));
        contentView.findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        forwardButton = (ImageView) contentView.findViewById(R.id.forward);
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        contentView.findViewById(R.id.copy).setOnClickListener(new CopyLinkClickListener(this));
        // Buttons are first bound with id 6, which matches none of the share branches.
        // onPrepareDialog rebinds them before the dialog is shown.
        bindShareButtons(6);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // The menu sheet hides the image card. It shows the operation row only when showMoreMenu
        // is true, which handleShareAction sets just before calling showDialog.
        if (id == DIALOG_SHARE) {
            shareLay.setVisibility(View.GONE);
            if (showMoreMenu) {
                operationLay.setVisibility(View.VISIBLE);
            } else {
                operationLay.setVisibility(View.GONE);
            }
            if (forwardButton != null) {
                // Forward is re-evaluated each time the sheet opens, because history changes
                // between shows. When there is no forward page it is greyed out and made
                // unclickable.
                if (webView.canGoForward()) {
                    forwardButton.setImageResource(R.drawable.forward_pink);
                    forwardButton.setClickable(true);
                } else {
                    forwardButton.setImageResource(R.drawable.forward_gray);
                    forwardButton.setClickable(false);
                }
            }
            // The menu sheet binds with 6, not with DIALOG_SHARE's own value 8.
            bindShareButtons(6);
        } else if (id == DIALOG_SHARE_BARCODE || id == DIALOG_SHARE_GOODS || id == DIALOG_SHARE_SUIT) {
            shareLay.setVisibility(View.VISIBLE);
            shareTitleText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            operationLay.setVisibility(View.GONE);
            // Image dialogs bind with their own id, 13, 14 or 15, so each listener receives the
            // card type it belongs to.
            bindShareButtons(id);
        }
        super.onPrepareDialog(id, dialog);
    }

    private void initHandler() {
        // WebHandler receives this activity and handles the numbered messages sent from the bridge
        // and from this class.
        handler = new WebHandler(this);
    }

    private void handleIntent(Intent intent) {
        // A missing or empty title leaves the layout's current text unchanged.
        String title = intent.getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        isGoodsDetail = intent.getBooleanExtra("extra_is_goods_detail", false);
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        linkType = intent.getIntExtra("extra_choose_link_type_for_dp", -1);
        // This must come after linkType is read, because isTaobaoMode depends on it.
        notTaobaoMode = !isTaobaoMode();
        webUrl = intent.getStringExtra("cyzs_web_url");
        isHelpWeb = intent.getBooleanExtra("extra_ishelpweb", false);
        // A help page and the displayTitle flag each hide the second right button. setTitleBar
        // also keeps it hidden for help pages.
        if (isHelpWeb) {
            rightButton2.setVisibility(View.GONE);
        }
        boolean displayTitle = intent.getBooleanExtra("cyzs_display_title", false);
        if (displayTitle) {
            rightButton2.setVisibility(View.GONE);
        }
        // The badge is capped at two digits. For example, cartCount 150 shows "99+", 7 shows "7",
        // and 0 hides the badge.
        if (AppContext.cartCount > 0) {
            cartBadgeText.setVisibility(View.VISIBLE);
            cartBadgeText.setText(AppContext.cartCount > 99 ? "99+" : String.valueOf(AppContext.cartCount));
        } else {
            cartBadgeText.setVisibility(View.GONE);
        }
        // Listeners are replaced on every call, including from onNewIntent, so each button has
        // exactly one current listener.
        leftButton.setImageResource(R.drawable.back_red);
        leftButton.setOnClickListener(new LeftButtonClickListener(this));
        rightButton.setOnClickListener(new RightButtonClickListener(this));
        rightButton2.setOnClickListener(new RightButton2ClickListener(this));
    }

    private void notifyRightButton(int i) {
        // The page's rightButtonAction runs first. Message 9, with the button index in arg1,
        // follows 100 ms later, so the injected call is issued before the handler acts.
        BundleUtils.loadJs(webView, "javascript:cyzs.webview.rightButtonAction(" + i + ")");
        Message msg = handler.obtainMessage(9);
        msg.arg1 = i;
        handler.sendMessageDelayed(msg, 100);
    }

    private void notifyRightButton2(int i) {
        BundleUtils.loadJs(webView, "javascript:cyzs.webview.rightButton2Action(" + i + ")");
        Message msg = handler.obtainMessage(9);
        msg.arg1 = i;
        handler.sendMessageDelayed(msg, 100);
    }

    final void printPage() {
        // Starts a round trip: the page sends its full markup back through the bridge's print
        // method, which stores pageHtml and posts message 3.
        BundleUtils.loadJs(webView, "javascript:window.cyzsNative.print(document.documentElement.outerHTML);");
    }

    final void parseShareData() {
        // With no share JSON, all three fields take the defaults. If the JSON does not parse, the
        // fields keep their previous values. shareContent has no default and keeps its old value
        // when shareJson is empty.
        if (TextUtils.isEmpty(shareJson)) {
            shareTitle = defaultShareTitle;
            shareLink = defaultShareLink;
            shareImageUrl = defaultShareImage;
        } else {
            JSONObject jsonObject = JsonUtil.parse(shareJson);
            if (jsonObject != null) {
                shareTitle = jsonObject.optString("title");
                shareContent = jsonObject.optString("content");
                shareLink = jsonObject.optString("shareLink");
                shareImageUrl = jsonObject.optString("imageUrl");
                // Each empty key falls back on its own. For example, {"title":"","shareLink":"L"}
                // gives title = defaultShareTitle and link = "L".
                shareTitle = TextUtils.isEmpty(shareTitle) ? defaultShareTitle : shareTitle;
                shareLink = TextUtils.isEmpty(shareLink) ? defaultShareLink : shareLink;
                shareImageUrl = TextUtils.isEmpty(shareImageUrl) ? defaultShareImage : shareImageUrl;
            }
        }
    }

    private void runInBackground(final int type) {
        // Callers pass 0 after a successful share and 1 after a failed one. ShareResultTask then
        // runs on the shared executor.
        AppContext.executor.execute(new ShareResultTask(this, type));
    }

    private void uploadBase64(final String base64) {
        AppContext.executor.execute(new UploadBase64Task(this, base64));
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // The bar is reset to 0 each time it is shown, so an earlier load's progress does not
        // carry over.
        progressBar.setProgress(0);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    final boolean isTaobaoMode() {
        return linkType != -1;
    }

    /**
     * Both tips are hidden first, so at most one is ever visible. Each tip appears only until its
     * AppConfig flag has been recorded as true.
     */
    final void showTips() {
        tipsTaobaoKeeper.setVisibility(View.GONE);
        tipsTaobaoRecord.setVisibility(View.GONE);
        switch (linkType) {
            case 1:
                if (!AppConfig.getInstance().getBoolean("choose_links_from_taobao_record", false)) {
                    tipsTaobaoRecord.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) tipsTaobaoRecord.findViewById(R.id.tips_record_img);
                    imageView.setImageResource(R.drawable.tips_taobao_record);
                    tipsTaobaoRecord.setOnClickListener(new TipsRecordClickListener(this));
                }
                break;
            case 2:
                if (!AppConfig.getInstance().getBoolean("choose_links_from_taobao_keeper", false)) {
                    tipsTaobaoKeeper.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) tipsTaobaoKeeper.findViewById(R.id.tips_keeper_img);
                    imageView.setImageResource(R.drawable.tips_taobao_keeper);
                    tipsTaobaoKeeper.setOnClickListener(new TipsKeeperClickListener(this));
                }
                break;
        }
    }

    final void hideToast() {
        // Hides the progress bar only while the toast flag is set, then clears the flag, so a
        // second call does nothing.
        if (toastShowing) {
            hideProgress();
            toastShowing = false;
        }
    }

    @Override
    public void goBack(View backBtn) {
        // Both branches post message 11 after 100 ms. They differ only in whether the page's
        // goBack or leave script runs first.
        if (webView.canGoBack()) {
            BundleUtils.loadJs(webView, "javascript:cyzs.webview.goBack()");
            handler.sendEmptyMessageDelayed(11, 100);
        } else {
            BundleUtils.loadJs(webView, "javascript:cyzs.webview.leave()");
            handler.sendEmptyMessageDelayed(11, 100);
        }
    }

    @Override
    public void onBackPressed() {
        // Same flow as goBack(View): the page is told first, and message 11 follows 100 ms later.
        if (webView.canGoBack()) {
        	BundleUtils.loadJs(webView, "javascript:cyzs.webview.goBack()");
        	handler.sendEmptyMessageDelayed(11, 100);
        } else {
            BundleUtils.loadJs(webView, "javascript:cyzs.webview.leave()");
            handler.sendEmptyMessageDelayed(11, 100);
        }
    }

    /**
     * Does the actual navigation: back in WebView history if possible, otherwise the normal
     * activity back.
     */
    final void goBackNative() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // If the framework back press throws, the main screen is started when ActivityStack
            // asks for it. This activity is then finished anyway.
            try {
            	super.onBackPressed();
            } catch (Exception e) {
                if (ActivityStack.getInstance().shouldStartMain()) {
                	MainActivity.start(this);
                }
                finish();
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean handleBackPress() {
        // History is consumed first, and only when there is none does BaseActivity's handling run.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.handleBackPress();
        }
    }

    public void ensureDelegate() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        // JavaScript must be enabled for both the cyzsNative bridge and the javascript: URLs this
        // class loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The name cyzsNative must match the window.cyzsNative object that printPage's script
        // calls.
        webView.addJavascriptInterface(new CyzsWebActivity$JIFace(this), "cyzsNative");
        // Appends " App/CYZS platform/Android AppVersion/" plus versionName to the default user
        // agent, so pages can read this suffix on every request.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " App/CYZS platform/Android AppVersion/" + AppContext.versionName);
        Logger.debug("loadUrl taobao userAgent is %s", webView.getSettings().getUserAgentString());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new TabListener(this));
        webView.setWebChromeClient(new CyzsWebChromeClient(this));
        webView.setDownloadListener(new WebDownloadListener(this));
    }

    /**
     * Both goods toasts are hidden first. Nothing more happens for an empty URL or outside
     * isTaobaoMode.
     */
    private void showGoodsToast(String url) {
        toastFindGoods.setVisibility(View.GONE);
        toastAddGoodsLink.setVisibility(View.GONE);
        if (TextUtils.isEmpty(url) || !isTaobaoMode()) {
            return;
        }
        String goodsId = UrlUtils.extractGoodsId(url, urlPattern);
        Logger.debug("获取商品id origin_url = " + url + ", goodsId = " + goodsId);
        // When no goods id can be extracted with urlPattern, the find-goods toast shows. Otherwise
        // the add-link toast shows, and its button is bound to that id.
        if (TextUtils.isEmpty(goodsId)) {
            toastFindGoods.setVisibility(View.VISIBLE);
            toastFindGoods.setBackgroundResource(R.drawable.gray_border_bg);
            animateIn(toastFindGoods);
        } else {
            toastAddGoodsLink.setVisibility(View.VISIBLE);
            toastAddGoodsLink.setBackgroundResource(R.drawable.gray_border_bg);
            animateIn(toastAddGoodsLink);
            toastAddGoodsLink.findViewById(R.id.toast_add_goods_btn).setOnClickListener(new AddGoodsClickListener(this, goodsId));
        }
    }

    private void animateIn(View view) {
        // Slides the view in from 500 px to the right of its position, over 1000 ms.
        TranslateAnimation anim = new TranslateAnimation(500.0f, 0.0f, 0.0f, 0.0f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }

    public void loadUrl(String url, boolean force) {
        Logger.debug("loadUrl taobao url is %s", url);
        // Nothing is loaded unless force is true and the URL is non-empty. The load itself is
        // queued as message 2.
        if (!TextUtils.isEmpty(url) && force) {
            Message msg = handler.obtainMessage(2);
            msg.obj = url;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts message 7 with an event code in arg1. Callers send 101 before id 1, 103 before id 2,
     * 107 before id 3, 105 before id 4 and 109 before id 5.
     */
    final void sendMessageWithArg(int arg) {
        Message msg = handler.obtainMessage(7);
        msg.arg1 = arg;
        handler.sendMessage(msg);
    }

    @Override
    public void onWxShareSuccess() {
        super.onWxShareSuccess();
        // Platform 1 reports 102 and any other platform reports 104. The success task with type 0
        // then starts.
        if (1 == platform) {// 微信
            sendMessageWithArg(102);
        } else {
            sendMessageWithArg(104);
        }
        runInBackground(0);
    }

    @Override
    public void onWxShareFailed() {
        super.onWxShareFailed();
        runInBackground(1);
    }

    /**
     * Each button is null-checked, because the dialog views do not exist until the first dialog is
     * created.
     */
    private void bindShareButtons(final int id) {
        if (weixinButton != null) {
            weixinButton.setOnClickListener(new WeixinShareClickListener(this, id));
        }
        if (timelineButton != null) {
            timelineButton.setOnClickListener(new TimelineShareClickListener(this, id));
        }
        if (qZoneButton != null) {
            qZoneButton.setOnClickListener(new QZoneShareClickListener(this, id));
        }
        if (sinaButton != null) {
            sinaButton.setOnClickListener(new SinaShareClickListener(this, id));
        }
        if (qqButton != null) {
            qqButton.setOnClickListener(new QqShareClickListener(this, id));
        }
    }

    private void handleShareAction(int id, String type) {
        // Id 0 opens the menu sheet. Only the type "more" turns on the operation row there.
        if (id == 0) {
            if ("more".equals(type)) {
                showMoreMenu = true;
                showDialog(DIALOG_SHARE);
            } else {
                showMoreMenu = false;
                showDialog(DIALOG_SHARE);
            }
        } else if (1 == id) {
            sendMessageWithArg(101);
            // Ids 1 and 2 both go through WeixinShareHelper with the parsed share fields. They
            // differ only in the 0 or 1 argument.
            WeixinShareHelper.getInstance().share(shareLink, shareTitle, shareContent, shareImageUrl, 0, this, true);
        } else if (2 == id) {
            sendMessageWithArg(103);
            WeixinShareHelper.getInstance().share(shareLink, shareTitle, shareContent, shareImageUrl, 1, this, true);
        } else if (3 == id) {
            sendMessageWithArg(107);
            HashMap<String, String> shareData = new HashMap<>();
            shareData.put("shareLink", shareLink);
            shareData.put("title", shareTitle);
            shareData.put("content", shareContent);
            shareData.put("image", shareImageUrl);
            ShareUtil2.shareToQZone(this, shareData, new LinkQZoneShareCallback(this));
        } else if (4 == id) {
            // When oauthInfo has no entry for key 1, authorization starts with
            // LinkSinaLoginCallback and nothing is shared yet.
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                ActivityResultHelper.authorize(CyzsWebActivity.this, 1, 3, 21, new LinkSinaLoginCallback(this), false);
            } else {
                sendMessageWithArg(105);
                HashMap<String, String> shareData = new HashMap<>();
                shareData.put("shareLink", shareLink);
                shareData.put("title", shareTitle);
                shareData.put("content", shareContent);
                shareData.put("image", shareImageUrl);
                shareData.put("type", "6");
                shareData.put("Share_Platform", "1");
                SinaShareUtil.share(shareData, new LinkSinaShareCallback(this));
            }
        } else if (5 == id) {
            sendMessageWithArg(109);
            HashMap<String, String> shareData = new HashMap<>();
            shareData.put("shareLink", shareLink);
            shareData.put("title", shareTitle);
            shareData.put("content", shareContent);
            shareData.put("image", shareImageUrl);
            ShareUtil2.shareToQQ(this, shareData, new LinkQqShareCallback(this));
        }
    }

    private void shareImage(int id) {
        HashMap<String, String> shareData = new HashMap<String, String>();
        String image = "";
        // Only the "imageUrl" of the current shareJson is used. An empty image, or a loading
        // indicator already on screen, stops the call before any event is sent.
        JSONObject jsonObject = JsonUtil.parse(shareJson);
        if (jsonObject != null) {
            image = jsonObject.optString("imageUrl");
            shareData.put("image", image);
        }
        if (TextUtils.isEmpty(image)) {
            return;
        } else if (isLoadingShown()) {
            return;
        } else if (1 == id) {
            sendMessageWithArg(101);
            showLoadingWithDelay(true);
            // Ids 1, 2 and 5 each send their event, show loading, and hand the download and share
            // to a task on the executor. Other ids are ignored.
            AppContext.executor.execute(new ImageWeixinShareTask(this, image, shareData));
        } else if (2 == id) {
            sendMessageWithArg(103);
            showLoadingWithDelay(true);
            AppContext.executor.execute(new ImageTimelineShareTask(this, image, shareData));
        } else if (5 == id) {
            sendMessageWithArg(109);
            showLoadingWithDelay(true);
            AppContext.executor.execute(new ImageQqShareTask(this, image, shareData));
        }
    }

    private void shareShop(int id) {
        HashMap<String, String> shareData = new HashMap<String, String>();
        // Shop shares carry type "11", and their fields come from the nested "shopShareData"
        // object of shareJson.
        shareData.put("type", "11");
        JSONObject jsonObject = JsonUtil.parse(shareJson);
        if (jsonObject != null) {
            JSONObject jsonObject1 = jsonObject.optJSONObject("shopShareData");
            shareData.put("shareLink", jsonObject1.optString("shareLink"));
            shareData.put("viewUserId", jsonObject1.optString("userId"));
            shareData.put("title", jsonObject1.optString("username"));
            shareData.put("content", jsonObject1.optString("description"));
            shareData.put("image", jsonObject1.optJSONObject("shareImage").optString("image"));
        }
        if (id == 0) {
            // showDialog creates and prepares the dialog before returning, so the view fields
            // filled below belong to this barcode card.
            showDialog(DIALOG_SHARE_BARCODE);
            scanQrText.setText(shareData.get("title"));
            scanQrText.setTextSize(22.0F);
            scanTipText.setText(R.string.from_cyzs);
            scanTipText.setTextColor(resources.getColor(R.color.gray));
            contentText.setTextColor(resources.getColor(R.color.daily_good_menu_tv));
            contentText.setText(shareData.get("content"));
            tipText.setVisibility(View.GONE);
            ToastUtil.loadImage(shareData.get("image"), shareImage, null, new ShopImageLoadListener(this));
            qrImage.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F)));
            // The QR code encodes shareLink with "f=erweima" appended. ShopQrCallback receives the
            // shareData map.
            AppController.getInstance(AppContext.baseContext).loadQrCode(UrlUtils.appendParam(shareData.get("shareLink"), "f=erweima"), new ShopQrCallback(this, shareData));
        } else if (1 == id) {
            sendMessageWithArg(101);
            ShareUtil.shareToWeixin(this, shareData, 0, 6, "", false);
        } else if (2 == id) {
            sendMessageWithArg(103);
            // The second WeChat option sends a bitmap of the card layout, so the card has to have
            // been laid out from an earlier id-0 call.
            ShareUtil.shareToWeixin(this, shareData, 1, 6, "", ToastUtil.captureView(shareLay), true);
        } else if (3 == id) {
            sendMessageWithArg(107);
            // title 和 content置换
            String content = shareData.get("title");
            // Swaps title and content. For example, title "Ann" with content "Shop desc" is sent
            // as title "Shop desc" and content "Ann".
            shareData.put("title", shareData.get("content"));
            shareData.put("content", content);
            ShareUtil2.shareToQZone(this, shareData, new ShopQZoneShareCallback(this));
        } else if (4 == id) {// 新浪
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                ActivityResultHelper.authorize(CyzsWebActivity.this, 1, 3, 21, new ShopSinaLoginCallback(this), false);
            } else {
                sendMessageWithArg(105);
                shareData.put("Share_Platform", "1");
                // Sina shares first save the captured card to a file and upload it with
                // uploadQiNiu. uploadKey is emptied first so an earlier key is not reused.
                uploadKey = "";
                showLoading();
                uploadQiNiu(FileUtil.saveBitmap(ToastUtil.captureView(shareLay)), new ShopSinaUploadCallback(this, shareData));
            }
        } else if (5 == id) {
            sendMessageWithArg(109);
            // title 和 content置换
            String content = shareData.get("title");
            shareData.put("title", shareData.get("content"));
            shareData.put("content", content);
            ShareUtil2.shareToQQ(this, shareData, new ShopQqShareCallback(this));
        }
    }

    private void shareSuit(int id) {
        HashMap<String, String> shareData = new HashMap<String, String>();
        // Suit shares carry type "1". A CYZSSuit with width, height and marks is built so
        // SuitImageLoadListener can lay out the image.
        shareData.put("type", "1");
        JSONObject jsonObject = JsonUtil.parse(shareJson);
        // 构造CYZSSuit
        CYZSSuit cyzsSuit = new CYZSSuit();
        if (jsonObject != null) {
            JSONObject jsonObject1 = jsonObject.optJSONObject("suitShareData");
            shareData.put("shareLink", jsonObject1.optString("shareLink"));
            shareData.put("viewUserId", jsonObject1.optString("userId"));
            shareData.put("suitId", jsonObject1.optString("suitId"));
            shareData.put("title", jsonObject1.optString("content"));
            // content is built by ShareUtil.buildContent from the username and the suit text,
            // while title holds the raw suit text.
            shareData.put("content", ShareUtil.buildContent(1, jsonObject1.optString("username"), jsonObject1.optString("content")));
            shareData.put("image", jsonObject1.optString("image"));
            cyzsSuit.width = jsonObject1.optInt("width");
            cyzsSuit.height = jsonObject1.optInt("height");
            cyzsSuit.markList = new ArrayList<>();
            cyzsSuit.markList.addAll(CYZSSuit.Mark.parseListFromJson(jsonObject1.optJSONObject("markList")));
        }
        if (id == 0) {
            showDialog(DIALOG_SHARE_SUIT);
            scanQrText.setText(R.string.click_qr_to_buy);
            tipText.setVisibility(View.GONE);
            contentText.setText(shareData.get("content"));
            ToastUtil.loadImage(shareData.get("image"), shareImage, null, new SuitImageLoadListener(this, cyzsSuit));
            qrImage.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(55.0F), ScreenUtils.dpToPx(55.0F)));
            AppController.getInstance(AppContext.baseContext).loadQrCode(UrlUtils.appendParam(shareData.get("shareLink"), "f=erweima"), new SuitQrCallback(this, shareData));
        } else if (1 == id) {
            sendMessageWithArg(101);
            // title 和 content置换
            String content = shareData.get("title");
            shareData.put("title", shareData.get("content"));
            shareData.put("content", content);
            // 添加前缀
            shareData.put("content", "#搭配# " + shareData.get("content"));
            ShareUtil.shareToWeixin(this, shareData, 0, 6, "", false);
        } else if (2 == id) {
            sendMessageWithArg(103);
            ShareUtil.shareToWeixin(this, shareData, 1, 6, "", ToastUtil.captureView(shareLay), true);
        } else if (3 == id) {
            sendMessageWithArg(107);
            // title 和 content置换
            String content = shareData.get("title");
            // Here the tag goes on the title instead. Title "T" and content "C" become title "#搭配#
            // C" and content "T".
            shareData.put("title", "#搭配# " + shareData.get("content"));
            shareData.put("content", content);
            ShareUtil2.shareToQZone(this, shareData, new SuitQZoneShareCallback(this));
        } else if (4 == id) {// 新浪
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                ActivityResultHelper.authorize(CyzsWebActivity.this, 1, 3, 21, new SuitSinaLoginCallback(this), false);
            } else {
                sendMessageWithArg(105);
                shareData.put("Share_Platform", "1");
                uploadKey = "";
                showLoading();
                uploadQiNiu(FileUtil.saveBitmap(ToastUtil.captureView(shareLay)), new SuitSinaUploadCallback(this, shareData));
            }
        } else if (5 == id) {
            sendMessageWithArg(109);
            // title 和 content置换
            String content = shareData.get("title");
            shareData.put("title", "#搭配# " + shareData.get("content"));
            shareData.put("content", content);
            ShareUtil2.shareToQQ(this, shareData, new SuitQqShareCallback(this));
        }
    }

    private void shareGoods(int direction) {
        HashMap<String, String> shareData = new HashMap<String, String>();
        // Goods shares carry type "2". A missing price reads as 0.0, so the price string becomes
        // "0.0".
        shareData.put("type", "2");
        JSONObject jsonObject = JsonUtil.parse(shareJson);
        if (jsonObject != null) {
            JSONObject jsonObject1 = jsonObject.optJSONObject("goodsShareData");
            shareData.put("shareLink", jsonObject1.optString("shareLink"));
            shareData.put("outerGoodsId", jsonObject1.optString("goodsId"));
            shareData.put("title", "来自穿衣助手 " + jsonObject1.optString("ownerName"));
            shareData.put("content", jsonObject1.optString("name"));
            shareData.put("image", jsonObject1.optString("image"));
            shareData.put("price", "" + jsonObject1.optDouble("price", 0.0));
        }
        if (direction == 0) {
            showDialog(DIALOG_SHARE_GOODS);
            scanQrText.setText(R.string.click_qr_to_buy);
            contentText.setTextColor(resources.getColor(R.color.gray));
            // For example, price 59.0 and name "Dress" show as "￥59.0 Dress".
            contentText.setText("￥" + shareData.get("price") + " " + shareData.get("content"));
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(shareData.get("title"));
            ToastUtil.loadImage(shareData.get("image"), shareImage, null, new GoodsImageLoadListener(this));
            qrImage.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F)));
            AppController.getInstance(AppContext.baseContext).loadQrCode(UrlUtils.appendParam(shareData.get("shareLink"), "f=erweima"), new GoodsQrCallback(this, shareData));
        } else if (1 == direction) {
            sendMessageWithArg(101);
            // The first WeChat option only prefixes content and does not swap it with title.
            shareData.put("content", "#单品# " + shareData.get("content"));
            ShareUtil.shareToWeixin(this, shareData, 0, 6, "", false);
        } else if (2 == direction) {
            sendMessageWithArg(103);
            ShareUtil.shareToWeixin(this, shareData, 1, 6, "", ToastUtil.captureView(shareLay), true);
        } else if (3 == direction) {
            sendMessageWithArg(107);
            // title 和 content置换
            String content = shareData.get("title");
            // Title "来自穿衣助手 X" and content "Dress" become title "#单品# Dress" and content "来自穿衣助手
            // X".
            shareData.put("title", "#单品# " + shareData.get("content"));
            shareData.put("content", content);
            ShareUtil2.shareToQZone(this, shareData, new GoodsQZoneShareCallback(this));
        } else if (4 == direction) {// 新浪
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                ActivityResultHelper.authorize(CyzsWebActivity.this, 1, 3, 21, new GoodsSinaLoginCallback(this), false);
            } else {
                sendMessageWithArg(105);
                shareData.put("Share_Platform", "1");
                uploadKey = "";
                showLoading();
                uploadQiNiu(FileUtil.saveBitmap(ToastUtil.captureView(shareLay)), new GoodsSinaUploadCallback(this, shareData));
            }
        } else if (5 == direction) {
            sendMessageWithArg(109);
            // title 和 content置换
            String content = shareData.get("title");
            shareData.put("title", "#单品# " + shareData.get("content"));
            shareData.put("content", content);
            ShareUtil2.shareToQQ(this, shareData, new GoodsQqShareCallback(this));
        }
    }
    private void uploadImageFile(String filePath) {
        // The path is replaced by BitmapDecoder's compressed copy before decoding. A null bitmap
        // means the file could not be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath = BitmapDecoder.compressImage(filePath));
        if (bitmap == null) {
            ToastUtil.show("图片错误,请重试");
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is re-encoded as JPEG at quality 100. Base64.DEFAULT wraps its output with
        // line breaks every 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        String base64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        uploadBase64(base64);
    }

    private void setTitleBar(String title, int rightFlag, int rightFlag2, int leftFlag, int leftFlag2) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // Any non-zero leftFlag2 shows the close button. leftFlag 0 hides the back button.
        if (leftFlag2 != 0) {
            leftButton2.setVisibility(View.VISIBLE);
            leftButton2.setOnClickListener(new CloseButtonClickListener(this));
        } else {
            leftButton2.setVisibility(View.GONE);
        }
        if (leftFlag == 0) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }
        // Only right styles 0, 2, 7 and 8 change rightButton. Any other value leaves its previous
        // state and listener in place.
        switch (rightFlag) {
            case 0:
                rightButton.setVisibility(View.GONE);
                cartBadgeText.setVisibility(View.GONE);
                break;
            case 2:
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(R.drawable.share_gray);
                rightButton.setOnClickListener(new RightShareClickListener(this));
                cartBadgeText.setVisibility(View.GONE);
                break;
            case 7:
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(R.drawable.cart_brown);
                rightButton.setOnClickListener(new RightCartClickListener(this));
                // Style 7 is the cart button, the only style here that shows the badge.
                if (AppContext.cartCount > 0) {
                    cartBadgeText.setVisibility(View.VISIBLE);
                    cartBadgeText.setText(AppContext.cartCount > 99 ? "99+" : String.valueOf(AppContext.cartCount));
                } else {
                    cartBadgeText.setVisibility(View.GONE);
                }
                break;
            case 8:
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(R.drawable.more_gray);
                rightButton.setOnClickListener(new RightMoreClickListener(this));
                cartBadgeText.setVisibility(View.GONE);
                break;
        }
        // On help pages the second button stays hidden whatever rightFlag2 says.
        if (isHelpWeb) {
            rightButton2.setVisibility(View.GONE);
        } else {
            switch (rightFlag2) {
                case 0:
                    rightButton2.setVisibility(View.GONE);
                    break;
                case 2:
                    rightButton2.setVisibility(View.VISIBLE);
                    rightButton2.setImageResource(R.drawable.share_gray);
                    rightButton2.setOnClickListener(new RightButton2ShareClickListener(this));
                    break;
                case 8:
                    rightButton2.setVisibility(View.VISIBLE);
                    rightButton2.setImageResource(R.drawable.more_gray);
                    rightButton2.setOnClickListener(new RightButton2MoreClickListener(this));
                    break;
            }
        }
    }

    void handleLocalNotice(DailyNotice dailyNoticeParam) {
        JSONObject dataJson = new JSONObject();
        // Action types: 0 looks up one notice, 1 saves and schedules, 2 deletes and cancels one, 3
        // cancels and deletes all, 4 lists all. dataJson stays an empty object for action 3, for
        // an unknown action, or when noticeName is empty.
        switch (dailyNoticeParam.actionType) {
            case 0:
                if (!TextUtils.isEmpty(dailyNoticeParam.noticeName)) {
                    DailyNotice dailyNoticeInDB = AndroidCacheUtils.getNotice(dailyNoticeParam.noticeName);
                    if (dailyNoticeInDB != null) {
                        dataJson = DailyNotice.objectToJson(dailyNoticeInDB);
                    }
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(dailyNoticeParam.noticeName)) {
                    AndroidCacheUtils.saveNotice(dailyNoticeParam);
                    CYZSService.scheduleNotice(CyzsWebActivity.this, dailyNoticeParam);
                    dataJson = DailyNotice.objectToJson(dailyNoticeParam);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(dailyNoticeParam.noticeName)) {
                    AndroidCacheUtils.deleteNotice(dailyNoticeParam.noticeName);
                    Intent serviceIntent = new Intent(CyzsWebActivity.this, CYZSService.class);
                    serviceIntent.setAction("com.dralalio.service.DAILY_NOTICE");
                    // Cancelling works only when this PendingIntent matches the scheduled one in
                    // component, action and request code. That is why badgeNumberAndroid is used
                    // as the request code.
                    PendingIntent pendingIntent = PendingIntent.getService(CyzsWebActivity.this, dailyNoticeParam.badgeNumberAndroid, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarm = (AlarmManager) CyzsWebActivity.this.getSystemService(Context.ALARM_SERVICE);
                    alarm.cancel(pendingIntent);
                    dataJson = DailyNotice.listToJson(AndroidCacheUtils.getAllNotices());
                }
                break;
            case 3:
                AlarmManager alarm = (AlarmManager) CyzsWebActivity.this.getSystemService(Context.ALARM_SERVICE);
                // Every stored notice's alarm is cancelled before the store is cleared, since the
                // loop needs the stored request codes.
                for (DailyNotice dailyNotice : AndroidCacheUtils.getAllNotices()) {
                    Intent serviceIntent = new Intent(CyzsWebActivity.this, CYZSService.class);
                    serviceIntent.setAction("com.dralalio.service.DAILY_NOTICE");
                    PendingIntent pendingIntent = PendingIntent.getService(CyzsWebActivity.this, dailyNotice.badgeNumberAndroid, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    alarm.cancel(pendingIntent);
                }
                AndroidCacheUtils.deleteAllNotices();
                break;
            case 4:
                dataJson = DailyNotice.listToJson(AndroidCacheUtils.getAllNotices());
                break;
        }
        try {
            if (!TextUtils.isEmpty(dailyNoticeParam.callbackName)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", 0);
                jsonObject.put("msg", "manageLocalNotice 回调");
                jsonObject.put("callbackName", dailyNoticeParam.callbackName);
                jsonObject.put("data", dataJson);
                // The reply has the same shape as setupUI's callback. It is posted to the WebView
                // because this method runs on the bridge thread.
                final String callbackJS = "javascript:" + dailyNoticeParam.callbackName + "(" + jsonObject + ")";
                webView.post(new JsCallbackRunnable(this, callbackJS));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("js manageLocalNotice 回调异常");
        }
    }

    /**
     * These setters each parse the JSON, store it, and post the parsed object to the handler:
     * share picture as 16, cart as 17, barcode card as 15, suit as 13, goods as 14. Unparseable
     * input is dropped without changing any field.
     */
    public void setShareData(String jsonString) {
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            platform = jsonObject.optInt("platform");
            shareJson = jsonString;
            Message msg = handler.obtainMessage(16);
            msg.obj = jsonObject;
            handler.sendMessage(msg);
        }
    }

    public void setCartData(String jsonString) {
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            cartJson = jsonString;
            Message msg = handler.obtainMessage(17);
            msg.obj = jsonObject;
            handler.sendMessage(msg);
        }
    }

    public void reportPageDuration() {
        // The cart UI update is posted to the UI thread first, then the cart is refreshed
        // asynchronously through CartCountCallback.
        runOnUiThread(new CartUpdateRunnable(this));
        CartController.getInstance(AppContext.baseContext).refreshCart(new CartCountCallback(this));
    }

    final void animateCartToBadge() {
        int[] animLoc = new int[2];
        int[] badgeLoc = new int[2];
        cartBadgeText.getLocationOnScreen(badgeLoc);
        cartAnimFloat.getLocationOnScreen(animLoc);
        // x offset = screen width − float x − 40 dp, and y offset = badge y − float y. For
        // example, width 1080, float x 500 and 40 dp = 120 px give 460 px.
        TranslateAnimation transAnim = new TranslateAnimation(0.0f, AppContext.getScreenWidth() - animLoc[0] - ScreenUtils.dpToPx(40.0F), 0.0f, badgeLoc[1] - animLoc[1]);
        transAnim.setDuration(600);
        Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.cart_scale_anim);
        scaleAnim.setAnimationListener(new CartScaleAnimListener(this, transAnim));
        Animation countAnim = AnimationUtils.loadAnimation(this, R.anim.cart_count_up);
        countAnim.setAnimationListener(new CartCountAnimListener(this));
        transAnim.setAnimationListener(new CartTranslateAnimListener(this));
        // Only the scale animation starts here. Its listener is handed transAnim, which moves the
        // float toward the badge.
        cartAnimFloat.startAnimation(scaleAnim);
    }

    public void setBarcodeShareData(String jsonString) {
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            platform = jsonObject.optInt("platform");
            shareJson = jsonString;
            Message msg = handler.obtainMessage(DIALOG_SHARE_BARCODE);
            msg.obj = jsonObject;
            handler.sendMessage(msg);
        }
    }

    public void setSuitData(String jsonString) {
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            platform = jsonObject.optInt("platform");
            shareJson = jsonString;
            Message msg = handler.obtainMessage(DIALOG_SHARE_SUIT);
            msg.obj = jsonObject;
            handler.sendMessage(msg);
        }
    }

    public void setGoodsData(String jsonString) {
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            platform = jsonObject.optInt("platform");
            shareJson = jsonString;
            Message msg = handler.obtainMessage(DIALOG_SHARE_GOODS);
            msg.obj = jsonObject;
            handler.sendMessage(msg);
        }
    }

    public static void start(Context context, String url) {
        startForResult(context, url, -1);
    }

    public static void startForResult(Context context, String url, int requestCode) {
        Intent intent = new Intent(context, CyzsWebActivity.class);
        intent.putExtra("cyzs_web_url", url);
        intent.putExtra("extra_is_goods_detail", true);
        intent.putExtra("extra_title", "手机淘宝");
        intent.putExtra("extra_need_finish", true);
        // -1 means a plain start. Any other request code starts for a result only when the context
        // is a BaseActivity, and otherwise nothing is launched.
        if (requestCode == -1) {
            context.startActivity(intent);
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static void startWithoutTitle(Context context, String url) {
        // Launches with no title and both flags false.
        startWithOptions(context, url, false, false);
    }

    public static void startWithBackToNewsList(Context context, String url, boolean backToNewsList) {
        startFull(context, url, null, backToNewsList, false);
    }

    public static void startWithOptions(Context context, String url, boolean needCloseActivity, boolean displayTitle) {
        // needCloseActivity is stored under the same cyzs_back_news_list extra that
        // startWithBackToNewsList uses.
        startFull(context, url, null, needCloseActivity, displayTitle);
    }

    public static void startWithTitle(Context context, String url, String title) {
        startFull(context, url, title, false, false);
    }

    // app 帮助
    public static void startHelpWeb(Context context, String url) {
        Intent intent = new Intent(context, CyzsWebActivity.class);
        intent.putExtra("cyzs_web_url", url);
        // extra_ishelpweb makes handleIntent and setTitleBar keep the second right button hidden.
        intent.putExtra("extra_ishelpweb", true);
        context.startActivity(intent);
    }

    public static void startFull(Context context, String url, String title, boolean backToNewsList, boolean displayTitle) {
        Intent intent = new Intent(context, CyzsWebActivity.class);
        intent.putExtra("cyzs_web_url", url);
        intent.putExtra("extra_title", title);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        intent.putExtra("cyzs_display_title", displayTitle);
        context.startActivity(intent);
    }

    public static void closeActivity() {
        // Static, so it can be called with no reference to an activity. It does nothing when no
        // instance is registered.
        Activity activity = CyzsWebActivity.getInstance();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 七牛上传图片
     */
    private void uploadQiNiu(String filePath, final ResponseCallback callback) {
        try {
            final QiNiuController controller = new QiNiuController(this);
            final QiNiuUploadImgController upload = new QiNiuUploadImgController(this);
            FileInputStream fis = new FileInputStream(filePath);
            int fileSize = 0;
            try {
                // available() gives the bytes readable from the stream and is used as the file
                // size. The stream is closed in finally whichever way this exits.
                fileSize = fis.available();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure("file.available");
                return;
            } finally {
                ImageUtils.closeQuietly(fis);
            }
            // Every failure goes through callback.onFailure with a short reason: empty file,
            // missing key or token, or file not found.
            if (fileSize == 0) {
                callback.onFailure("file.available");
            } else {
                // The key is derived from the path and size and stored in uploadKey before the
                // token is checked.
                uploadKey = upload.createKey(filePath, fileSize);
                String tokenString = upload.getToken();
                Logger.debug("QiNiuController file size = " + fileSize);
                if (!TextUtils.isEmpty(uploadKey) && !TextUtils.isEmpty(tokenString)) {
                    RequestParams params = new RequestParams();
                    params.put("key", uploadKey);
                    params.put("token", tokenString);
                    params.put("file", new File(filePath));
                    controller.upload(params, callback);
                } else {
                    callback.onFailure("upload token empty");
                }
            }
        } catch (FileNotFoundException e) {
            callback.onFailure("file not found");
            Logger.error("image sync error!" + e.getMessage());
        }
    }

    private void scanBarcode(final String barcode) {
        // The barcode lookup runs on the shared executor, so it stays off the UI thread.
        AppContext.executor.execute(new BarcodeTask(this, barcode));
    }

    final void handleBarcode(String barcode) {
        JSONObject jsonObject = JsonUtil.parse(barcode);
        if (jsonObject != null) {
            // Only input that parses is stored. Message 18 carries no object, so barcodeJson is
            // where the data is read from.
            barcodeJson = barcode;
            Message msg = handler.obtainMessage(18);
            handler.sendMessage(msg);
        }
    }

}
