package com.dralalio.app.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.page.captcha.CaptchaLay;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.login.AuthLogin;
import com.dralalio.app.android.ui.page.user.login.FindPassword;
import com.dralalio.app.android.ui.page.user.login.Register;
import com.dralalio.app.android.ui.page.user.setting.AuthSettingActivity;
import com.dralalio.app.android.ui.page.user.setting.BindPhoneActivity;
import com.dralalio.app.android.ui.page.user.setting.MySettingModPwdActivity;
import com.dralalio.app.android.ui.page.user.setting.PhoneBindedActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in (privacy consent, sign-in stand-ins, SMS code, password, forced log-out),
 * registering, finding and changing a password, binding a phone, unbinding a third party. The app keeps process-wide
 * singletons, so one app start per JVM: the jobs run one after another from the same main screen.
 */
public class AccountJobsTest extends AppTest {
    /** Ids the login screen's code holds as numbers (its account and phone forms). */
    private static final int ACCOUNT_INPUT = 0x7f100124, PASSWORD_INPUT = 0x7f100125, ACCOUNT_LOGIN = 0x7f100129,
            PHONE_INPUT = 0x7f100be5, PHONE_CODE_INPUT = 0x7f100be6, PHONE_SEND_CODE = 0x7f100be7, PHONE_LOGIN = 0x7f100be8,
            PHONE_CAPTCHA = 0x7f100222, LOGIN_TITLE = 0x7f100154, FIND_PASSWORD = 0x7f100126;

    private MainActivity main;

    @Test
    public void logInRegisterPasswordsAndPhone() throws Exception {
        main = startApp();
        assertTrue(AppContext.isAnoymouseUser());
        bindPhone();
        logInWithSmsCode();
        changePassword();
        Activity login = forcedLogOutBringsLoginBack();
        logInWithPassword(login);
        boundPhoneShows();
        unbindThirdParty();
        register();
        findPassword();
    }

    /** A cyzs://login link sent from outside, to the manifest's deep-link entry, opens a guest's login screen. */
    @Test
    public void outsideLinkToLoginOpensLoginScreen() throws Exception {
        main = startApp();
        assertTrue(AppContext.isAnoymouseUser());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cyzs://login"));
        ActivityInfo entry = main.getPackageManager().resolveActivity(link, 0).activityInfo;
        Activity browser = launch(link.setClassName(entry.packageName, entry.name));
        assertEquals(LoginRegistActivity.class, follow(browser).getClass());
    }

    /**
     * Past three code requests for a phone within the window, the server asks for the captcha
     * (7906); the phone form shows its four tiles; a wrong turn gets no code, the request with each
     * tile turned upright carries them and gets the code sent.
     */
    @Test
    public void smsCodeAsksForCaptchaAfterRepeatedRequests() throws Exception {
        main = startApp();
        String phone = "13900000011";
        for (int i = 0; i < 3; i++) {
            assertEquals(0, api("mobile.getValidateCode", "phoneNumber", phone, "type", "1").optInt("result"));
        }
        String earlier = server.validateCode(phone);
        Activity login = openFrom(main, "cyzs://login");
        CaptchaLay captcha = (CaptchaLay) login.findViewById(PHONE_CAPTCHA);
        assertEquals(View.GONE, captcha.getVisibility());

        ((EditText) login.findViewById(PHONE_INPUT)).setText(phone);
        login.findViewById(PHONE_SEND_CODE).performClick();
        settle(2000);
        assertEquals(View.VISIBLE, captcha.getVisibility());
        assertEquals(earlier, server.validateCode(phone));
        int[] tiles = {R.id.captcha_first_image_id, R.id.captcha_second_image_id, R.id.captcha_third_image_id,
                R.id.captcha_fourth_image_id};

        // A wrong turn is refused: no code, and a new captcha shows.
        int[] turns = server.captchaAnswer(phone);
        assertNotNull("a captcha was drawn for the phone", turns);
        for (int t = 0; t <= turns[0]; t++) {
            captcha.findViewById(tiles[0]).performClick();
        }
        login.findViewById(PHONE_SEND_CODE).performClick();
        settle(2000);
        assertEquals(View.VISIBLE, captcha.getVisibility());
        assertEquals(earlier, server.validateCode(phone));

        turns = server.captchaAnswer(phone);
        assertNotNull("a new captcha was drawn", turns);
        for (int i = 0; i < tiles.length; i++) {
            ImageView tile = (ImageView) captcha.findViewById(tiles[i]);
            assertNotNull("tile " + i + " shows its part of the picture", tile.getDrawable());
            for (int t = 0; t < turns[i]; t++) {
                tile.performClick();
            }
        }
        login.findViewById(PHONE_SEND_CODE).performClick();
        settle(1500);
        assertEquals(View.GONE, captcha.getVisibility());
        assertNotNull(server.validateCode(phone));
        assertFalse("a new code was sent", server.validateCode(phone).equals(earlier));
    }

    /** A captcha refreshed without a network shows its failure and is free for another refresh. */
    @Test
    public void captchaRefreshedOfflineShowsFailure() throws Exception {
        main = startApp();
        Activity login = openFrom(main, "cyzs://login");
        CaptchaLay captcha = (CaptchaLay) login.findViewById(PHONE_CAPTCHA);
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        captcha.refresh();
        settle(1000);
        assertFalse("the captcha still waits for its picture", captcha.isLoading());
        assertEquals(login.getString(R.string.captcha_load_failed), latestToast());
    }

    /** The signed-up user binds a phone with the SMS code the server sent. */
    private void bindPhone() throws Exception {
        BindPhoneActivity.start(main);
        Activity bind = follow(main);
        ((EditText) bind.findViewById(R.id.bind_phone)).setText("13900000009");
        bind.findViewById(R.id.bind_submit).performClick();
        settle(1000);
        String code = server.validateCode("13900000009");
        assertNotNull("a code was sent", code);
        ((EditText) bind.findViewById(R.id.sms_input)).setText(code);
        bind.findViewById(R.id.send_verify_code).performClick();
        settle(1500);
        assertEquals("绑定成功", latestToast());
        assertEquals("13900000009", api("user.getUserInfo").optJSONObject("data").optString("phoneNumber"));
    }

    /** A logged-in user changes the password; the old one no longer logs in. */
    private void changePassword() throws Exception {
        MySettingModPwdActivity.start(main, false, 0);
        Activity change = follow(main);
        ((EditText) change.findViewById(R.id.oldPwd)).setText("secret123");
        ((EditText) change.findViewById(R.id.newPwd)).setText("secret456");
        ((EditText) change.findViewById(R.id.confirmPwd)).setText("secret456");
        clickText(change, getString(R.string.confirm));
        settle(1500);
        assertEquals(0, login("alice", "secret456").optInt("result"));
        assertEquals(1, login("alice", "secret123").optInt("result"));
    }

    /** The bound-phone screen shows the phone of the logged-in account. */
    private void boundPhoneShows() throws Exception {
        main.startActivity(new Intent(main, PhoneBindedActivity.class));
        Activity bound = follow(main);
        assertTrue(shownTexts(bound).toString(), shownTexts(bound).contains("已绑定手机号：13800000001"));
    }

    /** The user's Weibo sign-in binding (the data's) is dropped after the confirm dialog. */
    private void unbindThirdParty() throws Exception {
        assertTrue(api("user.getUserInfo").optJSONObject("data").optJSONObject("oauthInfo").has("1"));
        main.startActivity(new Intent(main, AuthSettingActivity.class));
        Activity auth = follow(main);
        auth.findViewById(R.id.setting_auth_wechat).performClick();
        settle(300);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the unbind question shows", dialog);
        dialog.findViewById(R.id.positive).performClick();
        settle(2000);
        assertFalse(api("user.getUserInfo").optJSONObject("data").optJSONObject("oauthInfo").has("1"));
    }

    /** A new account by phone, SMS code and password. */
    private void register() throws Exception {
        Activity form = openFrom(main, "cyzs://register");
        assertTrue(form instanceof Register);
        ((EditText) form.findViewById(R.id.phone_input)).setText("13900000010");
        form.findViewById(R.id.lit_7f100c5d).performClick();
        settle(1000);
        ((EditText) form.findViewById(R.id.code_input)).setText("246810"); // the data's smsCodes names it, as a user types it
        ((EditText) form.findViewById(R.id.new_password_input)).setText("newpass1");
        clickText(form, getString(R.string.confirm));
        settle(2000);
        assertEquals(0, login("13900000010", "newpass1").optInt("result"));
        assertEquals("13900000010", api("user.getUserInfo").optJSONObject("data").optString("phoneNumber"));
    }

    /** A forgotten password is reset with the SMS code sent to the account's phone. */
    private void findPassword() throws Exception {
        main.startActivity(new Intent(main, FindPassword.class));
        Activity form = follow(main);
        ((EditText) form.findViewById(R.id.phone_input)).setText("13800000001");
        form.findViewById(R.id.get_code_button).performClick();
        settle(1000);
        ((EditText) form.findViewById(R.id.code_input)).setText("246810"); // the data's smsCodes names it, as a user types it
        ((EditText) form.findViewById(R.id.new_password_input)).setText("secret789");
        clickText(form, getString(R.string.confirm));
        settle(2000);
        assertEquals(0, login("alice", "secret789").optInt("result"));
    }

    /**
     * Privacy consent first; the QQ, Weibo and WeChat sign-in stand-ins fail and the app
     * shows it; then the SMS code the server sent logs in to the account of that phone.
     */
    private void logInWithSmsCode() throws Exception {
        Activity login = openFrom(main, "cyzs://login");
        assertTrue(login instanceof LoginRegistActivity);
        DialogFragment privacy = (DialogFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag("PrivacyPolicyDialog");
        assertNotNull("the privacy consent shows first", privacy);
        privacy.getDialog().findViewById(R.id.btn_agree).performClick();
        assertTrue(AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed", false));

        clickText(login, getString(R.string.la_login_wechat));
        settle(500);
        assertEquals("您没有安装微信~", latestToast());
        clickText(login, getString(R.string.la_login_sina));
        settle(500);
        assertEquals("您没有安装微博~", latestToast());
        clickText(login, getString(R.string.la_login_qq));
        Intent web = nextStarted(login, 3000);
        assertNotNull("QQ failing falls back to the web sign-in page", web);
        assertEquals(AuthLogin.class.getName(), web.getComponent().getClassName());

        ((EditText) login.findViewById(PHONE_INPUT)).setText("13800000001");
        login.findViewById(PHONE_SEND_CODE).performClick();
        settle(1000);
        String code = server.validateCode("13800000001");
        assertNotNull("a code was sent", code);
        ((EditText) login.findViewById(PHONE_CODE_INPUT)).setText(code);
        login.findViewById(PHONE_LOGIN).performClick();
        settle(2000);
        assertTrue(login.isFinishing());
        assertEquals("3", AppContext.userId);
        assertFalse(AppContext.isAnoymouseUser());
        assertEquals("3", AppSettings.getInstance().getString("current_user_id"));
        assertEquals(AppContext.session, AppSettings.getInstance().getString("current_session"));
        assertEquals("alice", api("user.getUserInfo").optJSONObject("data").optString("username"));
    }

    /** An empty field and a wrong password are refused; the right one logs in. */
    private void logInWithPassword(Activity login) throws Exception {
        // the password and find-password pages name themselves in the screen's title
        ViewPager pages = login.findViewById(R.id.view_loginway);
        pages.setCurrentItem(1);
        assertEquals("账号密码登录", ((TextView) login.findViewById(LOGIN_TITLE)).getText().toString());
        login.findViewById(FIND_PASSWORD).performClick();
        assertEquals("找回密码", ((TextView) login.findViewById(LOGIN_TITLE)).getText().toString());
        pages.setCurrentItem(1);
        ((EditText) login.findViewById(ACCOUNT_INPUT)).setText("alice");
        login.findViewById(ACCOUNT_LOGIN).performClick();
        settle(1000);
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(PASSWORD_INPUT)).setText("wrong");
        login.findViewById(ACCOUNT_LOGIN).performClick();
        settle(1500);
        assertEquals("请输入正确的用户名与密码", latestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(PASSWORD_INPUT)).setText("secret456");
        login.findViewById(ACCOUNT_LOGIN).performClick();
        settle(2000);
        assertTrue(login.isFinishing());
        assertEquals("3", AppContext.userId);
        assertEquals("alice", api("user.getUserInfo").optJSONObject("data").optString("username"));
    }

    /** A session the server no longer knows (result 2) brings the login screen back. */
    private Activity forcedLogOutBringsLoginBack() throws Exception {
        api("user.logout");
        DeepLinkRouter.openUri("cyzs://orderlist", main, true);
        Activity orders = follow(main);
        Intent next = nextStarted(orders, 5000);
        assertNotNull("the login screen comes back", next);
        assertEquals(LoginRegistActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    // ---------------------------------------------------------------- helpers

    /** A login as the server answers it (result 0 or an error code), without touching the app. */
    private static JSONObject login(String loginId, String password) throws Exception {
        return api("user.login", "loginId", loginId, "password", password);
    }

    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    private static void clickText(Activity activity, String text) {
        android.view.View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    private Activity openFrom(Activity from, String link) throws Exception {
        assertTrue(DeepLinkRouter.openUri(link, from, true));
        return follow(from);
    }

    /** The text of the latest toast (the app's toast carries its text in a custom view). */
    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast shown", toast);
        return ((TextView) toast.getView().findViewById(R.id.toast_textview)).getText().toString();
    }

}
