/*
 * Dispatches numbered messages for a CyzsWebActivity. Each case reads inputs that other code left
 * in the activity's fields and then does the WebView and UI work. The weak reference lets a closed
 * screen be collected while messages are still queued. Scroll restore spans three codes in order:
 * code 2 flags a reload of lastUrl, code 1 turns the flag into code 4, and code 4 scrolls.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.activity.SingleImageChooser;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;
import com.dralalio.app.android.ui.page.code.scanner.CodeScannerActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.app.android.widget.ObservableWebView;
import com.dralalio.common.util.AndroidUtils;

import java.lang.ref.WeakReference;

class WebActivityHandler extends Handler {

    private final WeakReference<CyzsWebActivity> activityRef;

    WebActivityHandler(CyzsWebActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final CyzsWebActivity activity = activityRef.get();
        // Drops the message once the activity has been collected or the thread is interrupted.
        if (activity == null || Thread.currentThread().isInterrupted()) {
            return;
        }

        switch (msg.what) {
            case 1: {
                // Discards other queued code-1 messages, so only this finish pass runs.
                removeMessages(1);
                String hostUrl = msg.obj != null ? msg.obj.toString() : "";
                if (!TextUtils.isEmpty(hostUrl)) {
                    LogUtil.debug("webview url hostcontainAMTaobao MSG_DISMISS_PROGRESS url = "
                            + hostUrl + ", needClearHistory = " + activity.needReload);
                    // needReload clears the back history once, on the first finished page that
                    // passes the UrlUtils mobile-URL check, and then resets.
                    if (activity.needReload && UrlUtils.isTaobaoMobileUrl(hostUrl)) {
                        activity.webView.clearHistory();
                        activity.needReload = false;
                    }

                    // scrollPending is static, so every instance shares it; it is consumed here,
                    // and the scroll runs 30 ms later as code 4.
                    if (CyzsWebActivity.scrollPending) {
                        CyzsWebActivity.scrollPending = false;
                        sendEmptyMessageDelayed(4, 30);
                    }
                }
                activity.hideLoadingDelayed();
                activity.printPage();
                AndroidUtils.evaluateJs(activity.webView, "javascript:cyzs.webview.init()");
                break;
            }
            case 2: {
                String url = msg.obj != null ? msg.obj.toString() : "";
                LogUtil.debug("所有的webview的url: " + url);

                // reloading the same url restores the previous scroll position once it has loaded
                if (CyzsWebActivity.lastUrl != null && CyzsWebActivity.lastUrl.equals(url)) {
                    CyzsWebActivity.scrollPending = true;
                }

                // lastUrl stores the rewritten URL, so the equality test above compares each
                // incoming URL with that rewritten form.
                url = UrlUtils.replaceSessionAndUserId(url);

                CyzsWebActivity.lastUrl = url;
                activity.pageUrl = url;
                ObservableWebView v=activity.webView;
                if (!(v instanceof View))
                    v.loadUrl(url);
                else
                    VdsAgent.loadUrl((View) v, url);

                // Progress shows as soon as loading starts; a later code 1 calls
                // hideLoadingDelayed.
                activity.showProgress();
                break;
            }
            case 3: {
                // Snapshots the share target: the link from the WebView, the title from
                // pendingTitle, and the image extracted from lastLoadedUrl.
                activity.shareLink = activity.webView.getUrl();
                activity.shareTitle = activity.pendingTitle;
                activity.shareImage = UrlUtils.extractImageUrl(activity.lastLoadedUrl);

                // The default* copies keep this snapshot even after the share fields are
                // overwritten later.
                activity.defaultShareTitle = activity.shareTitle;
                activity.defaultShareLink = activity.shareLink;
                activity.defaultShareImage = activity.shareImage;
                break;
            }
            case 4: {
                LogUtil.debug("---> webview scroll " + CyzsWebActivity.lastScrollY);
                activity.webView.scrollTo(0, CyzsWebActivity.lastScrollY);
                break;
            }
            case 5: {
                // Rebuilds the title bar from the five nav fields, which must be set before this
                // code is posted.
                activity.updateTitleBar(activity.navTitle,
                        activity.navRightType, activity.navShareType,
                        activity.navBackType, activity.navTextType);
                break;
            }
            case 6: {
                // Shares to the stored platform and showType, then binds the dialog buttons for
                // code 6.
                activity.onShareAction(activity.platform, activity.showType);
                activity.bindDialogButtons(6);
                break;
            }
            case 7: {
                ShareUtils.shareClick(msg.arg1, 6, null);
                break;
            }
            case 8: {
                // Evaluates the javascript: string in obj; a missing or empty string is skipped.
                String js = msg.obj != null ? msg.obj.toString() : "";
                if (!TextUtils.isEmpty(js)) {
                    AndroidUtils.evaluateJs(activity.webView, js);
                }
                break;
            }
            case 9: {
                final String jsResult = activity.navAction;
                // navAction holds the page's last reply. Anything but exactly true, including an
                // empty value, opens dialog 8 and calls the page's share script.
                if (!"true".equals(jsResult)) {
                    activity.showDialog(8);
                    AndroidUtils.evaluateJs(activity.webView, "javascript:cyzs.webview.share()");
                }
                activity.navAction = "";
                break;
            }
            case 10: {
                final String jsResult = activity.navAction;
                // Opens the cart unless the reply was exactly true.
                if (!"true".equals(jsResult)) {
                    CYZSCartActivity.start(activity);
                }
                activity.navAction = "";
                break;
            }
            case 11: {
                final String jsResult = activity.navAction;
                // This test is inverted: only an exact false blocks handleBack, so an empty or
                // missing reply goes back.
                if (!"false".equals(jsResult)) {
                    activity.handleBack();
                }
                activity.navAction = "";
                break;
            }
            case 12: {
                AndroidUtils.evaluateJs(activity.webView, AppContext.getTaobaoJSUrl());
                break;
            }
            case 13: {
                // Codes 13 to 15 share a suit, goods or shop item to the stored platform and bind
                // the dialog buttons with their own code; code 16 shares an image without
                // rebinding.
                activity.shareSuit(activity.platform);
                activity.bindDialogButtons(13);
                break;
            }
            case 14: {
                activity.shareGoods(activity.platform);
                activity.bindDialogButtons(14);
                break;
            }
            case 15: {
                activity.shareShop(activity.platform);
                activity.bindDialogButtons(15);
                break;
            }
            case 16: {
                activity.shareImage(activity.platform);
                break;
            }
            case 17: {
                // Codes 17 to 19 start the image chooser, the code scanner and the location
                // lookup.
                SingleImageChooser.start(activity);
                break;
            }
            case 18: {
                CodeScannerActivity.start(activity);
                break;
            }
            case 19: {
                activity.startLocation();
                break;
            }
        }
    }
}
