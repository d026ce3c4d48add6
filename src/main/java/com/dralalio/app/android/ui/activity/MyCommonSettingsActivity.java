/*
 * A settings screen that hides account-only rows for guests, flags a new version and routes each
 * row's click to its own listener object. A cache-clear broadcast receiver is registered on the
 * application context in onCreate and unregistered in onDestroy, which also drops the handler's
 * pending messages. Visibility is recomputed on every onResume, so changes to login state or the
 * version flag show when the user comes back.
 */
package com.dralalio.app.android.ui.activity;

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
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.util.AppContextHolder;

public class MyCommonSettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_common_settings);

        initViews();
        // Field initializers such as cacheClearReceiver run at construction, before onCreate, so
        // the receiver is not null here even though it is declared below. It is registered on the
        // application context, so the matching unregister in onDestroy keeps it from outliving
        // this activity.
        AppContextHolder.getContext().registerReceiver(cacheClearReceiver, new IntentFilter("cyzs_clear_cache"));
    }

    private BroadcastReceiver cacheClearReceiver = new CacheClearReceiver(this);

    @Override
    public void onResume() {
        super.onResume();
        reportPageDuration();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContextHolder.getContext().unregisterReceiver(cacheClearReceiver);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void reportPageDuration(){
        updateVisibility();
    }

    private void updateVisibility() {
        // Guests see neither the password row nor the exit button.
        if (AppContext.isGuest()) {
            modifyPasswordLay.setVisibility(View.GONE);
            exitAppButton.setVisibility(View.GONE);
        } else {
            modifyPasswordLay.setVisibility(View.VISIBLE);
            exitAppButton.setVisibility(View.VISIBLE);
        }
        newVersionTip.setVisibility(AppContext.hasNewVersion ? View.VISIBLE : View.GONE);
    }

    private View modifyPasswordLay;

    private View newVersionTip;

    private View aboutLay;

    private View phoneBindLay;

    private Button exitAppButton;

    TextView cacheSizeText;

    private void initViews() {
        modifyPasswordLay = findViewById(R.id.modify_password_lay);
        newVersionTip = findViewById(R.id.newVersionTip);
        aboutLay = findViewById(R.id.about_lay);
        exitAppButton = (Button)findViewById(R.id.exit_app_btn);
        cacheSizeText = (TextView)findViewById(R.id.cache_size_tv);
        phoneBindLay = findViewById(R.id.phoneBind_lay);

        View clearCacheLay = findViewById(R.id.clear_cache_lay);

        // The phone-bind row is hidden when no user is loaded or the user has no mobile number;
        // updateVisibility does not show it again.
        if (AppContext.user == null || TextUtils.isEmpty(AppContext.user.userMobile)){
            phoneBindLay.setVisibility(View.GONE);
        }

        bindListeners();
        clearCacheLay.setOnClickListener(new ClearCacheListener(this));

        View shareLay = findViewById(R.id.share_lay);
        shareLay.setOnClickListener(new ShareClickListener3(this));
        // A new version-check thread starts on every onCreate, including after recreation.
        new VersionCheckThread(this).start();
    }

    private void bindListeners() {
        modifyPasswordLay.setOnClickListener(new ModifyPasswordListener(this));
        phoneBindLay.setOnClickListener(new PhoneBindListener(this));
        findViewById(R.id.message_setting_lay).setOnClickListener(new MessageSettingListener(this));
        findViewById(R.id.oauth_lay).setOnClickListener(new OauthListener(this));
        bindAboutListener();
    }

    /**
     * Created along with the activity; its queued callbacks and messages are removed in onDestroy.
     */
    Handler handler = new SettingsHandler(this);

    private void bindAboutListener() {
        aboutLay.setOnClickListener(new AboutListener(this));
    }

    final void openAbout(){
        Intent intent = new Intent(this, AboutActivity_.class);
        startActivity(intent);
    }

    public void ensureDelegate() {
        CYZSService.start(this);
    }

}
