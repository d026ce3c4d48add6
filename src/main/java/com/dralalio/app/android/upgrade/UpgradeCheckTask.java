/*
 * Runs one update check off the main thread. It builds a JSON description of this app and the
 * device through the owner's request builder, posts it with a signature token to the update
 * server, parses the returned app list and turns the first entry into an UpgradeResponse. Every
 * path sets exactly one UpgradeType on that response. When a handler was given, it receives
 * exactly one Message, with what set to 2 and the response as obj, delivered on the handler's own
 * thread. The owner supplies id, authKey, the request builder and logging through package-private
 * fields.
 */
package com.dralalio.app.android.upgrade;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.update.model.AppList;
import com.dralalio.app.android.update.model.AppInfo;
import com.dralalio.app.android.update.parser.ResultParser;
import com.dralalio.app.android.update.parser.SizeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 检查是否有新版本的app。
 */
class UpgradeCheckTask extends Thread {
    /**
     * Read directly for id, authKey, requestBuilder and log, so init on the owner must have set
     * them before start.
     */
    final UpgradeManager owner;
    //当前app的参数
    private String[] params;
    /**
     * May be null; the result is then computed and logged but not delivered.
     */
    private Handler handler;

    public UpgradeCheckTask(UpgradeManager owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        owner.log("WandoujiaUpgradeSDK_UpgradeTask", "params: " + Arrays.toString(params));
        UpgradeResponse upgradeResponse = new UpgradeResponse();
        String data;
        // Only an array of exactly six values is used, in the order packageName, fileMd5,
        // cerStrMd5, title, versionName, versionCode; null or any other length falls back to
        // describing the installed app itself.
        if(params == null || params.length != 6) {
            data = owner.requestBuilder.buildLocalRequest();
        } else {
            data = owner.requestBuilder.buildRequestJson(params[0], params[1], params[2], params[3], params[4], params[5]);
        }
        owner.log("WandoujiaUpgradeSDK_UpgradeTask", "request data: " + data);
        // The builders return null when package lookup or hashing fails, so an empty request ends
        // the check with ERROR before any network call.
        if (TextUtils.isEmpty(data)) {
            upgradeResponse.setType(UpgradeType.ERROR);
            upgradeResponse.setMessage("应用信息校验出错");
            if(this.handler != null) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = upgradeResponse;
                this.handler.sendMessage(message);
            }
        } else {
            // 开始请求服务器，判断是否要更新版本。
            AppList appList = new AppList();
            // Separates a failed request from a successful reply with no update, since both leave
            // no upgrade result below.
            boolean requestFailed = false;

            HttpClient httpClient = new DefaultHttpClient();
            String executeUrl = String.format("http://api.wandoujia.com/v1/update?platform=upgradesdk&vc=%1$s&id=%2$s",
                    String.valueOf("3"), owner.id);
            HttpPost httpPost = new HttpPost(executeUrl);
            httpPost.addHeader("User-Agent", owner.id);
            try {
                // This local list shadows the params field, so the field is not changed here; the
                // three form fields are token, data and id, URL-encoded as UTF-8.
                List<NameValuePair> params = new ArrayList<NameValuePair>(3); // 设置POST请求参数
                params.add(new BasicNameValuePair("token", SizeFormatter.signParams(data,
                        this.owner.id, owner.authKey))); // 添加签名check
                params.add(new BasicNameValuePair("data",
                        data));
                params.add(new BasicNameValuePair("id", owner.id));
                httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                owner.log("WandoujiaUpgradeSDK_UpgradeTask", "request params: " + params.toString());
                // Blocks until the server answers, which is why run executes on this separate
                // thread rather than the caller's.
                HttpResponse taResponse = httpClient.execute(httpPost);
                if (taResponse.getStatusLine().getStatusCode() == 200) {
                    String str = EntityUtils.toString(taResponse.getEntity());
                    owner.log("WandoujiaUpgradeSDK_UpgradeTask", "response: " + str);
                    // An empty body keeps the freshly created AppList, so no parsing happens and
                    // the later branches treat it like any parsed list.
                    if (!TextUtils.isEmpty(str)) {
                        appList = ResultParser.parseAppList(str);
                    }
                } else {
                    owner.log("WandoujiaUpgradeSDK_UpgradeTask", "response: error " + taResponse.getStatusLine().getStatusCode());
                    upgradeResponse.setType(UpgradeType.ERROR);
                    upgradeResponse.setMessage("网络连接出错 " +taResponse.getStatusLine().getStatusCode());
                    // Set in each failure branch so that the null-result case below keeps this
                    // ERROR instead of overwriting it with NONE.
                    requestFailed = true;
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                upgradeResponse.setType(UpgradeType.ERROR);
                upgradeResponse.setMessage("网络连接出错");
                requestFailed = true;
            } catch (IOException e) {
                e.printStackTrace();
                upgradeResponse.setType(UpgradeType.ERROR);
                upgradeResponse.setMessage("网络连接出错");
                requestFailed = true;
            } finally {
                // Runs on success and failure alike and releases the client's connections; the
                // client is not used after this.
                httpClient.getConnectionManager().shutdown();
            }

            // 解析一系列的应用信息。并填充到upgradeResponse对象中。
            if (appList != null) {
                List<AppInfo> userApps = appList.getUserApps();
                List<AppInfo> sysApps = appList.getSysApps();
                // User apps are added before system apps, so when both lists hold entries the
                // user-app entry is the one at index 0.
                List<AppInfo> upgradeMarketApps = new ArrayList<AppInfo>();
                if (userApps != null) {
                    upgradeMarketApps.addAll(userApps);
                }
                if (sysApps != null) {
                    upgradeMarketApps.addAll(sysApps);
                }

                // 最终request里的应用信息只有一个，
                AppInfo upgradeResult = null;
                if (upgradeMarketApps != null && !upgradeMarketApps.isEmpty()) {
                    // The request describes a single app, so only the first entry is used.
                    upgradeResult = upgradeMarketApps.get(0);
                }

                owner.log("WandoujiaUpgradeSDK_UpgradeTask", "upgradeResult: " + upgradeResult);
                if (upgradeResult != null) {
                    if (!TextUtils.isEmpty(upgradeResult.getPatchUrl())) {
                        // getSize and getPatchSize must be decimal strings here, since
                        // Long.valueOf throws NumberFormatException otherwise and run does not
                        // catch it. Example: size 5000000 and patch size 1200000 give diff
                        // 3800000, a positive saving, so the type is INCREMENTAL and the message
                        // shows that saving formatted. A patch size of 5000000 or more gives diff
                        // <= 0 and falls back to NORMAL with the full size.
                        long diff = (Long.valueOf(upgradeResult.getSize()) - Long.valueOf(upgradeResult.getPatchSize()));
                        if (diff > 0) {
                            owner.log("WandoujiaUpgradeSDK_UpgradeTask", "incremental upgrade");
                            upgradeResponse.setType(UpgradeType.INCREMENTAL);
                            upgradeResponse.setMessage(String.format("豌豆荚增量升级可以为你节省 %1$s 流量",
                                    SizeFormatter.formatSize(diff)));
                        } else {
                            owner.log("WandoujiaUpgradeSDK_UpgradeTask", "normal upgrade without saving size");
                            upgradeResponse.setType(UpgradeType.NORMAL);
                            upgradeResponse.setMessage(String.format("使用豌豆荚升级，大小: %1$s ",
                                    SizeFormatter.formatSize(Long.valueOf(upgradeResult.getSize()))));
                        }
                    } else {
                        // Without a patch URL the patch size is not parsed in this branch, only
                        // the full size.
                        owner.log("WandoujiaUpgradeSDK_UpgradeTask", "normal upgrade without patchUrl");
                        upgradeResponse.setType(UpgradeType.NORMAL);
                        upgradeResponse.setMessage(String.format("使用豌豆荚升级，大小: %1$s ", SizeFormatter.formatSize(Long.valueOf(upgradeResult.getSize()))));
                    }

                    // 将upgrade的信息传给upgradeResponse对象。
                    upgradeResponse.setVersionCode(upgradeResult.getVersionCode());
                    upgradeResponse.setVersionName(upgradeResult.getVersionName());
                    upgradeResponse.setIconPath(upgradeResult.getIconPath());
                    upgradeResponse.setTitle(upgradeResult.getTitle());
                    upgradeResponse.setSize(Long.valueOf(upgradeResult.getSize()));
                    upgradeResponse.setChangeLog(upgradeResult.getChangeLog());
                    upgradeResponse.setPackageName(upgradeResult.getPackageName());
                    // Unlike the branch above, an empty patch size is accepted here and stored as
                    // 0.
                    upgradeResponse.setPatchSize(TextUtils.isEmpty(upgradeResult.getPatchSize()) ? 0 : Long.valueOf(upgradeResult.getPatchSize()));
                } else if (!requestFailed) {
                    owner.log("WandoujiaUpgradeSDK_UpgradeTask", "none upgrade");
                    upgradeResponse.setType(UpgradeType.NONE);
                    upgradeResponse.setMessage("已是最新版本");
                }
            } else {
                // Reached only when the parser returned null for a non-empty body.
                owner.log("WandoujiaUpgradeSDK_UpgradeTask", "empty upgradeMarketApps");
                upgradeResponse.setType(UpgradeType.ERROR);
                upgradeResponse.setMessage("解析出错");
            }

            owner.log("WandoujiaUpgradeSDK_UpgradeTask", "upgradeResponse: " + upgradeResponse);

            // Uses the same message code as the early-error path, so the handler tells outcomes
            // apart by the response's type, not by what.
            if(this.handler != null) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = upgradeResponse;
                this.handler.sendMessage(message);
            }
        }
    }
}
