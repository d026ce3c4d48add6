/*
 * Fills an about screen with the app version, service phone number and website, and lets the user
 * dial or copy the phone number, copy the website or start a version check. The view fields are
 * assigned by the subclass AboutActivity_ before it calls reportPageDuration and then
 * ensureDelegate, so every method here assumes those views already exist. Two hidden gestures sit
 * on top of this: a triple tap that shows build details, and a debug-only download of a test
 * package chosen by the install channel.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.manager.CacheCleaner;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.ChannelUtil;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class AboutActivity extends BaseActivity {

    TextView contactNumber;

    TextView enterUrl;

    TextView checkVersionView;

    TextView versionText;

    View contactLayout;

    AppController controller;
    String phoneNumber;
    String websiteUrl;

    /**
     * Timestamps of the last three taps, oldest at index 0; zero until three taps have happened.
     */
    long[] clickTimes = new long[3];

    /**
     * Needs versionText, contactNumber, contactLayout and enterUrl to be bound. With no service
     * phone the whole contact row is hidden, and dialPhone and copyPhone then do nothing because
     * phoneNumber is empty.
     */
    void ensureDelegate() {
        versionText.setText(resources.getString(R.string.current_version,
                AppContext.versionName));
        phoneNumber = AppContext.servicePhone;
        websiteUrl = AppConfig.websiteUrl;
        if (!TextUtils.isEmpty(phoneNumber)) {
            contactNumber.setText(phoneNumber);
        } else {
            contactLayout.setVisibility(View.GONE);
        }
        enterUrl.setText(websiteUrl);
    }

    /**
     * Creates a fresh controller and asks it for app info; the answer arrives in
     * AboutInfoCallback, which holds this activity.
     */
    void reportPageDuration() {
        controller = new AppController(this);
        controller.requestAppInfo(new AboutInfoCallback(this));
    }

    void checkUpdate() {
        CacheCleaner.getInstance().checkVersion(this, true);
    }

    void dialPhone() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNumber));
            // NEW_TASK lets the dialer open as its own task rather than inside this activity's
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    void copyPhone() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            BundleUtils.copyText(phoneNumber);
            ImageLoadUtils.showToastDuration("号码已复制", 0);
        }
    }

    void copyWebsite() {
        if (!TextUtils.isEmpty(websiteUrl)) {
            BundleUtils.copyText(websiteUrl);
            ImageLoadUtils.showToastDuration("网址已复制", 0);
        }
    }

    // Debug builds only: downloads the test package that matches the channel
    void downloadTestApk() {
        if (LogUtil.debugEnabled) {
            // The channel is read again for each comparison, and a channel matching none of the
            // three names downloads nothing.
            if ("apitest".equals(ChannelUtil.getChannel())) {
                CYZSService.startDownload(AppContext.instance,
                        "http://downloads.example/app-test.apk",
                        "apitest", true);
            } else if ("outertest".equals(ChannelUtil.getChannel())) {
                CYZSService.startDownload(AppContext.instance,
                        "http://downloads.example/app-outer.apk",
                        "outertest", true);
            } else if ("cyzs".equals(ChannelUtil.getChannel())) {
                CYZSService.startDownload(AppContext.instance,
                        "http://downloads.example/app-releaseLog.apk",
                        "releaseLog", true);
            }
        }
    }

    // Shows build details after three taps within 500 ms
    void recordClick() {
        // Shifts the window left by one so the oldest tap falls out and the newest slot can be
        // written.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Taps at 1000, 1200 and 1400 ms leave [1000, 1200, 1400]; at 1400 the limit is 900 and
        // 1000 >= 900, so the toast shows. A first tap at 1000 followed by one at 1600 fails.
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 500) {
            ImageLoadUtils.showToast(
                    AppContext.buildInfo + " " + ChannelUtil.getChannel() + " "
                            + AppContext.versionCode);
        }
    }

    @Override
    public void onPageDestroy() {
        // Setting resource 0 clears both icon images when the page is destroyed.
        ImageView imgView = (ImageView) findViewById(R.id.icon);
        imgView.setImageResource(0);
        imgView = (ImageView) findViewById(R.id.about_icon);
        imgView.setImageResource(0);
    }

}
