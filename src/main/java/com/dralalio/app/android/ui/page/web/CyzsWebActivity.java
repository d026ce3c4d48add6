/*
 * Shows a web page inside the app and links it to native features: share sheets, photo and barcode
 * capture, file choosing, location, local notices and cart badges. The page reaches native code
 * through a JavaScript bridge named cyzsNative, and native code answers by evaluating javascript:
 * URLs in the WebView. Most UI work is queued as numbered messages on mainHandler, so loading,
 * share modes and status reports run on the main thread in send order. The share methods read the
 * JSON last stored in shareData and fill one bottom dialog whose layout depends on the dialog id.
 * Static fields (instance, lastUrl, lastScrollY, loginReturn) are shared by every instance of the
 * activity.
 */
package com.dralalio.app.android.ui.page.web;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.DailyNotice;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.DailyNoticeDb;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.detail.view.ArticleCommentView;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.share.groupbuy.GroupBuyShareApiHolder;
import com.dralalio.app.android.ui.page.share.model.GroupBuyInfo;
import com.dralalio.app.android.ui.page.web.article.ArticleActionHandler;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.SinaSsoHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.TencentSsoUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.app.android.utils.WeixinShareManager;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ObservableWebView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.JsonUtils;
import com.dralalio.common.util.LocationHelper;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * At most one instance is tracked: onCreate stores itself in the static instance field and
 * onDestroy clears it, so getInstance and finishInstance act only on the most recently created
 * live page.
 */
public class CyzsWebActivity extends BaseActivity {


    /**
     * Null before the first onCreate and after onDestroy; getInstance returns this as-is.
     */
    private static Activity instance;

    static String lastUrl;
    /**
     * Written in onStop from the WebView's vertical scroll, so it holds the position of whichever
     * page stopped last.
     */
    static int lastScrollY;
    /**
     * Reset to false by every onCreate.
     */
    static boolean loginReturn;
    /** Set when the url being loaded is the one loaded last, so its scroll position is restored once it has loaded. */
    static boolean scrollPending;

    public ObservableWebView webView;
    private View navBar;
    TextView titleView;

    ImageView cartIcon;
    TextView cartCountView;
    ProgressBar progressBar;
    String lastLoadedUrl = "";
    /**
     * -1 means no link-choosing mode; hasChooseLinkType tests against it, and the values 1 and 2
     * each pick one tip view in updateChooseLinkTips.
     */
    private int chooseLinkType = -1;
    /** Off-screen view whose id and Integer tag tell the photo chooser a suit is posted from a web page (cyzs://takephoto). */
    public ImageView chooseImageView;

    private ImageView backButton;
    private TextView rightTextView;
    private ImageView rightButton;
    private ImageView shareButton;

    /**
     * Cleared only by resumePendingStats, which schedules the loading view to hide when it was
     * set.
     */
    boolean pendingStats = false;
    boolean showTitleBar = true;
    /**
     * Set from the "extra_ishelpweb" extra; while true, both handleIntent and updateTitleBar keep
     * the share button hidden.
     */
    private boolean helpWebMode = false;

    /**
     * 分享依赖的参数
     */
    String defaultShareLink = "";
    /**
     * The default* values are what parseShareData falls back to when the page sends no share JSON
     * or leaves title, link or image empty.
     */
    String defaultShareTitle = "";
    String defaultShareImage = "";
    String shareLink = "";
    private String sharePath = "";
    String shareTitle = "";
    String shareContent = "";
    String shareImage = "";
    String shareData = "";
    /**
     * When either id is non-empty, updateCloseView fetches group-buy info, and platform 2 in
     * onShareAction shares the group-buy picture and then clears both ids.
     */
    String groupBuyId = "";
    String copyId = "";
    String qrShareData = "";
    String callbackData = "";
    String navAction = "";
    /** The page's "showtype" from its last share call. */
    String showType = "";
    String pendingData = "";
    /**
     * In dialog 8 this shows the edit entry and hides the copy and copy-link entries; false shows
     * them instead.
     */
    private boolean hasEditPermission = false;// 自己是否是作者

    boolean isGoodsDetail;
    private boolean backToNewsList;

    /**
     * The start URL from the intent, with session and user id replaced for http addresses;
     * getPageTypeId reports it with those values removed.
     */
    String url;
    /** The address of the page being shown, set as each page starts loading; the bridge answers only the app's own pages. */
    volatile String pageUrl;

    // 标题栏参数
    String navTitle;
    int navRightType;
    int navShareType;
    int navBackType;
    int navTextType;

    // hide/show tips for add choose link to post
    View closeView;
    /**
     * These tip views are shown only in link-choosing mode, by updateChooseLinkTips.
     */
    View recordTipView;
    View keeperTipView;

    /**
     * 解析商品id的规则
     */
    String goodsIdKey;

    /**
     * ui 显示"没有找到商品" 或 "找到商品"
     */
    private View noGoodsTip;
    /**
     * checkGoodsId hides both of these, then shows at most one, depending on whether a goods id
     * can be taken from the URL.
     */
    private View goodsTip;

    /**
     * 新版分享modal
     */

    private View shareCaptureView;

    /**
     * The share-card views are null until onCreateDialog first runs; share methods that write to
     * them call showDialog first so they exist.
     */
    FitImageView shareImageView;
    RelativeLayout shareCardLayout;
    ImageView qrCodeView;
    private TextView shareTypeView;
    private TextView shareTitleView;
    private TextView shareContentView;
    private TextView shareExtraView;
    private View shareWeixin;
    private View shareMoments;
    private View shareQq;
    private View shareQzone;
    private View shareWeibo;
    private View shareCopy;
    private View shareCopyLink;

    private View editButton;
    private ImageView forwardButton;

    ArticleCommentView commentView;
    private ArticleActionHandler articleHandler;
    private ScrollEndListener scrollEndListener;

    View groupBuyView;
    /**
     * Replaced by each loadGroupBuyInfo call and unsubscribed in onDestroy before the views go
     * away.
     */
    private rx.Subscription groupBuySubscription;


    /**
     * A WebActivityHandler bound to this activity; all numbered messages in this class go through
     * it, and onDestroy drops any still queued.
     */
    Handler mainHandler;

    /**
     * 文件选择回调
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Cleared before each upload and then set by uploadImage to the storage key from
     * getShareImagePath, so upload callbacks can read the uploaded address.
     */
    String uploadedImageUrl;
    /**
     * Taken from the "platform" field of the last share JSON; onShareWxSucceed reports status 102
     * when it is 1 and 104 otherwise.
     */
    int platform;
    String pendingTitle;
    String defaultTitle = "穿衣助手";

    /**
     * Set after a successful return from request 35 reloads lastUrl.
     */
    boolean needReload;


    /**
     * Returns null when no instance has been created or the last one was destroyed.
     */
    public static Activity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: the handler must exist before loadUrl posts to it, and findViews
        // must run before handleIntent and initWebView, which write to those views.
        super.onCreate(savedInstanceState);

        // Remote debugging of page content needs API 19 or higher, and is turned on only for
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= 19) {
            boolean isDebug = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            if (isDebug) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        setContentView(R.layout.webview_news);

        initHandler();
        findViews();

        // Published only after the views are bound, so getInstance callers never see an activity
        // with null view fields.
        instance = this;
        initWebView();
        setInitialized(true);

        handleIntent(getIntent());

        loginReturn = false;

        // An empty start URL closes the page at once; otherwise message 1 is queued 5000 ms after
        // the load request.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url, true);
            mainHandler.sendEmptyMessageDelayed(1, 5000L);
        } else {
            finish();
        }

        // 获取淘宝的url解析规则
        if (hasChooseLinkType()) {
            GoodsController ctrl = GoodsController.getInstance(AppContext.baseContext);
            ctrl.getTaobaoUrlPattern(new PatternCallback(this));
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // WebView.onPause and onResume exist from API 11, so older devices skip them.
        if (AndroidUtils.isSdkAtLeast(11)) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AndroidUtils.isSdkAtLeast(11)) {
            webView.onResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A finishing activity cannot take the new request, so the intent is started as a fresh
        // activity; otherwise it is parsed again and its URL is force-loaded here.
        if (isFinishing()) {
            startActivity(intent);
        } else {
            setIntent(intent);
            handleIntent(intent);
            loadUrl(url, true);
        }

    }


    @Override
    protected void onStop() {
        super.onStop();

        // Saved to the shared static field for whichever page is opened next.
        lastScrollY = webView.getScrollY();
        LogUtil.debug("---> webview scroll : " + lastScrollY);
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // Refreshes the article comment bar when the user comes back from another screen; pages
        // without a linkId have no handler.
        if (articleHandler != null) {
            articleHandler.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // The group-buy subscription is ended first, so its callback does not write to views that
        // are being torn down.
        if (groupBuySubscription != null) {
            groupBuySubscription.unsubscribe();
        }
        if (webView != null) {
            // The blank page is loaded before destroy, so the old page stops running in the
            // WebView.
            webView.loadUrl("about:blank");
            webView.destroy();
        }
        super.onDestroy();
        // Cleared after super.onDestroy so no queued message (load, status or back) runs against
        // the destroyed activity.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        instance = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to LoginHelper first, so login flows that return here are completed
        // whatever the request code.
        LoginHelper.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode != 37 && requestCode == 35) {
            LogUtil.debug(" ----- before mLastUrl: " + CyzsWebActivity.lastUrl);
            if (!TextUtils.isEmpty(CyzsWebActivity.lastUrl)) {
                // The stored URL gets the current session and user id, so the reloaded page sees
                // the user who just logged in.
                CyzsWebActivity.lastUrl = UrlUtils.replaceSessionAndUserId(CyzsWebActivity.lastUrl);
                LogUtil.debug(" ----- mLastUrl: " + CyzsWebActivity.lastUrl);
                webView.loadUrl(CyzsWebActivity.lastUrl);

                needReload = true;
            }
        }

        // 处理文件选择回调
        if (requestCode == 37) {
            // The chooser callback is answered once and then nulled; a cancelled result or missing
            // data still delivers null, so the page's file input does not wait forever.
            if (null == mUploadMessage) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }

        // 拍照后返回
        if (resultCode == Activity.RESULT_OK && requestCode == 42) {
            // The capture screen returns the picture path in the "image" extra; an empty path
            // shows a toast instead of sending anything.
            String path = data == null ? null : data.getStringExtra("image");
            if (TextUtils.isEmpty(path)) {
                ImageLoadUtils.showToast("图片错误,请重试");
            } else {
                encodeImageAndSend(path);
            }
        }

        // 扫码后返回
        if (resultCode == Activity.RESULT_OK && requestCode == 45) {
            // The scanner returns its text in the "barcode" extra; the lookup runs on the thread
            // pool through runBarcodeTask.
            String code = data == null ? null : data.getStringExtra("barcode");
            if (TextUtils.isEmpty(code)) {
                ImageLoadUtils.showToast("扫码错误,请重试");
            } else {
                runBarcodeTask(code);
            }
        }
    }


    // 获取界面布局中的可操作对象
    private void findViews() {
        // chooseImageView is not in the layout; it is created here and only given an id, so it
        // never appears on screen.
        navBar = findViewById(R.id.navbar);
        webView = (ObservableWebView) findViewById(R.id.cyzs_webview);
        titleView = (TextView) findViewById(R.id.title);
        chooseImageView = new ImageView(this);
        chooseImageView.setId(R.id.lit_7f1001b3);

        backButton = (ImageView) findViewById(R.id.nav_back_button);
        rightTextView = (TextView) findViewById(R.id.nav_text_right);
        rightButton = (ImageView) findViewById(R.id.nav_image_right);
        shareButton = (ImageView) findViewById(R.id.share);
        cartCountView = (TextView) findViewById(R.id.nav_right_image_count);


        progressBar = (ProgressBar) findViewById(R.id.progress);

        recordTipView = findViewById(R.id.layout_tip_from_taobao_record);
        keeperTipView = findViewById(R.id.layout_tip_from_taobao_keeper);

        noGoodsTip = findViewById(R.id.no_goods_tip);
        goodsTip = findViewById(R.id.found_goods_tip);

        cartIcon = (ImageView) findViewById(R.id.nav_image_cart);

        commentView = (ArticleCommentView) findViewById(R.id.web_comment);
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // One dialog layout serves every dialog id; onPrepareDialog then decides which parts are
        // shown for menu mode (8) or share-card modes (13, 14, 15).
        Dialog modalDialog = new Dialog(this, R.style.ShopkeeperCouponDialog);
        View contentView = layoutInflater.inflate(R.layout.webview_dialog, null);

        /** 分享 */
        shareCaptureView = contentView.findViewById(R.id.share_capture_view);
        shareImageView = (FitImageView) contentView.findViewById(R.id.share_capture_image);

        shareCardLayout = (RelativeLayout) contentView.findViewById(R.id.share_card_layout);


        qrCodeView = (ImageView) contentView.findViewById(R.id.share_capture_qrcode);
        shareTitleView = (TextView) contentView.findViewById(R.id.share_capture_title);
        shareTypeView = (TextView) contentView.findViewById(R.id.share_capture_type);
        shareContentView = (TextView) contentView.findViewById(R.id.share_capture_content);
        shareExtraView = (TextView) contentView.findViewById(R.id.share_capture_username);
        shareWeixin = contentView.findViewById(R.id.share_wechat);
        shareMoments = contentView.findViewById(R.id.share_moments);
        shareQq = contentView.findViewById(R.id.share_qq);
        shareQzone = contentView.findViewById(R.id.share_qzone);
        shareWeibo = contentView.findViewById(R.id.share_weibo);
        shareCopy = contentView.findViewById(R.id.layout_share_copy);
        shareCopyLink = contentView.findViewById(R.id.layout_share_copy_link);


        modalDialog.setContentView(contentView);

        // Full screen width, content height, pinned to the bottom with a slide animation.
        modalDialog.getWindow().getAttributes().width = AppContext.getScreenWidth();
        modalDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        modalDialog.getWindow().setGravity(Gravity.BOTTOM);
        modalDialog.getWindow().setWindowAnimations(R.style.slideBottomDialog);

        editButton = contentView.findViewById(R.id.layout_share_edit);
        contentView.findViewById(R.id.layout_share_refresh).setOnClickListener(new ReloadPageListener(this));
        contentView.findViewById(R.id.layout_share_back).setOnClickListener(new CyzsBackClickListener(this));
        forwardButton = (ImageView) contentView.findViewById(R.id.layout_share_forward);
        forwardButton.setOnClickListener(new CyzsForwardClickListener(this));
        contentView.findViewById(R.id.layout_share_open_link).setOnClickListener(new CopyUrlClickListener(this));
        contentView.findViewById(R.id.layout_cancel_button).setOnClickListener(new DismissDialogClickListener(this));


        // Share buttons start bound with code 6; onPrepareDialog binds them again with the dialog
        // id each time it is shown.
        bindDialogButtons(6);
        modalDialog.setCanceledOnTouchOutside(true);
        return modalDialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            // Menu mode hides the share card; the forward entry is made clickable only when the
            // WebView has forward history.
            case 8:
                shareCaptureView.setVisibility(View.GONE);
                editButton.setVisibility(hasEditPermission ? View.VISIBLE : View.GONE);
                shareCopy.setVisibility(hasEditPermission ? View.GONE : View.VISIBLE);
                shareCopyLink.setVisibility(hasEditPermission ? View.INVISIBLE : View.VISIBLE);
                if (forwardButton != null) {
                    if (webView.canGoForward()) {
                        forwardButton.setImageResource(2130838852);
                        forwardButton.setClickable(true);
                    } else {
                        forwardButton.setImageResource(2130838851);
                        forwardButton.setClickable(false);
                    }
                }

                bindDialogButtons(6);
                break;
            // Share-card modes show the capture card and bind the share buttons with the dialog
            // id, so their clicks are routed to the matching share kind.
            case 15:
                shareCaptureView.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                bindDialogButtons(id);
                break;
            case 13:
            case 14:
                shareCaptureView.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                bindDialogButtons(id);
                break;
            default:
                break;
        }
        // The close view and dismiss listener are set again on every show, since the same dialog
        // object is reused.
        closeView = dialog.findViewById(R.id.item_share_close);
        closeView.setOnClickListener(new DismissDialogClickListener2(this));
        updateCloseView();

        dialog.setOnDismissListener(new DialogDismissListener(this));

        super.onPrepareDialog(id, dialog);
    }

    /**
     * Called on each dialog show: with no group-buy or copy id the close view is hidden; otherwise
     * the group-buy info is fetched and drawn into it.
     */
    final void updateCloseView() {
        if (closeView != null) {
            if (TextUtils.isEmpty(groupBuyId) && TextUtils.isEmpty(copyId)) {
                closeView.setVisibility(View.INVISIBLE);
            } else {
                loadGroupBuyInfo(closeView, groupBuyId, copyId);
            }
        }
    }

    private void initHandler() {
        mainHandler = new WebActivityHandler(this);
    }

    /**
     * 根据intent 参数display不同视图
     */
    private void handleIntent(Intent intent) {
        // Reads all display options from the intent; runs on the first start and again from
        // onNewIntent.
        String title = intent.getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        isGoodsDetail = intent.getBooleanExtra("extra_is_goods_detail", false);
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        chooseLinkType = intent.getIntExtra("extra_choose_link_type_for_dp", -1);

        // The title bar is off in link-choosing mode.
        showTitleBar = !hasChooseLinkType();

        url = intent.getStringExtra("cyzs_web_url");
        if (UrlUtils.isHttpUrl(url) && url != null) {
            url = UrlUtils.replaceSessionAndUserId(url);
        }
        helpWebMode = intent.getBooleanExtra("extra_ishelpweb", false);
        if (helpWebMode) {
            shareButton.setVisibility(View.GONE);
        }
        // A null URL is parsed as an empty string, so the query lookups below return null instead
        // of failing.
        Uri uri = Uri.parse(url == null ? "" : url);
        String naviBarHidden = uri.getQueryParameter("naviBarHidden");
        // Only the exact value "1" hides the nav bar; nothing here shows it again for a later
        // intent.
        if (!TextUtils.isEmpty(naviBarHidden) && "1".equals(naviBarHidden)) {
            navBar.setVisibility(View.GONE);
        }

        /**
         *  处理评论的入口
         */

        String articleId = uri.getQueryParameter("linkId");
        // Ids that are empty or "0" hide the comment bar.
        if (!TextUtils.isEmpty(articleId) && !"0".equals(articleId)) {
            commentView.setVisibility(View.VISIBLE);
            // A later intent (onNewIntent) finds the margin already added; the last article's
            // listener is retired.
            boolean marginAdded = articleHandler != null;
            articleHandler = new ArticleActionHandler();
            articleHandler.init(this, articleId, commentView);
            StatisticsController.getInstance(this).statClickTypedId(270, 4,
                    "0", articleId);
            // The extra bottom margin for the comment bar is added only once per activity, so
            // repeated intents do not grow it.
            if (!marginAdded) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                params.bottomMargin = (int) (params.bottomMargin + getResources().getDimension(2131296413));
            }
            // The previous listener is marked loaded before being replaced, so it stops acting for
            // the old article.
            if (scrollEndListener != null) {
                scrollEndListener.loaded = true;
            }
            scrollEndListener = new ScrollEndListener(this, articleId);
            webView.addScrollListener(scrollEndListener);
        } else {
            commentView.setVisibility(View.GONE);
        }

        // 需要显示标题时隐藏share按钮
        if (intent.getBooleanExtra("cyzs_display_title", false)) {
            shareButton.setVisibility(View.GONE);
        }

        // Counts above 99 show a fixed string resource instead of the number; zero or less hides
        // the badge.
        if (AppContext.userCartCount > 0) {
            cartCountView.setVisibility(View.VISIBLE);
            cartCountView.setText(AppContext.userCartCount > 99 ? getString(2131231074) : String.valueOf(AppContext.userCartCount));
        } else {
            cartCountView.setVisibility(View.GONE);
        }
        backButton.setImageResource(2130838930);
        backButton.setOnClickListener(new BackButtonClickListener(this));
        rightButton.setOnClickListener(new RightButtonClickListener(this));
        shareButton.setOnClickListener(new DialogButtonClickListener(this));

        queryParams = "link=" + url;
    }

    /**
     * Example: data 3 evaluates "javascript:cyzs.webview.rightButtonAction(3)" and then queues
     * message 9 with arg1 3, 100 ms later, giving the page script a moment to run first.
     */
    void sendRightButtonAction(int data) {
        AndroidUtils.evaluateJs(webView, "javascript:cyzs.webview.rightButtonAction(" + data + ")");

        Message msg = mainHandler.obtainMessage(9);
        msg.arg1 = data;
        mainHandler.sendMessageDelayed(msg, 100L);
    }

    void sendRightButton2Action(int data) {
        AndroidUtils.evaluateJs(webView, "javascript:cyzs.webview.rightButton2Action(" + data + ")");

        Message msg = mainHandler.obtainMessage(9);
        msg.arg1 = data;
        mainHandler.sendMessageDelayed(msg, 100L);
    }

    // 打印页面
    final void printPage() {
        // The page sends its whole outer HTML back through the cyzsNative bridge's print method;
        // an IllegalStateException from the evaluation is logged with the SDK level.
        try {
            AndroidUtils.evaluateJs(webView, "javascript:window.cyzsNative.print(document.documentElement.outerHTML);");
        } catch (IllegalStateException e) {
            LogUtil.debugFormat("webView", "sdk version is " + Build.VERSION.SDK_INT);
            e.printStackTrace();
        }
    }

    /**
     * Copies share fields out of shareData. Empty data gives the three defaults; invalid JSON
     * leaves every field unchanged. Example: {"title":"","shareLink":"x"} sets shareTitle to
     * defaultShareTitle, shareLink to "x", and shareImage to the default image, since imageUrl is
     * missing.
     */
    final void parseShareData() {
        if (TextUtils.isEmpty(shareData)) {
            shareTitle = defaultShareTitle;
            shareLink = defaultShareLink;
            shareImage = defaultShareImage;
        } else {
            JSONObject obj = JsonUtils.parseObject(shareData);

            if (obj != null) {
                shareTitle = obj.optString("title");
                shareContent = obj.optString("content");
                shareLink = obj.optString("shareLink");
                shareImage = obj.optString("imageUrl");
                sharePath = obj.optString("path");
                // Missing ids become empty strings, which updateCloseView and onShareAction read
                // as "no group buy".
                groupBuyId = obj.optString("groupBuyId", "");
                copyId = obj.optString("copyId", "");

                shareTitle = TextUtils.isEmpty(shareTitle) ? defaultShareTitle : shareTitle;
                shareLink = TextUtils.isEmpty(shareLink) ? defaultShareLink : shareLink;
                shareImage = TextUtils.isEmpty(shareImage) ? defaultShareImage : shareImage;
            }
        }
    }


    /**
     * Callers pass 0 after a successful WeixinShareManager share and 1 after a failed one; the
     * task runs on the app thread pool.
     */
    void runAsyncTask(int action) {
        final ShareCallbackTask task = new ShareCallbackTask(this, action);
        AppContext.threadPoolExecutor.execute(task);
    }

    private void runUploadTask(String base64) {
        final UploadCallbackTask task = new UploadCallbackTask(this, base64);
        AppContext.threadPoolExecutor.execute(task);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Progress is reset to 0 each time the bar is shown.
        progressBar.setProgress(0);
    }

    /**
     * The loading view is hidden 600 ms later through the handler, not at once.
     */
    final void hideLoadingDelayed() {
        mainHandler.postDelayed(new HideLoadingTask(this), 600L);
    }

    final boolean hasChooseLinkType() {
        return chooseLinkType != -1;
    }

    final void updateChooseLinkTips() {
        // Both tips are hidden first, so at most one is visible afterwards.
        keeperTipView.setVisibility(View.GONE);
        recordTipView.setVisibility(View.GONE);
        switch (chooseLinkType) {
            case 1:
                // Each tip appears only until its settings flag is true; a missing flag counts as
                // false.
                if (!AppSettings.getInstance().getBooleanWithDefault("choose_links_from_taobao_record", false)) {
                    recordTipView.setVisibility(View.VISIBLE);
                    ((ImageView) recordTipView.findViewById(R.id.tip_taobao_arrow)).setImageResource(2130838987);
                    recordTipView.setOnClickListener(new HideTaobaoTipClickListener(this));
                }
                break;
            case 2:
                if (!AppSettings.getInstance().getBooleanWithDefault("choose_links_from_taobao_keeper", false)) {
                    keeperTipView.setVisibility(View.VISIBLE);
                    ((ImageView) keeperTipView.findViewById(R.id.tip_keeper_taobao_arrow)).setImageResource(2130838986);
                    keeperTipView.setOnClickListener(new ChooseLinksTipListener(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs the delayed hide only once per pending request, since the flag is cleared.
     */
    final void resumePendingStats() {
        if (pendingStats) {
            hideLoadingDelayed();
            pendingStats = false;
        }
    }


    @Override
    public void goBack(View v) {
        // Routes the nav back button through onBackPressed, so it behaves the same as the system
        // back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The page is told first (goBack or leave) and message 11 follows 100 ms later, giving the
        // page's scripts that long to run before the native step.
        try {
            if (webView.canGoBack()) {
                AndroidUtils.evaluateJs(webView, "javascript:cyzs.webview.goBack()");
                AndroidUtils.evaluateJs(webView, "javascript:canGoBack()");
                mainHandler.sendEmptyMessageDelayed(11, 100L);
            } else {
                AndroidUtils.evaluateJs(webView, "javascript:cyzs.webview.leave()");
                mainHandler.sendEmptyMessageDelayed(11, 100L);
            }
        } catch (IllegalStateException e) {
            LogUtil.debugFormat("webView", "sdk version is " + Build.VERSION.SDK_INT);
            e.printStackTrace();
        }
    }

    /**
     * "leave" set by the page ends the activity even when history remains. Otherwise history is
     * walked back; at the first page the normal back runs, and if that throws, a root page opens
     * the main screen first.
     */
    final void handleBack() {
        if ("leave".equals(navAction)) {
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                // 处于根页面时回到主页
                if (ActivityStack.getInstance().isAtRootPage()) {
                    MainActivity.startWithFade(this);
                }
                finish();
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onBackIntercepted() {
        // Goes back in WebView history when possible; only with no history is the base behaviour
        // used.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onBackIntercepted();
        }
    }

    public void initWebView() {
        // Cookies are accepted so logged-in web sessions persist between pages.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true); // 对webview进行手机端适配
        webView.getSettings().setLoadWithOverviewMode(true); // 同上
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, mixed http and https content on one page is allowed in compatibility
            // mode.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Media may start without a tap on API 17 and higher.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Registers the bridge under the name cyzsNative; page scripts call native code through
        // this object.
        webView.addJavascriptInterface(new WebJsBridge(this), "cyzsNative");

        // 添加适配的用户标识
        String originAgent = webView.getSettings().getUserAgentString();
        // The original agent string gets " App/CYZS platform/Android AppVersion/" plus
        // AppContext.version appended, so servers can tell the page is inside this app.
        String newUserAgent = originAgent + " App/CYZS " + "platform/Android " + "AppVersion/" + AppContext.version;
        webView.getSettings().setUserAgentString(newUserAgent);
        LogUtil.debugFormat("loadUrl taobao userAgent is %s", webView.getSettings().getUserAgentString());

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBlockNetworkImage(false);
        // Page loading, chrome events and downloads each go to their own listener classes, all
        // holding this activity.
        webView.setWebViewClient(new CyzsWebViewClient(this));
        webView.setWebChromeClient(new CyzsWebChromeClient(this));
        webView.setDownloadListener(new CyzsDownloadListener(this));
        webView.requestFocus(View.FOCUS_DOWN);
    }

    /** Whether the page being shown is the app's own: on its servers, or on the API server it is set to. */
    boolean isOwnPage() {
        // A null pageUrl has no host, so only UrlUtils.isOwnServerUrl can accept it; otherwise the
        // host must equal the apiBaseUrl host exactly, letter case included.
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        return UrlUtils.isOwnServerUrl(pageUrl) || host != null && host.equals(Uri.parse(AppSettings.apiBaseUrl).getHost());
    }

    boolean handleLoginUrl(String url) {
        // Returns true only for a logged-in user, a known lastUrl and an address with scheme
        // "cyzs" and host "login"; it rewrites lastUrl but does not load it.
        boolean isHandled = false;

        Uri parse = Uri.parse(url);
        String scheme = parse.getScheme();
        String host = parse.getHost();

        // 登录之后返回的 cyzs://login
        if (!AppContext.isAnoymouseUser() && lastUrl != null && "cyzs".equals(scheme) && "login".equals(host)) {
            lastUrl = UrlUtils.appendSessionAndUserId(lastUrl);
            isHandled = true;
        }
        return isHandled;
    }

    void checkGoodsId(String url) {
        // Both tips are hidden first; outside link-choosing mode or with an empty URL nothing else
        // happens.
        noGoodsTip.setVisibility(View.GONE);
        goodsTip.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(url) && hasChooseLinkType()) {
            // goodsIdKey decides how the id is read from the URL; an empty result means the page
            // is not a goods page.
            String goodsId = UrlUtils.extractPageId(url, goodsIdKey);
            LogUtil.debug("获取商品id origin_url = " + url + ", goodsId = " + goodsId);
            if (TextUtils.isEmpty(goodsId)) {
                noGoodsTip.setVisibility(View.VISIBLE);
                noGoodsTip.setBackgroundResource(2130838161);
                slideIn(noGoodsTip);
            } else {
                goodsTip.setVisibility(View.VISIBLE);
                goodsTip.setBackgroundResource(2130838161);
                slideIn(goodsTip);
                // The match button is bound to the id found on this load, so a later page replaces
                // the listener with its own id.
                goodsTip.findViewById(R.id.action_match).setOnClickListener(new AddToMatchListener(this, goodsId));
            }
        }
    }

    private void slideIn(View view) {
        // Slides the view in from 500 px to the right over 1 s.
        Animation mHiddenAction = new TranslateAnimation(500, 0, 0, 0);
        mHiddenAction.setDuration(1000L);
        view.startAnimation(mHiddenAction);
    }

    public void loadUrl(String url, boolean force) {
        // Only a non-empty URL with force set is sent; the load itself is done by message 2 on the
        // main thread, so calls from any thread are queued in order.
        LogUtil.debugFormat("loadUrl taobao url is %s", url);
        if (!TextUtils.isEmpty(url) && force) {
            Message msg = mainHandler.obtainMessage(2);
            msg.obj = url;
            mainHandler.sendMessage(msg);
        }
    }

    void sendStatusMessage(int type) {
        // Queues message 7 with the status code in arg1; the share paths use 101, 103, 105, 107
        // and 109 when a share starts.
        Message msg = mainHandler.obtainMessage(7);
        msg.arg1 = type;
        mainHandler.sendMessage(msg);
    }

    /**
     * 微信分享成功的回调
     */
    @Override
    public void onShareWxSucceed() {
        // The WeixinShareManager success callback reports status 102 for platform 1 and 104 for
        // any other platform, then runs the success callback task.
        super.onShareWxSucceed();
        if (1 == platform) {
            sendStatusMessage(102);
        } else {
            sendStatusMessage(104);
        }
        runAsyncTask(0);
    }

    /**
     * 微信分享失败的回调
     */
    @Override
    public void onShareWxFailed() {
        // On failure only the callback task with action 1 runs; no status message is sent.
        super.onShareWxFailed();
        runAsyncTask(1);
    }

    /**
     * The code is stored in each button's listener, so clicks know which share mode opened the
     * dialog. Buttons are null until onCreateDialog has run, hence the checks; the copy-link entry
     * does not take the code.
     */
    void bindDialogButtons(int code) {
        if (shareWeixin != null) {
            shareWeixin.setOnClickListener(new ChoiceOneClickListener(this, code));
        }

        if (shareMoments != null) {
            shareMoments.setOnClickListener(new ChoiceTwoClickListener(this, code));
        }

        if (shareQq != null) {
            shareQq.setOnClickListener(new ChoiceFiveClickListener(this, code));
        }

        if (shareWeibo != null) {
            shareWeibo.setOnClickListener(new ChoiceFourClickListener(this, code));
        }

        if (shareQzone != null) {
            shareQzone.setOnClickListener(new ChoiceThreeClickListener(this, code));
        }

        if (shareCopyLink != null) {
            shareCopyLink.setOnClickListener(new CyzsDialogClickListener(this));
        }

    }

    /**
     * 默认分享
     */
    void onShareAction(int platform, String id) {

        // Platform numbers: 0 opens the menu dialog (the id does not change this), 1 and 2 use
        // WeixinShareManager with 0 or 1 as its int argument, 3 and 5 TencentSsoUtils, 4
        // SinaSsoHelper, 6 a system text chooser. Other numbers do nothing.
        if (0 == platform) {
            if ("more".equals(id)) {
                showDialog(8);
            } else {
                showDialog(8);
            }
        } else if (1 == platform) {
            sendStatusMessage(101);
            // A non-empty path from the share JSON switches to the mini-program share with the
            // same link, title, content and image.
            if (TextUtils.isEmpty(sharePath)) {
                WeixinShareManager.getInstance().shareWebPageSimple(shareLink, shareTitle, shareContent, shareImage, 0, this, true);
            } else {
                WeixinShareManager.getInstance().shareMiniProgram(sharePath, shareLink, shareTitle, shareContent, shareImage, 0, this, true);
            }
        } else if (2 == platform) {
            sendStatusMessage(103);

            // 若有groupBuyId或copyId,直接分享拼团图
            if (TextUtils.isEmpty(groupBuyId) && TextUtils.isEmpty(copyId)) {
                WeixinShareManager.getInstance().shareWebPageSimple(shareLink, shareTitle, shareContent, shareImage, 1, this, true);
            } else {
                shareGroupBuyImage();
                groupBuyId = "";
                copyId = "";
            }
        } else if (3 == platform) {
            sendStatusMessage(107);

            HashMap<String, String> map = new HashMap<>();
            map.put("shareLink", shareLink);
            map.put("title", shareTitle);
            map.put("content", shareContent);
            map.put("image", shareImage);
            TencentSsoUtils.shareNewsToQZone(this, map, new CyzsPayCallback(this));
        } else if (4 == platform) {
            // No oauth entry under key 1 means the user must log in first; SinaShareLoginCallback
            // then continues the share.
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                LoginHelper.login(this, 1, 3, 21, new SinaShareLoginCallback(this), false);
            } else {
                sendStatusMessage(105);

                HashMap<String, String> map = new HashMap<>();
                map.put("shareLink", shareLink);
                map.put("title", shareTitle);
                map.put("content", shareContent);
                map.put("image", shareImage);
                map.put("type", "6");
                map.put("Share_Platform", "1");
                SinaSsoHelper.shareToWeb(map, new CyzsSaveCallback(this));
            }
        } else if (5 == platform) {
            sendStatusMessage(109);

            HashMap<String, String> map = new HashMap<>();
            map.put("shareLink", shareLink);
            map.put("title", shareTitle);
            map.put("content", shareContent);
            map.put("image", shareImage);
            TencentSsoUtils.shareToQQ(this, map, new CyzsShareCallback(this));
        } else if (6 == platform) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Example: title "A" and link "L" give the text "A\nL\n来自：穿衣助手".
            intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + shareLink + "\n来自：穿衣助手");
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getString(2131231823)));

            dismissDialog(8);
        }
    }

    /**
     * 分享图片
     */
    void shareImage(int platform) {
        // Shares only the "imageUrl" from shareData. An empty address, or a loading view already
        // shown, returns at once, which also blocks a second tap while a task runs. Platforms 1, 2
        // and 5 each start their own pool task; any other number does nothing.
        HashMap<String, String> map = new HashMap<>();
        JSONObject json = JsonUtils.parseObject(shareData);
        String url = "";
        if (json != null) {
            url = json.optString("imageUrl");
            map.put("image", url);
        }
        if (TextUtils.isEmpty(url) || isLoadingShown()) {
            return;
        }

        if (1 == platform) {
            sendStatusMessage(101);
            showLoadingDelayed(true);
            AppContext.threadPoolExecutor.execute(new CyzsImageSaveTask(this, url, map));
        } else if (2 == platform) {
            sendStatusMessage(103);
            showLoadingDelayed(true);
            AppContext.threadPoolExecutor.execute(new CyzsImageShareTask(this, url, map));
        } else if (5 == platform) {
            sendStatusMessage(109);
            showLoadingDelayed(true);
            AppContext.threadPoolExecutor.execute(new CyzsImageCacheTask(this, url, map));
        }
    }

    /**
     * Builds a map of type "11" from the "shopShareData" object in shareData. Platform 0 fills and
     * shows the share card; the others share through the helper classes, and 4 first uploads a
     * picture of that card.
     */
    void shareShop(int platform) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "11");


        JSONObject json = JsonUtils.parseObject(shareData);
        if (json != null) {
            JSONObject config = json.optJSONObject("shopShareData");
            map.put("shareLink", config.optString("shareLink"));
            map.put("viewUserId", config.optString("userId"));
            map.put("title", config.optString("username"));
            map.put("content", config.optString("description"));
            map.put("image", config.optJSONObject("shareImage").optString("image"));
        }
        if (0 == platform) {
            // The dialog is shown before its views are written, because onCreateDialog creates
            // those views on the first show.
            showDialog(15);

            shareTitleView.setText(map.get("title"));
            shareTitleView.setTextSize(22);
            shareTypeView.setText(2131231270);
            shareTypeView.setTextColor(resources.getColor(R.color.gray));
            shareContentView.setTextColor(resources.getColor(R.color.daily_good_menu_tv));
            shareContentView.setText(map.get("content"));
            shareExtraView.setVisibility(View.GONE);
            ImageLoadUtils.loadImageWithListener(map.get("image"), shareImageView, null, new CyzsImageLoadListener(this));

            // 生成二维码
            RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(65), ScreenUtils.dpToPx(65));
            qrCodeView.setLayoutParams(vlp);

            AppController ctrl = AppController.getInstance(AppContext.baseContext);
            // "f=erweima" is appended to the link before a short link is requested;
            // CyzsShareQrCallback receives it together with the map.
            String qrLink = UrlUtils.appendQueryParam(map.get("shareLink"), "f=erweima");
            ctrl.getShortLink(qrLink, new CyzsShareQrCallback(this, map));
        } else if (1 == platform) {
            sendStatusMessage(101);
            ShareUtils.share(CyzsWebActivity.this, map, 0, 6, "", false);
        } else if (2 == platform) {
            sendStatusMessage(103);
            // Captures the card as last drawn, so it depends on the dialog having been shown with
            // its image loaded.
            Bitmap bmp = ImageLoadUtils.captureView(shareCaptureView);
            ShareUtils.shareWithBitmap(CyzsWebActivity.this, map, 1, 6, "", bmp, true);
        } else if (3 == platform) {
            sendStatusMessage(107);

            // Title and content are swapped for these targets. Example: title "Shop", content
            // "desc" become title "desc", content "Shop".
            String title = map.get("title");
            map.put("title", map.get("content"));
            map.put("content", title);
            TencentSsoUtils.shareNewsToQZone(this, map, new CyzsAddCartCallback(this));
        } else if (4 == platform) {
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                LoginHelper.login(this, 1, 3, 21, new ShopSinaShareLoginCallback(this), false);
            } else {
                sendStatusMessage(105);

                map.put("Share_Platform", "1");

                // The captured card is saved to a file and uploaded first; CyzsDataLoadCallback
                // gets the map to finish the share after upload.
                uploadedImageUrl = "";
                showLoading();
                uploadImage(FileUtils.saveBitmapDefault(ImageLoadUtils.captureView(shareCaptureView)), new CyzsDataLoadCallback(this, map));
            }
        } else if (5 == platform) {
            sendStatusMessage(109);

            String title = map.get("title");
            map.put("title", map.get("content"));
            map.put("content", title);
            TencentSsoUtils.shareToQQ(this, map, new CyzsLoginCallback(this));
        }
    }

    /**
     * 搭配分享
     */

    void shareSuit(int platform) {
        // Builds a map of type "1" from "suitShareData"; width, height and marks go to a CYZSSuit
        // so the card image listener can draw the suit.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");


        JSONObject json = JsonUtils.parseObject(shareData);
        CYZSSuit suit = new CYZSSuit();
        if (json != null) {
            JSONObject config = json.optJSONObject("suitShareData");
            map.put("shareLink", config.optString("shareLink"));

            map.put("viewUserId", config.optString("userId"));
            map.put("suitId", config.optString("suitId"));
            map.put("title", config.optString("content"));
            map.put("content", ShareUtils.buildShareText(1, config.optString("username"), config.optString("content")));
            map.put("image", config.optString("image"));
            suit.width = config.optInt("width");
            suit.height = config.optInt("height");

            suit.markList = new ArrayList<>();
            // Marks are read only when "markList" is a JSON object; otherwise the list stays
            // empty.
            if (config.optJSONObject("markList") != null) {
                suit.markList.addAll(CYZSSuit.Mark.parseListFromJson(config.optJSONObject("markList")));
            }
        }
        if (0 == platform) {
            showDialog(13);

            shareTitleView.setText(2131231005);
            shareExtraView.setVisibility(View.GONE);
            shareContentView.setText(map.get("content"));

            ImageLoadUtils.loadImageWithListener(map.get("image"), shareImageView, null, new CyzsSuitImageListener(this, suit));

            // 生成二维码
            RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(55), ScreenUtils.dpToPx(55));
            qrCodeView.setLayoutParams(vlp);

            AppController ctrl = AppController.getInstance(AppContext.baseContext);
            String qrLink = UrlUtils.appendQueryParam(map.get("shareLink"), "f=erweima");
            ctrl.getShortLink(qrLink, new QrShareSuccessCallback(this, map));

        } else if (1 == platform) {
            sendStatusMessage(101);
            // Swap, then prefix. Example: title T and content C become title C and content "#搭配#
            // T"; the second put replaces the first content value.
            String title = map.get("title");

            map.put("title", map.get("content"));
            map.put("content", title);
            map.put("content", "#搭配# " + map.get("content"));
            ShareUtils.share(CyzsWebActivity.this, map, 0, 6, "", false);
        } else if (2 == platform) {
            sendStatusMessage(103);

            Bitmap bmp = ImageLoadUtils.captureView(shareCaptureView);
            ShareUtils.shareWithBitmap(CyzsWebActivity.this, map, 1, 6, "", bmp, true);
        } else if (3 == platform) {
            sendStatusMessage(107);

            // Here the prefix goes on the title instead: title T, content C become title "#搭配# C"
            // and content T.
            String title = map.get("title");
            map.put("title", "#搭配# " + map.get("content"));
            map.put("content", title);

            TencentSsoUtils.shareNewsToQZone(this, map, new PageActionCallbackA(this));
        } else if (4 == platform) {
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                LoginHelper.login(this, 1, 3, 21, new SuitSinaShareLoginCallback(this), false);
            } else {
                sendStatusMessage(105);

                map.put("Share_Platform", "1");

                uploadedImageUrl = "";
                showLoading();
                uploadImage(FileUtils.saveBitmapDefault(ImageLoadUtils.captureView(shareCaptureView)), new ImageShareCallback(this, map));
            }
        } else if (5 == platform) {
            sendStatusMessage(109);

            String title = map.get("title");

            map.put("title", "#搭配# " + map.get("content"));
            map.put("content", title);

            TencentSsoUtils.shareToQQ(this, map, new PageActionCallbackB(this));
        }
    }

    /**
     * 单品分享
     */

    void shareGoods(int platform) {
        // Builds a map of type "2" from "goodsShareData"; the title is "来自穿衣助手 " followed by the
        // owner's name.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");


        JSONObject json = JsonUtils.parseObject(shareData);
        if (json != null) {
            JSONObject config = json.optJSONObject("goodsShareData");
            map.put("shareLink", config.optString("shareLink"));
            map.put("outerGoodsId", config.optString("goodsId"));
            map.put("title", "来自穿衣助手 " + config.optString("ownerName"));
            map.put("content", config.optString("name"));
            map.put("image", config.optString("image"));
            // The price is written as a double; a missing price gives "0.0", and 59 gives "59.0".
            map.put("price", "" + config.optDouble("price", 0));
        }

        if (0 == platform) {

            showDialog(14);

            shareTitleView.setText(2131231005);
            shareContentView.setTextColor(resources.getColor(R.color.gray));

            // Example: price "59.0" and name "Coat" give "￥59.0 Coat".
            shareContentView.setText("￥" + map.get("price") + " " + map.get("content"));
            shareExtraView.setVisibility(View.VISIBLE);
            shareExtraView.setText(map.get("title"));

            ImageLoadUtils.loadImageWithListener(map.get("image"), shareImageView, null, new ResizeImageListener(this));
            // 生成二维码
            RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(65), ScreenUtils.dpToPx(65));
            qrCodeView.setLayoutParams(vlp);

            AppController ctrl = AppController.getInstance(AppContext.baseContext);
            String qrLink = UrlUtils.appendQueryParam(map.get("shareLink"), "f=erweima");
            ctrl.getShortLink(qrLink, new QrShareFailCallback(this, map));

        } else if (1 == platform) {
            sendStatusMessage(101);
            // Only the content gets the "#单品# " prefix here; title and content keep their places.
            map.put("content", "#单品# " + map.get("content"));
            ShareUtils.share(CyzsWebActivity.this, map, 0, 6, "", false);
        } else if (2 == platform) {
            sendStatusMessage(103);

            Bitmap bmp = ImageLoadUtils.captureView(shareCaptureView);
            ShareUtils.shareWithBitmap(CyzsWebActivity.this, map, 1, 6, "", bmp, true);
        } else if (3 == platform) {
            sendStatusMessage(107);

            String title = map.get("title");

            // For these targets the prefixed name becomes the title and the old title becomes
            // content.
            map.put("title", "#单品# " + map.get("content"));
            map.put("content", title);

            TencentSsoUtils.shareNewsToQZone(this, map, new PageActionCallbackC(this));
        } else if (4 == platform) {
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                LoginHelper.login(this, 1, 3, 21, new GoodsSinaShareLoginCallback(this), false);
            } else {
                sendStatusMessage(105);

                map.put("Share_Platform", "1");

                uploadedImageUrl = "";
                showLoading();
                uploadImage(FileUtils.saveBitmapDefault(ImageLoadUtils.captureView(shareCaptureView)), new ImageShareCallbackB(this, map));
            }
        } else if (5 == platform) {
            sendStatusMessage(109);

            String title = map.get("title");

            map.put("title", "#单品# " + map.get("content"));
            map.put("content", title);

            TencentSsoUtils.shareToQQ(this, map, new PageActionCallbackD(this));
        }
    }

    /**
     * 显示拼团信息
     */
    void shareGroupBuy(View view, GroupBuyInfo normalDrop) {

        // Fills a group-buy card in the given view; a null info leaves the view as it is.
        if (normalDrop == null) {
            return;
        }

        //图片
        FitImageView ivPic = (FitImageView) view.findViewById(R.id.iv_pic);

        // Square picture: height is set from the measured width with a 1:1 ratio, so the view
        // should be laid out already.
        ivPic.setWidthFromRatio(ivPic.getMeasuredWidth(), 1, 1);
        ivPic.setRatio(1, 1);
        //参与人数
        TextView joinNumber = (TextView) view.findViewById(R.id.join_number);
        //折扣现价
        TextView tvCurrentPrice = (TextView) view.findViewById(R.id.tv_current_price);
        //原价
        TextView tvOriginalPrice = (TextView) view.findViewById(R.id.tv_original_price);
        //优惠金额
        TextView tvDiscountPrice = (TextView) view.findViewById(R.id.tv_discount_price);
        //理由
        TextView tvReason = (TextView) view.findViewById(R.id.tv_reason);
        //二维码
        FitImageView ivQrcode = (FitImageView) view.findViewById(R.id.iv_bottom_qrcode);

        // Kept with drawing cache on, so shareGroupBuyImage can turn this card into a bitmap
        // later.
        groupBuyView = view.findViewById(R.id.layout_share_root);
        groupBuyView.setDrawingCacheEnabled(true);

        //加载图片
        if (normalDrop.getImage() != null) {
            ImageLoadUtils.loadImageNoHolder(normalDrop.getImage().getImage(), ivPic, 600);
        }

        //参与人数
        joinNumber.setText(getString(2131231813, normalDrop.getAmount()));
        //折扣价
        tvCurrentPrice.setText(StringUtils.roundAndFormat(normalDrop.getPrice(), 2));
        //原价
        tvOriginalPrice.setText(getString(2131231295, StringUtils.roundAndFormat(normalDrop.getOriginalPrice(), 2)));
        //设置原价删除效果
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //优惠
        tvDiscountPrice.setText(getString(2131231814, StringUtils.roundAndFormat(normalDrop.getOriginalPrice() - normalDrop.getPrice(), 2)));
        //理由
        tvReason.setText(normalDrop.getReason());
        //显示二维码
        if (normalDrop.getShareQrCode() != null) {
            ImageLoadUtils.loadImageNoHolder(normalDrop.getShareQrCode().getImage(), ivQrcode, 300);
        }
        ivQrcode.setRatio(1, 1);

        //显示
        view.setVisibility(View.VISIBLE);
    }

    // 获取拼团信息并显示
    public void loadGroupBuyInfo(View view, String groupBuyId, String copyId) {
        // Shows the loading view before fetching. Empty ids are sent as "0"; the result is
        // observed on the main thread and drawn by GroupBuyCallback into the given view.
        showLoading();
        if (TextUtils.isEmpty(groupBuyId)) {
            groupBuyId = "0";
        }

        if (TextUtils.isEmpty(copyId)) {
            copyId = "0";
        }

        groupBuySubscription = GroupBuyShareApiHolder.Companion.fetchShare(groupBuyId, copyId, GroupBuyInfo.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupBuyCallback(this, view));
    }

    /**
     * 把拼团图分享到朋友圈
     */
    public void shareGroupBuyImage() {
        // Works only after shareGroupBuy has set groupBuyView; a null drawing cache shows a toast
        // instead of sharing.
        if (groupBuyView != null) {
            groupBuyView.buildDrawingCache();
            Bitmap bitmap = groupBuyView.getDrawingCache();
            if (bitmap != null) {
                WeixinShareManager.getInstance().shareImage("", "", 1, this, bitmap, false);
            } else {
                ImageLoadUtils.showToast(getString(2131231811));
            }
        }
    }

    /**
     * 把图片转成base64，发送给H5
     */
    private void encodeImageAndSend(String imagePath) {
        // Compresses the picture for upload, decodes it and encodes it again as JPEG at quality
        // 100 on the calling thread; only the Base64 upload runs on the pool. A file that cannot
        // be decoded shows a toast and sends nothing.
        String filePath = ImageUtils.compressPicForUpload(imagePath);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            ImageLoadUtils.showToast("图片错误,请重试");
            return;
        }
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        byte[] byteArray = bStream.toByteArray();
        // Base64.DEFAULT inserts a line break after every 76 output characters.
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        runUploadTask(encoded);
    }

    /**
     * actionFlag non-zero shows the right text as the scan action; titleVisible 0 hides the back
     * button. Modes 0, 2, 7 and 8 set the right button; other values leave it as it is. The share
     * button follows shareFlag only outside help mode.
     */
    void updateTitleBar(String title, int mode, int shareFlag, int titleVisible, int actionFlag) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (actionFlag != 0) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setOnClickListener(new ShowBarcodeClickListener(this));
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        if (titleVisible == 0) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        switch (mode) {
            case 0:  //隐藏所有
                rightButton.setVisibility(View.GONE);
                cartCountView.setVisibility(View.GONE);
                break;
            case 2:
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(2130838940);
                rightButton.setOnClickListener(new ShowCartClickListener(this));
                cartCountView.setVisibility(View.GONE);
                break;
            case 7:
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(2130838942);
                rightButton.setOnClickListener(new ShareRightButtonClickListener(this));
                // Same badge rule as handleIntent: counts over 99 show a fixed string, zero or
                // less hide it.
                if (AppContext.userCartCount > 0) {
                    cartCountView.setVisibility(View.VISIBLE);
                    cartCountView.setText(AppContext.userCartCount > 99 ? getString(2131231074) : String.valueOf(AppContext.userCartCount));
                } else {
                    cartCountView.setVisibility(View.GONE);
                }
                break;
            case 8:
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(2130838865);
                rightButton.setOnClickListener(new ShowShareMenuClickListener(this));
                cartCountView.setVisibility(View.GONE);
                break;
            default:
                break;

        }
        if (helpWebMode) {
            shareButton.setVisibility(View.GONE);
        } else {
            switch (shareFlag) {
                case 0:
                    shareButton.setVisibility(View.GONE);
                    break;
                case 2:
                    shareButton.setVisibility(View.VISIBLE);
                    shareButton.setImageResource(2130838940);
                    shareButton.setOnClickListener(new ShowTopBarClickListener(this));
                    break;
                case 8:
                    shareButton.setVisibility(View.VISIBLE);
                    shareButton.setImageResource(2130838865);
                    shareButton.setOnClickListener(new HideTopBarClickListener(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 管理本地通知
     */
    void handleDailyNotice(DailyNotice notice) {
        // actionType 0 reads one notice, 1 saves and schedules one, 2 deletes one and cancels its
        // alarm, 3 cancels and clears all, 4 lists all. An empty noticeName makes 0, 1 and 2
        // answer with an empty object.
        JSONObject obj = new JSONObject();
        switch (notice.actionType) {
            case 0:
                if (!TextUtils.isEmpty(notice.noticeName)) {
                    DailyNotice temp = DailyNoticeDb.getNotice(notice.noticeName);
                    if (temp != null) {
                        obj = DailyNotice.objectToJson(temp);
                    }
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(notice.noticeName)) {
                    DailyNoticeDb.saveNotice(notice);
                    CYZSService.scheduleDailyNotice(this, notice);
                    obj = DailyNotice.objectToJson(notice);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(notice.noticeName)) {
                    DailyNoticeDb.deleteNotice(notice.noticeName);
                    Intent intent = new Intent(CyzsWebActivity.this, CYZSService.class);
                    intent.setAction("com.dralalio.service.DAILY_NOTICE");
                    // The PendingIntent must match the scheduled one to be cancelled: same
                    // service, same action and request code badgeNumberAndroid.
                    PendingIntent pi = PendingIntent.getService(CyzsWebActivity.this, notice.badgeNumberAndroid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    manager.cancel(pi);

                    obj = DailyNotice.listToJson(DailyNoticeDb.getAllNotices());
                }
                break;
            case 3: {
                AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // Alarms are cancelled before the rows are cleared, because the request codes come
                // from those rows; the answer data stays an empty object.
                for (DailyNotice os : DailyNoticeDb.getAllNotices()) {
                    Intent intent = new Intent(CyzsWebActivity.this, CYZSService.class);
                    intent.setAction("com.dralalio.service.DAILY_NOTICE");
                    PendingIntent pi = PendingIntent.getService(CyzsWebActivity.this, os.badgeNumberAndroid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    manager.cancel(pi);
                }
                DailyNoticeDb.clearNotices();
                break;
            }
            case 4:
                obj = DailyNotice.listToJson(DailyNoticeDb.getAllNotices());
                break;
            default:
                break;
        }

        try {
            // Without a callback name nothing is sent back. Example: callbackName "cb" gives
            // "javascript:cb({...})" with result 0, msg, callbackName and data, posted to run on
            // the WebView's thread.
            if (!TextUtils.isEmpty(notice.callbackName)) {
                JSONObject json = new JSONObject();
                json.put("result", 0);
                json.put("msg", "manageLocalNotice 回调");
                json.put("callbackName", notice.callbackName);
                json.put("data", obj);
                String url = "javascript:" + notice.callbackName + "(" + json + ")";
                webView.post(new PostBarcodeMessageRunnable(this, url));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug("js manageLocalNotice 回调异常");
        }
    }

    /**
     * Invalid JSON is ignored entirely. Otherwise the raw text becomes shareData, platform is read
     * from it, and message 16 carries the parsed object to the main thread.
     */
    public void setShopShareData(String data) {
        JSONObject json = JsonUtils.parseObject(data);
        if (json != null) {
            platform = json.optInt("platform");
            this.shareData = data;
            Message msg = mainHandler.obtainMessage(16);
            msg.obj = json;
            mainHandler.sendMessage(msg);
        }
    }

    /**
     * 生成二维码
     */
    public void setQrShareData(String data) {
        // Only the QR data is stored; shareData and platform are left alone, and message 17
        // carries the parsed object.
        JSONObject json = JsonUtils.parseObject(data);
        if (json != null) {
            qrShareData = data;
            Message msg = mainHandler.obtainMessage(17);
            msg.obj = json;
            mainHandler.sendMessage(msg);
        }
    }

    /**
     * 刷新购物车数量
     */
    public void loadCartCount() {
        // The UI refresh is posted to the main thread while the count request runs;
        // CartCountCallback receives the new count.
        runOnUiThread(new RefreshRunnable(this));
        CartController ctrl = CartController.getInstance(AppContext.baseContext);
        ctrl.getCartCount(new CartCountCallback(this));
    }

    /**
     * The icon flies right by screen width minus its x minus 40 dp, and down by the badge's y
     * minus its y. Example: width 1080 px, icon x 200, 40 dp = 120 px gives 760 px. Only the hide
     * animation is started here; FadeOutAnimationListener is given the fly animation.
     */
    final void animateCartToTitle() {
        int[] xy = new int[2];
        int[] titleCartXy = new int[2];

        cartCountView.getLocationOnScreen(titleCartXy);
        cartIcon.getLocationOnScreen(xy);

        final TranslateAnimation flyAnimation = new TranslateAnimation(0, AppContext.getScreenWidth() - xy[0] - ScreenUtils.dpToPx(40), 0, titleCartXy[1] - xy[1]);
        flyAnimation.setDuration(600L);

        Animation hideAnimation = AnimationUtils.loadAnimation(this, 2130968587);
        hideAnimation.setAnimationListener(new FadeOutAnimationListener(this, flyAnimation));

        Animation showAnimation = AnimationUtils.loadAnimation(this, 2130968586);
        showAnimation.setAnimationListener(new CartFlyListener(this));

        flyAnimation.setAnimationListener(new HideViewAnimationListener(this));
        cartIcon.startAnimation(hideAnimation);
    }

    public void setPageShareData(String data) {
        JSONObject json = JsonUtils.parseObject(data);
        if (json != null) {
            // Same pattern as the other setters: invalid JSON is ignored, otherwise shareData and
            // platform are set and message 15 carries the object.
            platform = json.optInt("platform");
            this.shareData = data;
            Message msg = mainHandler.obtainMessage(15);
            msg.obj = json;
            mainHandler.sendMessage(msg);
        }
    }

    public void setSuitShareData(String data) {
        JSONObject json = JsonUtils.parseObject(data);
        if (json != null) {
            // Suit data goes out as message 13, which shareSuit later reads back through
            // shareData.
            platform = json.optInt("platform");
            this.shareData = data;
            Message msg = mainHandler.obtainMessage(13);
            msg.obj = json;
            mainHandler.sendMessage(msg);
        }
    }

    public void setGoodsShareData(String data) {
        JSONObject json = JsonUtils.parseObject(data);
        if (json != null) {
            // Goods data goes out as message 14, which shareGoods later reads back through
            // shareData.
            platform = json.optInt("platform");
            this.shareData = data;
            Message msg = mainHandler.obtainMessage(14);
            msg.obj = json;
            mainHandler.sendMessage(msg);
        }
    }

    /**
     * 默认页面
     */
    public static void start(Context context, String url) {
        // Opens the URL in goods-detail mode with a fixed title and need-finish flag, without
        // waiting for a result.
        start(context, url, -1);
    }

    public static void start(Context context, String url, int requestCode) {
        Intent intent = new Intent(context, CyzsWebActivity.class);
        intent.putExtra("cyzs_web_url", url);
        intent.putExtra("extra_is_goods_detail", true);
        intent.putExtra("extra_title", "手机淘宝");
        intent.putExtra("extra_need_finish", true);

        // -1 means a plain start; other codes start for a result only when the context is a
        // BaseActivity, and other contexts start nothing.
        if (requestCode == -1) {
            context.startActivity(intent);
        } else {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startActivityForResult(intent, requestCode);
            }
        }
    }

    public static void startNoBack(Context context, String url) {
        // Resolves to the boolean, boolean overload: no title, back-to-news-list off,
        // display-title off.
        start(context, url, false, false);
    }

    public static void start(Context context, String url, boolean displayNews) {
        start(context, url, null, displayNews, false);
    }

    public static void start(Context context, String url, boolean displayNews, boolean showTitleBar) {
        start(context, url, null, displayNews, showTitleBar);
    }

    public static void start(Context context, String url, String title) {
        start(context, url, title, false, false);
    }

    public static void startHelp(Context context, String url) {
        // Help mode hides the share button for this page and for every title-bar update after it.
        Intent intent = new Intent(context, CyzsWebActivity.class);
        intent.putExtra("cyzs_web_url", url);
        intent.putExtra("extra_ishelpweb", true);
        context.startActivity(intent);
    }


    public static void start(Context context, String url, String title, boolean displayNews, boolean showTitleBar) {
        // The display-title flag hides the share button in handleIntent; a null title leaves the
        // layout's title text as it is.
        Intent intent = new Intent(context, CyzsWebActivity.class);
        intent.putExtra("cyzs_web_url", url);
        intent.putExtra("extra_title", title);
        intent.putExtra("cyzs_back_news_list", displayNews);
        intent.putExtra("cyzs_display_title", showTitleBar);
        context.startActivity(intent);
    }

    public static void finishInstance() {
        // Finishes the last created instance if one is alive; with none, nothing happens.
        Activity activity = getInstance();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 把图片直接上传到七牛
     */
    private void uploadImage(String path, JsonResponseHandler handler) {
        // Reads the file size, then closes the stream before uploading. Size zero or an IO error
        // reports "file.available"; a missing file reports "file not found"; an empty key or token
        // reports a failure. Otherwise key, token and file are posted asynchronously to the
        // handler.
        try {
            QiNiuController qiNiuController = new QiNiuController(this);

            QiNiuUploadImgController uploadController = new QiNiuUploadImgController(this);

            FileInputStream it_fis = new FileInputStream(path);

            //上传文件的大小
            int fileSize = 0;
            try {
                fileSize = it_fis.available();
            } catch (IOException e) {
                e.printStackTrace();
                handler.onMessage("file.available");
                return;

            } finally {
                // Closed in finally, so the stream is released on both the success and the error
                // path.
                ImageUtils.closeQuietly(it_fis);
            }

            if (fileSize == 0) {
                handler.onMessage("file.available");
                return;
            }

            uploadedImageUrl = uploadController.getShareImagePath(path, fileSize);

            String qiniuBaseUrl = uploadController.getUploadToken();

            LogUtil.debug("QiNiuController file size = " + fileSize);
            if (TextUtils.isEmpty(uploadedImageUrl) || TextUtils.isEmpty(qiniuBaseUrl)) {
                handler.onFailure(new Exception("upload token empty"), "upload token empty");
                return;
            }
            RequestParams params = new RequestParams();

            params.put("key", uploadedImageUrl);
            params.put("token", qiniuBaseUrl);
            params.put("file", new File(path));
            qiNiuController.postAsync(params, handler);
        } catch (FileNotFoundException e) {
            handler.onMessage("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }
    }

    private void runBarcodeTask(String barcode) {
        // The barcode is looked up on the thread pool, not on the main thread.
        AppContext.threadPoolExecutor.execute(new BarcodeCallbackRunnable(this, barcode));
    }

    final void setPendingData(String data) {
        // Stored only when valid JSON; message 18 carries no object, so the handler must read
        // pendingData.
        JSONObject temData = JsonUtils.parseObject(data);
        if (temData != null) {
            this.pendingData = data;
            Message msg = mainHandler.obtainMessage(18);

            mainHandler.sendMessage(msg);
        }
    }

    final void setHidden(String data) {
        // "hidden" 0, or a missing key (optInt gives 0), shows the nav bar; any other number hides
        // it. The resize is posted so it runs after the visibility change is laid out.
        JSONObject json = JsonUtils.parseObject(data);
        if (json == null) {
            return;
        }
        if (json.optInt("hidden") == 0) {
            navBar.setVisibility(View.VISIBLE);
        } else {
            navBar.setVisibility(View.GONE);
        }

        webView.post(new ResizeWebViewRunnable(this));
    }

    final void setCallbackData(String data) {
        // Unlike the other setters, the text is stored without checking that it is JSON before
        // message 19 is sent.
        this.callbackData = data;
        Message msg = mainHandler.obtainMessage(19);
        mainHandler.sendMessage(msg);
    }

    final void startLocation() {
        // A new LocationHelper is created on each call; LocationUpdateListener gets the location
        // updates.
        LocationHelper locationHelper = new LocationHelper();
        locationHelper.setCallback(new LocationUpdateListener(this));
        locationHelper.start(this);
    }

    void requestCity(Location location) {
        // Resolving the city from a location runs on the thread pool.
        AppContext.threadPoolExecutor.execute(new GetLocationCallback(this, location));
    }

    final void refreshUserInfo() {
        // Asks the shared user-info manager to reload the current user.
        AppContext.getUserInfoManager().refresh();
    }

    @Override
    protected int getPageType() {
        return 3;
    }

    @Override
    protected String getPageTypeId() {
        // Reports the start URL without session and user id, so page statistics do not carry them.
        return UrlUtils.removeSessionAndUserId(url);
    }

    @Override
    protected String getPageUrlPath() {
        return "webviewlink";
    }

}
