/*
 * Sends the API calls of all controller subclasses over one shared async HTTP client. Each call
 * names a server method. postAsync adds the method, a version string and a device type, and unless
 * the method is session-free also the session, user id and page id. It then picks a host from the
 * mode (default or shopping) and from whether SslMethodsCache lists the method, in which case the
 * backup host is used. A missing network or a missing session is reported to the handler and
 * nothing is sent. postUnauthenticated skips session handling entirely.
 */
package com.dralalio.app.android.controller;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.SslMethodsCache;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class BaseController {
    /**
     * Only compared with null. When it is null, the connectivity check before each request is
     * skipped. It is also the key that cancelRequests passes to the client.
     */
    protected Context context;
    /**
     * Created once when the class loads and shared by every controller instance. Changes made
     * through setTimeout therefore reach all controllers.
     */
    private static AsyncHttpClient asyncClient = createAsyncClient();
    private static SyncHttpClient syncClient = createSyncClient();
    // Methods whose names contain one of these are sent without session parameters
    private static String[] sessionFreeMethods = new String[]{"preLoginInit", "register", "login", "checkEmail", "checkNickname", "sendPasswordToEmail", "start", "getValidateCode", "resetPassword", "getCaptcha", "getPreRegImage" };

    public BaseController(Context context) {
        this.context = context;
    }

    /**
     * Passing true lets the library interrupt requests that are already running, not only queued
     * ones. Only requests registered under this controller's context are targeted.
     */
    public void cancelRequests() {
        asyncClient.cancelRequests(context, true);
    }

    /**
     * The shopping-mode variant: it uses the shopping host (or its backup) and the shopping
     * version string instead of the defaults.
     */
    public void postShopping(String method, RequestParams param, JsonResponseHandler jsonHandler) {
        postAsync(method, "", param, ControllerMode.SHOPPING, jsonHandler);
    }

    /**
     * Params are completed first. A missing network or session throws from addSessionParams before
     * anything is sent. The SSL lookup then uses the bare method name: in SHOPPING mode a listed
     * method is POSTed to backupShoppingUrl plus path, and an unlisted one goes to shoppingUrl.
     */
    private void postAsync(String method, String path, RequestParams param, ControllerMode mode, com.loopj.android.http.ResponseHandlerInterface jsonHandler) {
        // A null params object is replaced, so callers may pass null. The replacement is the
        // object that gets filled and sent.
        if (param == null) {
            param = new RequestParams();
        }

        try {
            addSessionParams(param, method, mode);
            // Methods in the cached list are POSTed to the backup host whether or not debug
            // logging is on.
            if (SslMethodsCache.getMethods().contains(method)) {
                if (LogUtil.debugEnabled) {
                    asyncClient.post(getBackupHost(mode) + path, param, jsonHandler);
                    LogUtil.debug("asyncPost(DEBUG: Get) request: URL = " + getBackupHost(mode) + path + "?" + param);
                } else {
                    asyncClient.post(getBackupHost(mode) + path, param, jsonHandler);
                    LogUtil.debug("asyncPost request: URL = " + getBackupHost(mode) + path + "?" + param);
                }
            } else {
                // With debug logging enabled, methods outside the list are sent as a GET with the
                // params in the query string. Otherwise they are POSTed to the main host.
                if (LogUtil.debugEnabled) {
                    asyncClient.get(getHost(mode) + path, param, jsonHandler);
                    LogUtil.debug("asyncPost(DEBUG: Get) request: URL = " + getHost(mode) + path + "?" + param);
                } else {
                    asyncClient.post(getHost(mode) + path, param, jsonHandler);
                    LogUtil.debug("asyncPost request: URL = " + getHost(mode) + path + "?" + param);
                }
            }
        } catch (NetworkErrorException e) {
            // Only a JsonResponseHandler gets onNetworkError or onApiError; other handler types
            // get a failure and a finish message.
            if (jsonHandler instanceof JsonResponseHandler) {
                ((JsonResponseHandler) jsonHandler).onNetworkError(e);
            } else {
                // A handler that is not a JsonResponseHandler receives a failure with status 0 and
                // no headers or body, followed by a finish message, as at the end of a failed
                // request.
                jsonHandler.sendFailureMessage(0, null, null, e);
                jsonHandler.sendFinishMessage();
            }
        } catch (ControllerException e) {
            if (jsonHandler instanceof JsonResponseHandler) {
                ((JsonResponseHandler) jsonHandler).onApiError(e);
            } else {
                jsonHandler.sendFailureMessage(0, null, null, e);
                jsonHandler.sendFinishMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Default host, default version and an empty path. This is the entry point that most subclass
     * calls use.
     */
    public void postDefault(String method, RequestParams param, JsonResponseHandler jsonHandler) {
        postDefaultWithPath(method, "", param, jsonHandler);
    }

    /**
     * Same as postShopping but takes any loopj response handler. Such a handler then gets errors
     * as failure and finish messages instead of onNetworkError or onApiError.
     */
    public void postShoppingAsync(String method, RequestParams param, com.loopj.android.http.AsyncHttpResponseHandler jsonHandler) {
        postAsync(method, "", param, ControllerMode.SHOPPING, jsonHandler);
    }

    public void postUnauthenticated(String method, RequestParams param, JsonResponseHandler jsonHandler) {
        postUnauthenticatedWithPath(method, "", param,
                jsonHandler);
    }

    /**
     * Adds only method, version and device type, never session or user id. It always targets the
     * default host and never consults the SSL method list.
     */
    public void postUnauthenticatedWithPath(String method, String path, RequestParams param, JsonResponseHandler jsonHandler) {
        if (param == null) {
            param = new RequestParams();
        }

        try {
            addBasicParams(param, method);
        } catch (NetworkErrorException e) {
            jsonHandler.onNetworkError(e);
            return;
        } finally {
            // The finally block logs the URL even when the network check fails and the method
            // returns without sending.
            LogUtil.debug("asyncPost request: URL = " + getHost(ControllerMode.DEFAULT) + path + "?" + param);

        }
        asyncClient.post(getHost(ControllerMode.DEFAULT) + path, param, jsonHandler);
    }

    public void postDefaultWithPath(String method, String path, RequestParams param, JsonResponseHandler jsonHandler) {
        postAsync(method, path, param, ControllerMode.DEFAULT, jsonHandler);
    }

    /**
     * Throws before touching params when a context is set and the device is offline. With a null
     * context the request is built regardless.
     */
    private void addBasicParams(RequestParams param, String method) throws NetworkErrorException {
        if (context != null) {
            if (!AppContext.isNetworkConnected()) {
                throw new NetworkErrorException();
            }
        }
        param.put("method", method);
        // The same version string that getVersion returns for DEFAULT mode.
        param.put("version", "11.13");
        param.put("deviceType", "2");
    }

    private void addSessionParams(RequestParams param, String method, ControllerMode mode) throws NetworkErrorException, ControllerException {
        if (context != null) {
            if (!AppContext.isNetworkConnected()) {
                throw new NetworkErrorException();
            }
        }
        param.put("method", method);
        param.put("version", getVersion(mode));
        param.put("deviceType", "2");

        // The match is a case-insensitive substring test. "user.login" contains "login" and
        // "app.start" contains "start", so both return here with basic params only: no session,
        // userId or fromPageId.
        for (String freeMethod : sessionFreeMethods) {
            if (method.toLowerCase().contains(freeMethod.toLowerCase())) {
                LogUtil.debug("http request without session => " + getHost(mode) + "?" + param.toString());
                return;
            }
        }

        // When the in-memory values are empty, they are loaded from the persisted settings and
        // kept in AppContext for later calls.
        if (TextUtils.isEmpty(AppContext.session)) {
            AppContext.session = AppSettings.getInstance().getString("current_session");
        }
        if (TextUtils.isEmpty(AppContext.userId)) {
            AppContext.userId = AppSettings.getInstance().getString("current_user_id");
        }
        LogUtil.debug("request initParam get CURRENT_SESSION = "
                + (TextUtils.isEmpty(AppContext.session) ? "<empty>" : "<hidden>") + ", userId = " + AppContext.userId);

        // If either value is still empty, there is no usable login. The ControllerException
        // reaches a JsonResponseHandler as onApiError, and no request is sent.
        if (TextUtils.isEmpty(AppContext.session) || TextUtils.isEmpty(AppContext.userId)) {
            throw new ControllerException();
        }

        if (!AppContext.session.equals("")) {
            param.put("session", AppContext.session);
        }
        if (!AppContext.userId.equals("")) {
            param.put("userId", AppContext.userId);
        }
        // Sent on every session request, as the string form of whatever AppContext.fromPageId
        // holds at that moment.
        param.put("fromPageId", String.valueOf(AppContext.fromPageId));

        LogUtil.debug(" 接口统计 ：  " + method + " -- fromPageId : " + AppContext.fromPageId);
    }

    /**
     * SHOPPING maps to shoppingUrl and every other mode maps to apiUrl. The setting is read on
     * each call, so a changed URL applies to the next request.
     */
    private String getHost(ControllerMode mode) {
        String path = AppSettings.apiUrl;
        switch (mode) {
            case SHOPPING:
                path = AppSettings.shoppingUrl;
                break;
            default:
                path = AppSettings.apiUrl;
                break;
        }

        return path;
    }

    /**
     * The same mapping over the backup URLs. It is used only for methods found in SslMethodsCache.
     */
    private String getBackupHost(ControllerMode mode) {
        String path = AppSettings.backupApiUrl;
        switch (mode) {
            case SHOPPING:
                path = AppSettings.backupShoppingUrl;
                break;
            default:
                path = AppSettings.backupApiUrl;
                break;
        }

        return path;
    }

    /**
     * Shopping requests send one version string and all other modes send the default one. The
     * value goes out as the "version" param.
     */
    private String getVersion(ControllerMode mode) {
        String version = "11.13";
        switch (mode) {
            case SHOPPING:
                version = "1.9";
                break;
            default:
                version = "11.13";
                break;
        }

        return version;
    }

    private static AsyncHttpClient createAsyncClient() {
        AsyncHttpClient client = new AsyncHttpClient() {
            // Each request keeps its connection in a context of its own over the shared one: in the one
            // shared context a request could read another's connection, already released, and fail.
            @Override
            protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                           String contentType, ResponseHandlerInterface responseHandler, Context context) {
                return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
            }
        };
        // Both values are fixed when the class loads. The user agent is whatever
        // AppContext.userAgent holds at that moment. The timeout is 10 * 1000 ms, which is 10
        // seconds.
        client.setUserAgent(AppContext.userAgent);
        client.setTimeout(10 * 1000);
        return client;
    }

    private static SyncHttpClient createSyncClient() {
        SyncHttpClient client = new SyncHttpClient();
        client.setUserAgent(AppContext.userAgent);
        client.setTimeout(10 * 1000);
        return client;
    }

    /**
     * Changes only the shared async client, so the later requests of every controller use the new
     * value. It lasts until resetTimeout restores 10 seconds. The sync client keeps its own
     * timeout.
     */
    public static void setTimeout(int timeout) {
        if (asyncClient != null) {
            asyncClient.setTimeout(timeout);
        }
    }

    public static void resetTimeout() {
        if (asyncClient != null) {
            asyncClient.setTimeout(10 * 1000);
        }
    }
}
