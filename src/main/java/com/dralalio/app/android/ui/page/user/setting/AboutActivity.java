/*
 * Shows the app's about page: version text, the support phone and business help URL from app-wide
 * settings, and a server request for more app info. onCreate runs findViews, bindListeners,
 * showAppInfo and requestAppInfo in that order, so every view field is set before listeners are
 * attached or text is written. Each listener and callback object receives this activity, and the
 * package-visible helper methods are what they can reach. showAppInfo caches phone and website in
 * fields, and the later dial and copy actions read them from there.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.update.UpdateManager;
import com.dralalio.app.android.utils.AppConfig;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;

public class AboutActivity extends BaseActivity {
    LinearLayout contentLayout;
    String phone;
    TextView phoneView;
    View phoneRow;
    String website;
    TextView websiteView;
    TextView versionView;
    AppController appController;
    TextView feedbackView;
    CYZSDraweeView logoView;
    CYZSImage image;
    /**
     * Sliding window of the last three logo tap times in uptime milliseconds, oldest first. It
     * starts as zeros.
     */
    long[] clickTimes = new long[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        findViews();
        bindListeners();
        showAppInfo();
        requestAppInfo();
    }

    private void findViews() {
        versionView = (TextView) findViewById(R.id.version);
        phoneView = (TextView) findViewById(R.id.contact_phone);
        websiteView = (TextView) findViewById(R.id.contact_website);
        phoneRow = findViewById(R.id.phone_row);
        feedbackView = (TextView) findViewById(R.id.feedback);
        contentLayout = (LinearLayout) findViewById(R.id.service_info_layout);
        logoView = (CYZSDraweeView) findViewById(R.id.service_logo);
    }

    private void bindListeners() {
        feedbackView.setOnClickListener(new AboutClickListener(this));
        phoneRow.setOnClickListener(new DialPhoneClickListener(this));
        phoneRow.setOnLongClickListener(new AboutLongClickListener(this));
        versionView.setOnClickListener(new AboutActivityClickListener(this));
        findViewById(R.id.company).setOnLongClickListener(new AboutActivityLongClickListener(this));
        findViewById(R.id.logo).setOnClickListener(new AboutActivityViewClickHandler(this));
    }

    void showAppInfo() {
        versionView.setText(resources.getString(R.string.app_version_format, AppContext.version));
        phone = AppContext.supportPhone;
        website = AppSettings.businessHelpUrl;
        // An empty or null phone hides the whole row, so neither the dial click nor the long-press
        // copy on that row can fire.
        if (!TextUtils.isEmpty(phone)) {
            phoneView.setText(phone);
        } else {
            phoneRow.setVisibility(View.GONE);
        }
        // The website text is set even when empty; copyWebsite does its own empty check.
        websiteView.setText(website);
    }

    void requestAppInfo() {
        // The controller is kept in a field for the life of the activity, and the result is
        // handled by AboutActivityInfoCallback.
        appController = new AppController(this);
        appController.getAppInfo(new AboutActivityInfoCallback(this));
    }

    void checkUpdate() {
        UpdateManager.getInstance().checkUpdate(this, true);
    }

    void dialPhone() {
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    void copyPhone() {
        if (!TextUtils.isEmpty(phone)) {
            // The application context is used for the clipboard, and the toast confirms the copy
            // only when a number was there to copy.
            AndroidUtils.copyToClipboard(AppContext.baseContext, phone);
            ImageLoadUtils.showToastDuration("号码已复制", Toast.LENGTH_SHORT);
        }
    }

    void copyWebsite() {
        if (!TextUtils.isEmpty(website)) {
            AndroidUtils.copyToClipboard(AppContext.baseContext, website);
            ImageLoadUtils.showToastDuration("网址已复制", Toast.LENGTH_SHORT);
        }
    }

    // Debug builds only: downloads the apk that matches the current environment
    void downloadTestApk() {
        // A non-debug build, or any environment other than the three checked below, does nothing.
        if (LogUtil.debugEnabled) {
            if ("apitest".equals(AppConfig.getEnv())) {
                CYZSService.startApkDownload(AppContext.baseContext, "http://apk.example/app-test.apk", "apitest", true);
            } else if ("outertest".equals(AppConfig.getEnv())) {
                CYZSService.startApkDownload(AppContext.baseContext, "http://apk.example/app-outer.apk", "outertest", true);
            } else if ("cyzs".equals(AppConfig.getEnv())) {
                CYZSService.startApkDownload(AppContext.baseContext, "http://apk.example/app-releaseLog.apk", "releaseLog", true);
            }
        }
    }

    // Three taps within 500 ms show the build info
    void onLogoTap() {
        // The copy drops the oldest time and shifts the other two left, then the new tap fills the
        // last slot. Example: taps at 1000, 1200 and 1400 ms give [1000, 1200, 1400], and at 1400
        // the check 1000 >= 900 passes. A fourth tap at 2000 gives [1200, 1400, 2000], and 1200 >=
        // 1500 fails.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 500) {
            ImageLoadUtils.showToast(AppContext.channel + " " + AppConfig.getEnv() + " " + AppContext.versionCode);
        }
    }

    /**
     * Resource id 0 leaves both ImageViews without a drawable before the activity is torn down.
     */
    @Override
    public void onPreDestroy() {
        ((ImageView) findViewById(R.id.logo)).setImageResource(0);
        ((ImageView) findViewById(R.id.company_logo)).setImageResource(0);
    }
}
