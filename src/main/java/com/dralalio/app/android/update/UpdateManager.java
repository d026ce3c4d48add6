/*
 * Checks for a newer app version and prompts, installs or downloads it. The singleton checkUpdate
 * stores the context and whether the user asked, reads the installed version and sends a request
 * whose UpdateCallback posts the result to an UpdateHandler. On the main thread, the handler then
 * calls handleUpdateMessage, showResultDialog or applyWanDouInfo. handleUpdateMessage picks the
 * third-party prompt, an install of a cached package, a download, the prompt or a result dialog.
 * Package-private fields are shared with the callback and listeners. checkUpdate must run first,
 * because dialogs and string lookups need its context.
 */
package com.dralalio.app.android.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Update;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.upgrade.UpgradeManager;
import com.dralalio.app.android.upgrade.UpgradeResponse;
import com.dralalio.app.android.upgrade.UpgradeType;
import com.dralalio.app.android.utils.BusinessNameTagsUtils;
import com.dralalio.app.android.utils.CategoryTagsUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.SuitTagUtils;
import com.dralalio.common.util.ScreenUtils;

import java.io.File;
import java.util.Arrays;

public class UpdateManager {

    /**
     * Created on the first getInstance call; later calls return the same object, so its fields
     * carry over between checks.
     */
    private static UpdateManager instance;

    private Update update; // 服务器的应用信息

	/**
	 * These three are filled by handleUpdateMessage before showUpdateNoticeDialog or a download
	 * reads them.
	 */
	private String promptText = "";
	private String logText = "";
	private String downloadUrl = "";

    private String currentVersionName = ""; // 当前版本号
    /**
     * Stays 0 until loadCurrentVersion succeeds, and a 0 here makes any numeric server version
     * count as newer.
     */
    private int currentVersionCode; // 当前版本号

	Handler handler = new UpdateHandler(this);

	/**
	 * Set only by applyWanDouInfo and never reset, so values from an earlier third-party response
	 * persist into later checks.
	 */
	private String wanDouVersionName;
	private int wanDouVersionCode;
	private String wanDouTitle;
	private String wanDouUpdateLog;

	// 更新信息
	boolean forceUpdate = false; // 是否强制更新
    /**
     * Set by every checkUpdate call; it decides whether failures and "already latest" results show
     * a dialog.
     */
    boolean userRequested = false; // 用户自己检查
    boolean thirdPartyUpdate = false; // 是否使用第三方数据来更新(UpgradeManager)
    /**
     * Empty means no valid downloaded package; ConfirmListener uses this to choose between
     * installing and downloading.
     */
    String localApkPath = ""; // 本地已下载的安装包路径
    /**
     * Leaving NONE only when applyWanDouInfo saw an incremental or normal upgrade lets the
     * third-party branch of handleUpdateMessage be taken.
     */
    private UpdateType updateType = UpdateType.NONE;

    static int normalDelayMs = 0;
    static int thirdPartyDelayMs = 2000;

    /**
     * Set by checkUpdate; dialogs, getString and loadCurrentVersion all need it.
     */
    Context context;

    Dialog updateDialog;
	private Dialog alertDialog;
    private ProgressDialog progressDialog;

    public static UpdateManager getInstance() {
        if(null == instance) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Builds <external storage>/cyzs/cyzs_<version>.apk, for example cyzs_105.apk for version
     * "105", the same name the download is started with. The path is returned only if the file
     * exists, is non-empty and carries the installed app's signatures; otherwise it returns "".
     */
    public String getApkPath(String version) {
        // 检测之前是否下载过后的最新版本了
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cyzs/cyzs_" + version + ".apk";
        File f = new File(path);
        if(f.exists() && f.length() > 0 && isSignedLikeCurrentApp(f.getAbsolutePath())) {
            return f.getAbsolutePath();
        }
        return "";
    }

    private boolean isSignedLikeCurrentApp(String apkPath) {
        // Falls back to AppContext.baseContext because getApkPath is public and may run before
        // checkUpdate sets context.
        Context ctx = context != null ? context : AppContext.baseContext;
        if (ctx == null) {
            return false;
        }
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            // The archive must parse, carry at least one signature and have this app's package
            // name before any signatures are compared.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !ctx.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same signatures in the same order.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 处理服务端返回的更新信息
     * @param msg
     */
    void handleUpdateMessage(Message msg) {
        // The manual-check dialog is shown as cancelable, so one that exists but is hidden was
        // cancelled. The result is then dropped and the reference cleared.
        if(progressDialog != null && !progressDialog.isShowing()) {// 检测进度框已被关闭
            progressDialog = null;
            return;
        }

        if(userRequested && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        boolean hasNewVersion = false; //判断是否有新版本
        int serverVersionCode = 0;
        int currentVersionCode = this.currentVersionCode;

        update = (Update) msg.obj;
        // With no Update, AppContext.hasNewVersion keeps its previous value.
        if (update == null) {
            return;
        }

        LogUtil.debug(String.format("current version name is %s,server version name is %s, updateLog is %s, downloadUrl is %s", currentVersionName, update.versionCode, update.updateLog, update.downloadUrl));

        // A plain digit string is compared numerically: server "105" against installed 104 gives
        // hasNewVersion true. A value like "1.0.5" fails isDigitsOnly, so serverVersionCode stays
        // 0 and no new version is reported.
        if(!TextUtils.isEmpty(update.versionCode) && TextUtils.isDigitsOnly(update.versionCode)) {
            serverVersionCode = Integer.parseInt(update.versionCode);
            if(serverVersionCode > currentVersionCode) {
                hasNewVersion = true;
            }
            AppContext.hasNewVersion = hasNewVersion;
            LogUtil.debugFormat("compare version code client:%d,server:%d", currentVersionCode, serverVersionCode);
        } else{
            hasNewVersion = false;
            AppContext.hasNewVersion = hasNewVersion;
        }

        // Third-party data wins whenever it is present and its code is at least the server's. A
        // non-numeric server version gives 0, so any third-party info wins. This branch does not
        // look at hasNewVersion or forceUpdate.
        if(updateType != UpdateType.NONE && wanDouVersionCode >= serverVersionCode) { // 第三方有更新信息，且服务器端版本不高于第三方
            // 使用第三方的更新信息
            promptText = wanDouTitle;
            logText = wanDouUpdateLog;
            showUpdateNoticeDialog(true);
        } else { // 使用自己的数据更新或者不更新
            // 检测之前是否下载过后的最新版本了
            localApkPath = getApkPath(update.versionCode);
            if(TextUtils.isEmpty(localApkPath)) {
                promptText = context.getString(R.string.um_prompt_update_apk_text);
            } else {
                promptText = context.getString(R.string.update_reach_progress_text);
            }

            downloadUrl = update.downloadUrl;
            logText = update.updateLog;

            // Stable newer versions are handled without being asked; otherwise only a manual check
            // gets a response.
            if (update.isStable && hasNewVersion) {
                if (!TextUtils.isEmpty(localApkPath)) {
                    // 下载过了
                    if (forceUpdate) {
                        // 强制更新的话直接跳到安装
                        CYZSService.installApk(context, localApkPath);
                    } else {
                        showUpdateNoticeDialog(false);
                    }
                } else {
                    // wifi 情况下强制更新则直接下载，否则弹出更新提示框
                    if (AppContext.isNetworkWifiConnected(context) && forceUpdate) {
                        startDownload(false); // 直接下载
                    } else if (AppContext.isNetworkWifiConnected(context)) {
                        showUpdateNoticeDialog(false);
                    }
                }
            } else {
                if(userRequested) {
                    // 手动检测
                    if(AppContext.hasNewVersion) {
                        // Passing false makes ConfirmListener install the cached package or start
                        // a normal download.
                        showUpdateNoticeDialog(false); // 这里不让自主下载
                    } else{
                        showResultDialog(0);
                    }
                }
            }
        }
    }

    /**
     * 检测 app 的更新
     * @param context
     * @param isHand true 用户手动检测
     */
    public void checkUpdate(Context context, boolean isHand) {
        LogUtil.debug("检测app更新！");
        // Context and userRequested change even when the network check below returns, and an
        // offline check shows no dialog at all.
        this.context = context;
        this.userRequested = isHand;
        if(!ImageLoadUtils.isNetworkAvailable(context)){
            return;
        }
        loadCurrentVersion();

        // A check already in progress, or a result dialog still on screen, makes a repeated manual
        // check return without sending a second request.
        if(isHand) {

            if(progressDialog == null) {
                progressDialog = ProgressDialog.show(this.context, null, "正在检测，请稍后...", true, true);
            } else if(progressDialog.isShowing()) {
                return;
            } else if(alertDialog != null && alertDialog.isShowing()){ // 结果提示框已显示
                return;
            } else {
                progressDialog = ProgressDialog.show(this.context, null, "正在检测，请稍后...", true, true);
            }

        }

        // 服务端获取到版本号
        requestUpdateInfo();

    }

    private void requestUpdateInfo() {
        // Sends the installed version name and the channel; the callback writes back into this
        // manager.
        UserController.getInstance(AppContext.baseContext).preLoginInit(currentVersionName,
                AppContext.channel, new UpdateCallback(this));
    }

    void applyWanDouInfo(UpgradeResponse resp) {
        if(resp == null) {
            return;
        }
        wanDouVersionName = resp.getVersionName();
        String verCode = resp.getVersionCode();
        // A non-numeric code leaves the previous wanDouVersionCode in place.
        if(!TextUtils.isEmpty(verCode) && TextUtils.isDigitsOnly(verCode)) {
            wanDouVersionCode = Integer.parseInt(verCode);
        }
        wanDouTitle = resp.getMessage();
        wanDouUpdateLog = resp.getChangeLog();
        UpgradeType type = resp.getType();
        // Any other UpgradeType, including null, maps to NONE and turns the third-party branch
        // off.
        if(type == UpgradeType.INCREMENTAL) {
            updateType = UpdateType.INCREMENTAL;
        } else if(type == UpgradeType.NORMAL) {
            updateType = UpdateType.NORMAL;
        } else {
            updateType = UpdateType.NONE;
        }
    }

    /**萬豆开始下载*/
    final void startWanDouDownload() {
        // Off the wandou channel the third-party confirm does nothing beyond closing the prompt.
        if(AppContext.isWanDouChannel()) {
            UpgradeManager.getInstance().upgradeCurrentApp();
        }
    }

    public void startWanDouCheck() {
        if(AppContext.isWanDouChannel()) {
            UpgradeManager.getInstance().unregisterReceivers();
        }
    }

    /**
     * Needs context already set, since loadCurrentVersion reads it. If the installed code is 105
     * and the stored code is 104, it stores 105 and zeroes three local update times so that data
     * is fetched again; if the stored code is 105, nothing changes.
     */
    public void onVersionChanged() {
        loadCurrentVersion();
        int oldVersionCode = AppSettings.getInstance().getInt("config_current_version_code'");

        // 版本变化后重置本地数据的更新时间，重新获取
        LogUtil.debug("UpdateManager doOnVersionChanged: currentVersionCode = " + currentVersionCode + ", lastVersionCode = " + oldVersionCode);
        // A code of 0 means loadCurrentVersion found nothing, so nothing is stored or reset.
        if(currentVersionCode > 0 && currentVersionCode != oldVersionCode) {
            AppSettings.getInstance().putInt("config_current_version_code'", currentVersionCode);
            BusinessNameTagsUtils.setLocalUpdateTime(0);
            SuitTagUtils.setLocalUpdateTime(0);
            CategoryTagsUtils.setLocalUpdateTagsTime(0);
        }
    }


    /**
     * @param type 0 最新版本 1网络失败
     */
	void showResultDialog(int type) {
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("系统提示");

		if (type == 0) {
			builder.setMessage("您当前已经是最新版本");
		} else if (type == 1) {
			builder.setMessage("无法获取版本更新信息");
		}

		builder.setPositiveButton("确定", null);
		alertDialog = builder.create();
		if(!(alertDialog instanceof Dialog)){
			alertDialog.show();
		}else{
			VdsAgent.showDialog(alertDialog);
		}
	}

    /**
     * 获取当前客户端版本信息,以便于提交到服务端进行版本校验
     */

    private void loadCurrentVersion(){
        // On NameNotFoundException the previous name and code are kept.
        try {
            PackageInfo info1 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersionName = info1.versionName;
            currentVersionCode = info1.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * 显示更新提示框
     */
    private void showUpdateNoticeDialog(boolean useThird){
        LogUtil.debug("showUpdateNoticeDialog useThird = " + useThird);
        updateDialog = new Dialog(context,R.style.um_theme_dialog_alert);
        View customView = LayoutInflater.from(context).inflate(R.layout.update_notice_add_body_layout,null);

        ImageView head = (ImageView)customView.findViewById(R.id.header);
        ViewGroup.LayoutParams params = head.getLayoutParams();
        // The header spans the screen width minus a 20 dp margin on each side. Its height scales
        // that width by 265/572, so a 572 px width gives 265 px.
        params.width = AppContext.mScreenWidth - ScreenUtils.dpToPx(20.0F) * 2;
        params.height = params.width * 265/572;


        // When the prompt text is empty, the layout's own prompt text stays.
        if(!TextUtils.isEmpty(promptText)){
            ((TextView)customView.findViewById(R.id.prompt_text)).setText(promptText);
        }
        ((TextView)customView.findViewById(R.id.log_text)).setText(logText);
        customView.findViewById(R.id.um_later).setOnClickListener(new DismissListener(this));
        customView.findViewById(R.id.um_update_confirm).setOnClickListener(new ConfirmListener(this, useThird));
        updateDialog.setContentView(customView);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明背景去除白色边框
        if(!(updateDialog instanceof Dialog)){
            updateDialog.show();
        }else{
            VdsAgent.showDialog(updateDialog);
        }
    }

    /**
     * Calls the download directly, so it needs update set by an earlier handleUpdateMessage.
     */
    final void startDownload(boolean useThird) {
        downloadUpdate(useThird);
    }

    /**
     * 开启下载更新apk service
     */
    private void downloadUpdate(boolean useThird) {
        // Needs update set by handleUpdateMessage: the service saves the package under the name
        // getApkPath looks for.
        CYZSService.startApkDownload(context, downloadUrl, "cyzs_" + update.versionCode, useThird);
    }

}
