/*
 * Builds the settings hub. initViews finds the rows, sets the phone-binding text, attaches one
 * click listener per row and starts a CacheSizeThread given this activity. Each onResume
 * re-applies the account rows and the new-version dot from AppContext. onDestroy undoes the
 * receiver and EventBus registrations made in onCreate and drops pending handler messages.
 * Listener classes call back into package-visible members such as openAbout, openBindPhone and
 * clearCache.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.event.BindPhoneEvent;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.common.util.IntentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings hub showing account rows, cache size and the new-version dot. It refreshes the
 * phone-binding text on BindPhoneEvent and resets the cache size when the "cyzs_clear_cache" local
 * broadcast arrives.
 */
public class MyCommonSettingsActivity extends BaseActivity {
    private View accountSecurityRow;
    private View bindPhoneRow;
    private View aboutRow;
    private View feedbackRow;
    private View accountRow;
    private View newVersionDot;
    private Button logoutButton;
    private TextView phoneStatusText;

    /**
     * Package-visible so CacheClearedReceiver can reset it to "0.00B" after a clear.
     */
    TextView cacheSizeText;
    /**
     * Created along with the instance, before onCreate runs. onDestroy removes every pending
     * callback and message so none reaches the destroyed activity.
     */
    Handler mainHandler = new CacheSizeHandler(this);
    /**
     * A single instance is kept so that onDestroy unregisters the same receiver that onCreate
     * registered.
     */
    private BroadcastReceiver cacheReceiver = new CacheClearedReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_common_setting);

        initViews();
        // The receiver is registered with the local broadcast manager, so only broadcasts sent
        // through that manager reach it.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(cacheReceiver, new IntentFilter("cyzs_clear_cache"));
        // This registration lets onEventMainThread receive BindPhoneEvent. It is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so login state or a version flag changed elsewhere
        // shows without recreating the activity.
        refreshViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(cacheReceiver);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    private void refreshViews() {
        updateViews();
    }

    /**
     * Delivered on the main thread, so updateBindStatus can set the text view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindPhoneEvent e) {
        updateBindStatus();
    }

    private void updateViews() {
        // Anonymous users see neither the account row nor the logout button. If the user logs in
        // later, both appear on the next onResume.
        if (AppContext.isAnoymouseUser()) {
            accountRow.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        } else {
            accountRow.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.VISIBLE);
        }
        newVersionDot.setVisibility(!AppContext.hasNewVersion ? View.GONE : View.VISIBLE);
    }

    private void initViews() {
        accountRow = findViewById(R.id.account);
        newVersionDot = findViewById(R.id.updateRedCircle);
        aboutRow = findViewById(R.id.updateAPKView);
        feedbackRow = findViewById(R.id.feedbackView);
        logoutButton = (Button) findViewById(R.id.loginOutBtn);

        cacheSizeText = (TextView) findViewById(R.id.cacheSize);
        bindPhoneRow = findViewById(R.id.layout_binding_phone_number);
        accountSecurityRow = findViewById(R.id.layout_infoCheck);
        phoneStatusText = (TextView) findViewById(R.id.text_binding_phone_number);

        View cacheClearRow = findViewById(R.id.clearCacheView);
        // The account-security row is hidden only here and is never shown again by this activity,
        // unlike the rows that updateViews toggles.
        if (AppContext.isAnoymouseUser()) {
            accountSecurityRow.setVisibility(View.GONE);
        }

        // Needs phoneStatusText, so it must run after the lookups above.
        updateBindStatus();

        bindClicks();

        cacheClearRow.setOnClickListener(new ClearCacheClickListener(this));
        findViewById(R.id.shareAPKView).setOnClickListener(new ShareClickListener(this));
        feedbackRow.setOnClickListener(new NotifyPageClickListener(this));

        // Started once per onCreate. onResume does not measure the cache size again.
        new CacheSizeThread(this).start();
    }

    private void updateBindStatus() {
        // When getUser() returns null, nothing changes and the text keeps whatever it showed
        // before.
        if (AppContext.getUser() != null) {
            // "已绑定" is shown only when hadPhoneNumber is true and phoneNumber or userMobile is
            // non-empty. Otherwise the text is newGiftModel.content, or empty when newGiftModel is
            // null.
            if (AppContext.user.hadPhoneNumber
                    && (!TextUtils.isEmpty(AppContext.user.phoneNumber) || !TextUtils
                    .isEmpty(AppContext.user.userMobile))) {
                phoneStatusText.setText("已绑定");
            } else {
                phoneStatusText.setText(AppContext.newGiftModel == null ? "" : AppContext.newGiftModel.content);
            }
        }
    }

    private void bindClicks() {
        accountSecurityRow.setOnClickListener(new UserInfoClickListener(this));
        accountRow.setOnClickListener(new ModPwdClickListener(this));
        bindPhoneRow.setOnClickListener(new PhoneBindClickListener(this));
        findViewById(R.id.versionIntroductiontLay).setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.authMessageLay).setOnClickListener(new AuthSettingClickListener(this));
        bindAboutClick();
    }

    private void bindAboutClick() {
        // The listener runs the update check when a new version is flagged and Wi-Fi is connected.
        // Otherwise it calls openAbout.
        aboutRow.setOnClickListener(new UpdateCheckClickListener(this));
    }

    /**
     * Reached from UpdateCheckClickListener whenever it does not run the update check.
     */
    final void openAbout() {
        Intent about = new Intent(this, AboutActivity.class);
        startActivity(about);
    }

    public void clearCache() {
        CYZSService.startCacheClear(this);
    }

    final void openBindPhone() {
        // Passes the key array {"goMianActivty"} with the value array {"SysSettingPage"}.
        // PhoneBindedActivity passes "BindedPhone" under the same key.
        IntentUtils.startActivity(this, BindPhoneActivity.class,
                new String[]{"goMianActivty"}, new String[]{"SysSettingPage"});
    }
}
