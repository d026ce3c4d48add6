/*
 * Produces the JSON request body for the update check. buildLocalRequest gathers the running app's
 * package data and hashes its first signing certificate and its installed APK file with MD5. It
 * passes the six values to buildRequestJson, which sorts the app into the user or system list,
 * adds device model, SDK level and screen resolution, and serializes everything through
 * deviceToJson and appToJson. Failures are caught and turned into a null return, which callers
 * treat as an invalid request. isPhoenixInstalled separately answers whether a fixed external
 * package is present.
 */
package com.dralalio.app.android.upgrade;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dralalio.app.android.update.model.AppInfo;
import com.dralalio.app.android.update.model.AppPage;
import com.dralalio.common.util.Md5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpgradeRequestBuilder {
    /**
     * Obtained once from the context given to the constructor and used for all lookups.
     */
    private PackageManager packageManager;
    private Context context;

    UpgradeRequestBuilder(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * collect device and app info
     */
    /**
     * 构建json串
     */
    String buildLocalRequest() {
        String packageName = context.getPackageName();
        FileInputStream fileInputStream = null;
        try {
            // Any failing step, such as a missing package, an absent or empty signature array or
            // an unreadable APK, lands in one of the catches below, and the method then returns
            // null.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            String versionCode = String.valueOf(packageInfo.versionCode);
            String versionName = packageInfo.versionName;
            Signature[] sigantures = packageInfo.signatures;
            String title = String.valueOf(appInfo.loadLabel(packageManager));

            // 签名文件的md5值
            String cerStrMd5 = Md5Utils.digestHexBytes(sigantures[0].toByteArray());

            //apk文件的md5值
            File file2 = new File(packageInfo.applicationInfo.sourceDir);
            // Opened before hashing so that finally can close it whether hashing succeeds or
            // throws.
            fileInputStream = new FileInputStream(file2);
            String fileMd5 = Md5Utils.md5Stream(fileInputStream);
            // Argument order must match buildRequestJson's parameters; all six are strings, so a
            // swap would still compile.
            return buildRequestJson(packageName, fileMd5, cerStrMd5, title, versionName, versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if(fileInputStream != null)
                    fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 传递参数，构建json串
     */
    String buildRequestJson(String packageName,String fileMd5,String cerStrMd5,String title,String versionName,String versionCode) {

        List<AppInfo> userApps = new ArrayList<AppInfo>();
        List<AppInfo> sysApps = new ArrayList<AppInfo>();
        String jsonStr = null;
        try {
            // 在上面获得的数据基础上加上packageName，构建AppInfo2对象.
            AppInfo appInfo = new AppInfo(packageName, versionCode, title,
                    cerStrMd5, fileMd5, versionName);

            // The given package must be installed: a lookup miss throws NameNotFoundException and
            // the method returns null even though the AppInfo was already built.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                // FLAG_SYSTEM decides the list: a system app goes to sysApps and anything else to
                // userApps, so the entry lands in at most one list.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    sysApps.add(appInfo);
                } else {
                    userApps.add(appInfo);
                }
            }

            //获取手机的分辨率信息
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wmManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wmManager.getDefaultDisplay().getMetrics(metrics);
            // Width comes first, e.g. a 1080 by 1920 screen gives "1080x1920".
            String resolution = metrics.widthPixels + "x" + metrics.heightPixels;

            // 设置要上传至服务器的各种参数
            AppPage devicePage = new AppPage();
            devicePage.setItems(userApps); // 用户程序
            devicePage.setExtraItems(sysApps); // 系统程序
            devicePage.setTotalCount(Build.VERSION.SDK_INT); // 设备sdk版本
            devicePage.setMessage(Build.MODEL); // 设备型号
            devicePage.setCursor(resolution); // 分辨率

            // 将devicePage转化为json串
            jsonStr = deviceToJson(devicePage);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return jsonStr;
    }

    /**
     * 将AppPage的对象封装到json串，返回json格式的字符串。
     */
    private static String deviceToJson(AppPage device) {
        // Output shape is
        // {"model":..,"resolution":..,"sdkVersion":..,"userApps":[..],"sysApps":[..]}; both arrays
        // are written even when a list is null or empty.
        JSONObject json = new JSONObject();

        try {
            json.put("model", device.getMessage()); // 设备型号
            json.put("resolution", device.getCursor()); // 设备分辨率
            json.put("sdkVersion", device.getTotalCount()); // 设备sdk版本

            // 用户安装应用
            JSONArray userAppsJson = new JSONArray();
            // 系统应用
            JSONArray sysAppsJson = new JSONArray();

            if (device.getItems() != null && !device.getItems().isEmpty()) {
                List<AppInfo> apps = device.getItems();
                for (AppInfo app : apps) {
                    userAppsJson.put(appToJson(app));
                }
            }
            if (device.getExtraItems() != null
                    && !device.getExtraItems().isEmpty()) {
                List<AppInfo> apps = device.getExtraItems();
                for (AppInfo app : apps) {
                    sysAppsJson.put(appToJson(app));
                }
            }

            json.put("userApps", userAppsJson); // 所有用户应用
            json.put("sysApps", sysAppsJson); // 所有系统应用
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * 将AppInfo2的对象封装到JSONObject对象
     */
    private static JSONObject appToJson(AppInfo app) {
        // Six string keys per app; a JSONException leaves an object holding only the keys added
        // before it.
        JSONObject json = new JSONObject();

        try {
            json.put("packageName", app.getPackageName()); // 应用的包名
            json.put("title", app.getTitle()); // 应用的title.
            json.put("versionName", app.getVersionName()); // 应用的版本名称
            json.put("versionCode", app.getVersionCode()); // 应用的版本号
            json.put("cerStrMd5", app.getCerStrMd5()); // 应用的签名文件的MD5值
            json.put("fileMd5", app.getFileMd5()); // 应用的apk文件md5值
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    boolean isPhoenixInstalled() {
        try {
            // Found means installed; a missing package throws NameNotFoundException, which yields
            // false.
            ApplicationInfo appInfo = packageManager.getApplicationInfo("com.wandoujia.phoenix2",
                    PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return false;
    }
}
