/*
 * Posts request parameters straight to a base URL read from app settings, using its own HTTP
 * clients rather than BaseController. postAsync resolves the URL, defaults the params and checks
 * connectivity, then logs and passes the params to a shared static AsyncHttpClient. It routes each
 * failure to a handler callback instead of throwing.
 */
package com.dralalio.app.android.controller;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.AsyncHttpClient;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.LogUtil;

public class QiNiuController {

    protected Context context;
    static private AsyncHttpClient client;
    private static SyncHttpClient asyncClient;

    public QiNiuController(Context context) {
        this.context = context;
    }

    static {
        // Runs once when the class is initialised, so AppContext.userAgent must already be set by
        // then for the clients to carry it.
        client = createClient();
        asyncClient = createAsyncClient();
    }

    private static String baseUrl;

    private void ensureBaseUrl() throws ControllerError {
        // Settings are read only while baseUrl is null; once any value, even an empty one, is
        // cached, every later call reuses it.
        if (baseUrl == null) {
            baseUrl = AppSettings.getInstance().getStringWithDefault("config_qiniu_base_url", "");
        }
        if (TextUtils.isEmpty(baseUrl)) {
            throw new ControllerError(this);
        }
    }

    public void postAsync(RequestParams params, JsonResponseHandler jsonResponseHandler) {
        try {
            ensureBaseUrl();

            if (params == null) {
                params = new RequestParams();
            }

            checkNetwork();
        } catch (NetworkErrorException e) {
            // A missing connection goes to onNetworkError and a missing base URL to
            // onNetworkFailure; in both cases nothing is posted.
            jsonResponseHandler.onNetworkError(e);
            return;
        } catch (ControllerError e) {
            jsonResponseHandler.onNetworkFailure(e);
            return;
        } finally {
            // The finally block logs on every path, including the early returns.
            LogUtil.debug("QiNiuController asyncPost request qiniu: URL = " + baseUrl + "?" + params);
        }
        client.post(baseUrl, params, jsonResponseHandler);
    }

    /**
     * 检查网络链接
     *
     * @throws NetworkErrorException 如果网络不可用
     */
    private void checkNetwork() throws NetworkErrorException {
        // With no context the connectivity check is skipped and the request proceeds.
        if (context == null)
            return;
        if (!AppContext.isNetworkConnected())
            throw new NetworkErrorException();
    }

    /**
     * 创建基本的Http客户端
     */
    private static AsyncHttpClient createClient() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setUserAgent(AppContext.userAgent);
        // The timeout is 10 * 1000 = 10000 milliseconds.
        client.setTimeout(10 * 1000);
        return client;
    }


    private static SyncHttpClient createAsyncClient() {
        SyncHttpClient client = new SyncHttpClient();
        client.setUserAgent(AppContext.userAgent);
        client.setTimeout(10 * 1000);
        return client;
    }
}
