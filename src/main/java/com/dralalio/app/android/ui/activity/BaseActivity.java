/*
 * Base for the app's activities, tying each one into app-wide services as Android drives its
 * lifecycle. Create and destroy push the activity onto the shared ActivityStack and take it off
 * again, and they also mark times used to report how long the page was open. Resume and pause feed
 * analytics and attach or detach the post-progress controller. A photo-chooser helper gets the
 * saved-state, result and back events only when a subclass enables it. Login prompts, config
 * loading and a delayed loading indicator are shared helpers that subclasses call.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.service.xiaomiPush.MiPushMessageReceiver;
import com.dralalio.app.android.ui.LoadingDialog;
import com.dralalio.app.android.ui.page.user.login.Login;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.AppForegroundUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PhotoChooserHelper;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.utils.UmengAnalytics;
import com.dralalio.app.android.utils.DeepLinkRouter;

public class BaseActivity extends FragmentActivity {

    /**
     * 显示加载框的消息
     */
    protected static final int TIME_CHECK = 1;
    /**
     * Milliseconds before a non-immediate loading indicator is triggered.
     */
    protected static final long DEFAULT_DELAY = 500;
    public Resources resources;
    protected LayoutInflater inflater;
    public UserController dataController;
    /**
     * Stays false unless a subclass calls setDelegateEnabled; while false, every chooser-related
     * call here does nothing.
     */
    private boolean delegateEnabled = false;
    protected LoadingDialog loadingDialog;
    private PhotoChooserHelper delegate;
    protected int pageType = 0;
    protected String pageTypeId = "";
    protected String pageName = "";
    /**
     * Whole seconds since the epoch, stored as int; with destroyTime it gives the duration
     * reported from onDestroy.
     */
    private int createTime;
    private int destroyTime;
    /**
     * Cleared on the first onStart, so the deep-link page info is applied at most once per
     * instance.
     */
    protected boolean isFirstStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataController = UserController.getInstance(AppContext.baseContext);
        inflater = LayoutInflater.from(this);
        resources = getResources();
        LogUtil.debug("BaseActivity 周期 onCreate -> this = " + this);
        ActivityStack.getInstance().pushActivity(this);
        // The chooser state is restored only if the subclass enabled the delegate before calling
        // super.onCreate; enabling it later skips the restore.
        if (delegateEnabled) {
            ensureDelegate();
            delegate.restoreState(savedInstanceState);
        }
        AppContext.fromPageId = 0;
        createTime = (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.debug("BaseActivity 周期 onStart -> this = " + this);
        // Config is reloaded on every start while the saved "config_init" flag is true.
        boolean needInit = isConfigInitSaved();
        LogUtil.debug("CYZS needInit onStart get --> " + needInit + ", this = " + this);
        if (needInit) {
            loadConfig();
        }
        if (isFirstStart) {
            isFirstStart = !isFirstStart;
            // -1 means no pending deep-link source; resetting it afterwards lets only the first
            // activity started after it was set take the value.
            if(DeepLinkRouter.shoppingSourceType != -1){
                setPageInfo(DeepLinkRouter.shoppingSourceType,DeepLinkRouter.shoppingSourceSubType);
                DeepLinkRouter.shoppingSourceType = -1;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (delegateEnabled) {
            ensureDelegate();
            delegate.saveState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegateEnabled) {
            ensureDelegate();
            // Runs after super so the framework sees the result first; the chooser then gets a
            // callback bound to this activity.
            delegate.onActivityResult(requestCode, resultCode, data, new ActivityResultCallback(this));
        }
    }

    protected void onShareEvent(String event, int state, String encodedError, String openId) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.debug("BaseActivity 周期 onStop -> this = " + this);
        // Stop work runs on the shared pool, so it may finish after this activity has gone on to
        // later callbacks.
        AppContext.threadPoolExecutor.execute(new OnStopTask(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug("BaseActivity 周期 onDestroy -> this = " + this);
        // The subclass hook runs before the activity leaves the stack and before the duration is
        // reported.
        onPageDestroy();
        ActivityStack.getInstance().finishActivity(this);
        destroyTime = (int) (System.currentTimeMillis() / 1000);
        reportPageDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.checkUserVariable();
        try{
            // Analytics errors are logged and ignored so they can never break the resume.
            UmengAnalytics.recordResume(this);
        }catch(Exception e){
            e.printStackTrace();
        }
        AppContext.fromPageId = 0;
        LogUtil.debug("BaseActivity 周期 onResume -> this = " + this);
        LogUtil.debug("hide onResume:" + this);
        // Subclasses override isResumeTracked or isPauseTracked to return false and stay off the
        // post-progress controller.
        if (isResumeTracked()) {
            AppContext.instance.getPostProgressController().attachToActivity(this, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            UmengAnalytics.recordPause(this);
        }catch(Exception e){
            e.printStackTrace();
        }
        LogUtil.debug("BaseActivity 周期 onPause -> this = " + this);
        LogUtil.debug("hide onPause:" + this);
        if (isPauseTracked()) {
            AppContext.instance.getPostProgressController().detachFromActivity(this, null);
        }
    }

    public boolean isPauseTracked() {
        return true;
    }

    public boolean isResumeTracked() {
        return true;
    }

    public void chooseNewImg(View v) {
        if (delegateEnabled) {
            ensureDelegate();
            delegate.chooseImage(this, v, null, null);
        }
    }

    protected void setDelegateEnabled(boolean enabled) {
        this.delegateEnabled = enabled;
    }

    private void ensureDelegate() {
        if (delegate == null) {
            delegate = new PhotoChooserHelper();
        }
    }

    public AppContext getAppContext() {
        return AppContext.instance;
    }

    public void userExit(View view) {
        // Exit work runs off the main thread; the push logout is sent only when a push
        // registration id has been received.
        AppContext.threadPoolExecutor.execute(new ExitTask(this));

        //取消推送
        if(!TextUtils.isEmpty(MiPushMessageReceiver.mRegId))UserController.getInstance(AppContext.baseContext).logout(MiPushMessageReceiver.mRegId, new UnregisterCallback(this));
    }

    /**
     * Returns true when a login is required, after the prompt has been opened; callers should stop
     * in that case.
     */
    public boolean checkLogin() {
        boolean fail = false;
        if (AppContext.isNeedLogin()) {
            promptLogin(true);
            fail = true;
        }
        return fail;
    }

    public boolean checkLoginDefault() {
        return checkLoginWith(null);
    }

    /**
     * Returns true when the user is not anonymous; for an anonymous user it opens login with the
     * optional tip and returns false.
     */
    public boolean checkLoginWith(String customTip) {
        boolean fail = false;
        if (!AppContext.isAnoymouseUser()) {
            fail = true;
        } else {
            showLogin(false, customTip);
        }
        return fail;
    }

    public void promptLogin(boolean login) {
        showLogin(login, null);
    }

    public void showLogin(boolean anonymous, String customTip) {
        // Keeps the login screen from opening another copy of itself.
        if (!((Object) this instanceof Login)) {
            Login.startWithTips(this, anonymous, true, customTip);
        }
    }

    public void goToMain() {
        MainActivity.startWithFade(this);
    }

    public void loadConfig() {
        dataController.init(new ConfigCallback(this));
    }

    public void goBack(View view) {
        // The base handleBackPress always returns false, so here the activity finishes unless a
        // subclass override consumes the back.
        if (!handleBackPress())
            finish();
    }

    public boolean hasOauthInfo(int provider) {
        // indexOfKey gives a negative value when the provider has no entry, so this is true only
        // when the user has info for that provider.
        return AppContext.user != null
                && AppContext.user.oauthInfo.indexOfKey(provider) >= 0;
    }

    public boolean isLoadingShown() {
        return loadingDialog != null && loadingDialog.getVisibility() == View.VISIBLE;
    }

    public void showLoading() {
        showLoadingWithDelay(false);
    }

    /**
     * With the 500 ms delay, a hideLoading call that comes first removes the message, so short
     * operations never show the indicator.
     */
    public void showLoadingWithDelay(boolean immediate) {
        handler.sendEmptyMessageDelayed(TIME_CHECK,
                immediate ? 0 : DEFAULT_DELAY);
    }

    public void hideLoading() {
        handler.removeMessages(TIME_CHECK);
        // The dialog is not touched once the activity is finishing.
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.hide();
            loadingDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Built at construction, so showLoading and hideLoading can be called as soon as the instance
     * exists.
     */
    private Handler handler = new HideLoadingHandler(this);

    protected void saveConfigInit(boolean inited) {
        PrefsUtils.putBoolean("config_init", inited);
    }

    protected boolean isConfigInitSaved() {
        return PrefsUtils.getBoolean("config_init");
    }

    public boolean checkSession() {
        return AppForegroundUtils.isAppInForeground();
    }

    public void setPageInfo(int pageType, String typeId) {
        this.pageType = pageType;
        this.pageTypeId = typeId;
    }

    public boolean handleBackPress() {
        if (delegateEnabled) {
            ensureDelegate();
            delegate.processFinalPic();
        }
        // When this is the last activity on the stack, the main page is opened first so back does
        // not leave the app empty.
        if(ActivityStack.getInstance().isAtRootPage()){//如果这是最后的一个activity了
            MainActivity.startWithFade(this);     //回到首页
        }
        // Returning false lets goBack and onBackPressed go on to close this activity.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Drops this instance from the shared stack at once rather than waiting for onDestroy.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        try {
            // Any exception from the back handling is only printed, so a failing chooser or stack
            // check can't crash the back press.
            if (!handleBackPress())
                super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // response events begin
    public void onWxShareSuccess() {
        LogUtil.debug("---> shared wx succeed");
    }

    public void onWxShareFailed() {
        LogUtil.debug("---> shared wx failed");
    }

    public void onWxPaySuccess(boolean success, String orderId) {
        LogUtil.debug("---> pay wx succeed");
    }

    public void onPageMessage(int message) {

    }

    public void onPageDestroy() {

    }

    // response events end

    public void onDataRefreshed() {

    }

    /**
     * Reporting reads these getters, not the pageType fields set by setPageInfo; a subclass must
     * override both to be reported.
     */
    protected int getPageType() {
        return 0;
    }

    protected String getPageTypeId() {
        return "";
    }


    private void reportPageDuration() {
        // Skipped when the type is 0 or the id is empty, which is always the case with the base
        // getters.
        if (getPageType() == 0 || TextUtils.isEmpty(getPageTypeId())) {
            return;
        }
        // The "page_duration_open" setting defaults to false, so reporting is off unless that
        // setting is true.
        boolean isOpen = AppSettings.getInstance().getBooleanWithDefault("page_duration_open", false);
        if (!isOpen) {
            return;
        }
        LogUtil.debug("统计页面销毁了type:" + getPageType() + ",typeId:" + getPageTypeId());
        // The third argument is the elapsed seconds, e.g. createTime 1000 and destroyTime 1030
        // give 30.
        AppController.getInstance(AppContext.baseContext).reportDuration(createTime,
                destroyTime,
                (destroyTime - createTime),
                getPageType(),
                getPageTypeId(),
                new PageReportCallback(this));
    }
}
