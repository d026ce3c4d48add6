/*
 * Lets the user pick the API server from radio options or a custom host, and shows the URLs now in
 * use. saveInfo stores the choice as three custom URLs. If the resolved base URL has changed, it
 * rebuilds every derived URL in AppSettings and clears the stored user id and session. It then
 * resets RequestManager and the user. If anonymous registration has not called back yet, it shows
 * a loading view and polls with RegisterCheckRunnable.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.AppConfig;

public class SetServerAddressActivity extends BaseActivity {

    private RadioGroup serverGroup;
    private EditText customHostInput;
    TextView serverUrlText;
    TextView imageUrlText;
    private CheckBox pasteTipCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_server_address_layout);

        serverGroup = (RadioGroup) findViewById(R.id.server_group);
        customHostInput = (EditText) findViewById(R.id.custom_host);
        serverUrlText = (TextView) findViewById(R.id.local_server_url);
        imageUrlText = (TextView) findViewById(R.id.local_image_url);
        pasteTipCheckBox = (AppCompatCheckBox) findViewById(R.id.content_paste_tip_until_install);
        serverUrlText.setText(AppSettings.apiBaseUrl);
        // The second label shows backupApiBaseUrl, which saveInfo sets from
        // AppConfig.getApiImgUrl().
        imageUrlText.setText(AppSettings.backupApiBaseUrl);
        serverGroup.setOnCheckedChangeListener(new ServerRadioListener(this));
        // The checkbox starts ticked only if "isShowPasteTip" was stored as true. A missing value
        // counts as false.
        if (AppSettings.getInstance().getBooleanWithDefault("isShowPasteTip", false)){
            pasteTipCheckBox.setChecked(true);
        }
    }

    public void saveInfo(View v) {
        // Public with a single View argument, so the layout can bind it as a click handler. The
        // view is then used to post the registration check.
        AppSettings.getInstance().putBoolean("isShowPasteTip", pasteTipCheckBox.isChecked());

        // The base URL is read before the new custom URLs are stored, so the comparison below
        // shows whether AppConfig now resolves to a different server.
        AppConfig.loaded = false;
        String tempUrl = AppSettings.apiBaseUrl;
        AppSettings.getInstance().putString("customServerUrl", getServerUrl());
        AppSettings.getInstance().putString("customSSLServerUrl", getSslServerUrl());
        AppSettings.getInstance().putString("customServerImageUrl", getImageServerUrl());
        if (!tempUrl.equals(AppConfig.getApiBaseUrl())) {
            AppSettings.apiBaseUrl = AppConfig.getApiBaseUrl();
            AppSettings.backupApiBaseUrl = AppConfig.getApiImgUrl();
            AppSettings.backupHostUrl = AppConfig.getApiHttpsUrl();
            AppSettings.apiUrl = AppSettings.apiBaseUrl + "api.php";
            AppSettings.backupApiUrl = AppSettings.backupHostUrl + "api.php";
            AppSettings.backupShoppingUrl = AppSettings.backupHostUrl + "shopping.php";
            AppSettings.shoppingUrl = AppSettings.apiBaseUrl + "shopping.php";
            // Switching servers clears the stored user id and session, because they belong to the
            // old server.
            AppSettings.getInstance().putString("current_user_id", "");
            AppSettings.getInstance().putString("current_session", "");
        }
        // These three steps run on every save, even when the server did not change.
        AppContext.instance.isShouldRegister.set(true);
        RequestManager.resetInstance();
        AppContext.instance.initUser();
        if (!AppContext.instance.isRegisterAnonyCallbacked.get()) {
            showLoading();
            // Runs only while isRegisterAnonyCallbacked is still false.
            restartAfterDelay(v);
        }
    }

    final void restartAfterDelay(View v) {
        // Nothing is posted when v is null or the activity is finishing.
        if (v != null && !isFinishing()) {
            // RegisterCheckRunnable is given the same view, so it can post itself again 100 ms
            // later.
            v.postDelayed(new RegisterCheckRunnable(this, v), 100L);
        }
    }

    public String getServerUrl() {
        String result = "";
        // When no button is checked, getCheckedRadioButtonId() returns -1, no case matches, and
        // the result stays "". The production choice also gives "".
        switch (serverGroup.getCheckedRadioButtonId()) {
            case R.id.server_product:
                result = "";
                break;
            case R.id.server_test:
                result = "http://apitest.server.example/";
                break;
            case R.id.server_outertest:
                result = "http://outertest.server.example/";
                break;
            case R.id.server_custom:
                result = "http://" + customHostInput.getText().toString() + "/";
                break;
            case R.id.server_1:
                result = "http://api.server.example/";
                break;
        }
        return result;
    }

    public String getSslServerUrl() {
        String result = "";
        // Same choices as getServerUrl, but over https. The custom host is wrapped in the same
        // way.
        switch (serverGroup.getCheckedRadioButtonId()) {
            case R.id.server_product:
                result = "";
                break;
            case R.id.server_test:
                result = "https://apitest.server.example/";
                break;
            case R.id.server_outertest:
                result = "https://outertest.server.example/";
                break;
            case R.id.server_custom:
                result = "https://" + customHostInput.getText().toString() + "/";
                break;
            case R.id.server_1:
                result = "https://api.server.example/";
                break;
        }
        return result;
    }

    public String getImageServerUrl() {
        String result = "";
        // The custom choice sends image requests to the same host as the API. Two of the fixed
        // choices, outertest and server_1, share one image host.
        switch (serverGroup.getCheckedRadioButtonId()) {
            case R.id.server_product:
                result = "";
                break;
            case R.id.server_test:
                result = "http://test.image.server.example/";
                break;
            case R.id.server_outertest:
                result = "http://image.server.example/";
                break;
            case R.id.server_custom:
                result = "http://" + customHostInput.getText().toString() + "/";
                break;
            case R.id.server_1:
                result = "http://image.server.example/";
                break;
        }
        return result;
    }
}
