/*
 * Process-wide entry point for update checks. init stores the app id, auth key and context, builds
 * the request builder and immediately starts a check. checkUpgrade must run on the main thread; it
 * registers a package-install receiver once and starts an UpgradeCheckTask, which reads this
 * object's package-private fields. upgradePackage either opens the external store app for a
 * package or downloads its installer when that app is missing.
 */
package com.dralalio.app.android.upgrade;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dralalio.app.android.service.CYZSService;

public class UpgradeManager {
    /**
     * Lazily created and never reset; getInstance is synchronized, so concurrent first calls share
     * one object.
     */
    private static UpgradeManager instance;
    String id;
    String authKey;
    private Context context;
    UpgradeRequestBuilder requestBuilder;
    String lastStatus;
    private boolean debugEnabled = false;
    private boolean receiverRegistered = false;
    private BroadcastReceiver upgradeReceiver = new PhoenixInstalledReceiver(this);

    public static synchronized UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }

    /**
     * 初始化id，身份标识authKey，并检查更新
     */
    public void init(Context context, String id, String authKey, Handler handler) {
        // Debug logging is switched on unconditionally, so every later log call writes to logcat.
        this.enableDebug();
        this.log("Init", "init with id: " + id);
        this.id = id;
        this.authKey = authKey;
        this.context = context;
        this.requestBuilder = new UpgradeRequestBuilder(context);
        // context, id, authKey and requestBuilder must be set before this call, because the
        // started task reads them directly.
        checkUpgrade(handler);
    }

    /**
     * 检查更新，结果发送给handler
     */
    public void checkUpgrade(Handler handler) {
        // Needs init to have run first; context is null until then.
        this.log("CheckUpgrade", "check packageName: " + this.context.getPackageName());
        // Thrown as an unchecked exception, so a call from a worker thread fails before any
        // receiver or task is created.
        if(Looper.myLooper() != Looper.getMainLooper()){
            throw new RuntimeException("checkUpgrade should be called on main thread");
        }
        this.registerReceivers();
        new UpgradeCheckTask(this, handler).start();
    }

    private void downloadWandoujia() {
        this.log("DownloadWandoujia", "start download wandoujia");
        CYZSService.startApkDownload(context, String.format("https://dl.wandoujia.com/files/phoenix/latest/wandoujia-%1$s_up.apk", this.id),
                "external_app_豌豆荚", true);
    }

    public void upgradeCurrentApp() {
        this.log("StartUpgrade", "upgrade packageName: " + this.context.getPackageName());
        this.upgradePackage(this.context.getPackageName());
    }

    /**
     * 跳转到豌豆荚不需要返回结果
     */
    public void upgradePackage(String packageName) {
        this.log("StartUpgrade", "upgrade packageName: " + packageName);
        // Chooses between launching the installed store app and fetching it;
        // ActivityNotFoundException is caught and only printed, so the call returns normally
        // either way.
        if (this.requestBuilder.isPhoenixInstalled()) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("http://apps.wandoujia.com/apps/" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.wandoujia.phoenix2");
            intent.putExtra("phoenix.intent.extra.AUTO_UPGRADE", true);
            try {
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            this.downloadWandoujia();
        }
    }

    /**
     * 注册状态接收者
     */
    private void registerReceivers() {
        this.log("RegisterReceiver", "register receivers");
        // The flag keeps repeated checks from registering the same receiver twice, and makes extra
        // unregisterReceivers calls no-ops.
        if (this.receiverRegistered == false) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // would match none of them.
            filter.addDataScheme("package");
            this.context.registerReceiver(this.upgradeReceiver, filter);
            this.receiverRegistered = true;
        }
    }

    public void unregisterReceivers() {
        this.log("UnregisterReceiver", "unregister receivers");
        if (this.receiverRegistered == true) {
            this.context.unregisterReceiver(this.upgradeReceiver);
            this.receiverRegistered = false;
        }
    }

    public void enableDebug() {
        this.debugEnabled = true;
    }

    /**
     * Logs under one fixed tag, with the caller's tag in brackets, e.g. "[Init] init with id:
     * ...".
     */
    public void log(String tag, String message) {
        if (this.debugEnabled) {
            Log.d("WandoujiaUpgradeSDK", "[" + tag + "] " + message);
        }
    }
}
