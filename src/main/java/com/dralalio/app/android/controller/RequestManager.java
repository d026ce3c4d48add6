/*
 * Builds Retrofit clients for the analysis API and turns parameter maps into RxJava observables of
 * parsed results. A request goes from RequestParamBuilder through RequestMapper and then
 * ResultMapper, each flat-mapped in turn. Results are delivered on the Android main thread, and
 * HttpErrorHandler also sees any error. requestAnalysis picks the primary or the secondary service
 * by looking the url up in SslMethodsCache, and picks debug or release endpoints by
 * LogUtil.debugEnabled. A shared instance is created lazily with double-checked locking, and the
 * secondary service is created the same way on first use.
 */
package com.dralalio.app.android.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSAnalysisModel;
import com.dralalio.app.android.network.AnalysisApi;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.RequestParamBuilder;
import com.dralalio.app.android.utils.RequestType;
import com.dralalio.app.android.utils.SslMethodsCache;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestManager {
    /**
     * Primary service against AppSettings.apiBaseUrl, built once in the constructor with its own
     * client.
     */
    private AnalysisApi service;
    Gson gson;
    /**
     * volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile RequestManager instance;
    static int requestCount = 0;
    /**
     * Built on the first call to getSecondaryApiService; volatile for the same double-checked
     * locking.
     */
    private volatile AnalysisApi secondaryService;

    public RequestManager() {
        gson = new Gson();
        service = new Retrofit.Builder()
                .baseUrl(AppSettings.apiBaseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .client(createHttpClient())
                .build()
                .create(AnalysisApi.class);
    }

    public AnalysisApi getApiService() {
        return service;
    }

    /**
     * Clears the shared instance so the next getInstance builds fresh services from the current
     * AppSettings URLs; callers still holding the old object keep using it.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * @return 共享的 RequestManager 实例
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static and tied to no instance; an empty or null URL starts no task.
     */
    public static void warmUpConnection(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            new ConnectionWarmUpTask(baseUrl).execute();
        }
    }

    public AnalysisApi getSecondaryApiService() {
        if (secondaryService == null) {
            // Locks on AnalysisApi.class, not RequestManager.class, so creating this service does
            // not contend with getInstance.
            synchronized (AnalysisApi.class) {
                if (secondaryService == null) {
                    secondaryService = createSecondaryApiService();
                }
            }
        }
        return secondaryService;
    }

    private AnalysisApi createSecondaryApiService() {
        return new Retrofit.Builder()
                .baseUrl(AppSettings.backupHostUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .client(createHttpClient())
                .build()
                .create(AnalysisApi.class);
    }

    /**
     * Each service gets its own client from a fresh builder whose interceptor list is emptied
     * before build.
     */
    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().clear();
        return builder.build();
    }

    public <T> rx.Observable<T> requestShopping(Map<String, String> params, String url, Class<T> cls) {
        return request(params, url, cls, RequestType.SHOPPING);
    }

    public <T> rx.Observable<T> requestDefault(Map<String, String> params, String url, Class<T> cls) {
        return request(params, url, cls, RequestType.DEFAULT);
    }

    public <T> rx.Observable<T> requestSmarty(Map<String, String> params, String url, Class<T> cls) {
        return request(params, url, cls, RequestType.SMARTY);
    }

    /**
     * Every overload ends in the five-argument request; only requestWithCallback passes a
     * JsonConverter, and it always uses DEFAULT.
     */
    public <T> rx.Observable<T> request(Map<String, String> params, String url, Class<T> cls, RequestType type) {
        return request(params, url, cls, type, null);
    }

    public <T> rx.Observable<T> requestWithCallback(Map<String, String> params, String url, Class<T> cls, JsonConverter callback) {
        return request(params, url, cls, RequestType.DEFAULT, callback);
    }

    public <T> rx.Observable<T> request(Map<String, String> params, String url, Class<T> cls, RequestType type,
                              JsonConverter callback) {

        // RequestMapper turns the built params into a CYZSAnalysisModel stream for this url and
        // type, and ResultMapper then parses it into cls. observeOn comes after both flatMaps, so
        // only delivery moves to the main thread. doOnError lets HttpErrorHandler see the error,
        // and the error still reaches the subscriber.
        rx.Observable<CYZSAnalysisModel> analysysObservable = RequestParamBuilder.buildRequestParams(params, url, type).
                flatMap(new RequestMapper(this, url, type));

        // ResultMapper emits the parsed cls object, so the cast to T holds.
        return (rx.Observable<T>) analysysObservable.flatMap(new ResultMapper(this, callback, cls))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new HttpErrorHandler(this));
    }

    /**
     * Logs out only for a BaseActivity and only on these results: 2, 3 or 4; 5 when the method
     * name contains "user.init"; or 2010. For example, result 5 from "user.login" does nothing.
     * Once triggered, it clears the session first, then all post progress, and then opens the
     * login screen.
     */
    void logoutOnError(AnalysisException e, Activity activity) {
        int errorResult = e.getAnalysis().result;
        if (((errorResult >= 2 && errorResult <= 4)
                || (errorResult == 5 && e.getAnalysis().method.contains("user.init"))
                || errorResult == 2010)
                && activity instanceof BaseActivity) {
            AppContext.instance.logoutAndClear();
            AppContext.instance.getPostProgressController().clearAll();
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.launchLogin(true);
        }
    }

    public rx.Observable<CYZSAnalysisModel> requestAnalysis(Map<String, String> params, String url, RequestType type) {
        rx.Observable<CYZSAnalysisModel> observable;
        // Methods in SslMethodsCache go to the secondary service, and all others go to the
        // primary one.
        AnalysisApi apiService = SslMethodsCache.getMethods().contains(url) ? getSecondaryApiService() : service;
        // Debug builds use the get* endpoints, while other builds use the post* and upload* ones;
        // the image one is posted in both, as a GET carries no file.
        // Keep both branches in step when adding a request type.
        if (LogUtil.debugEnabled) {
            if (type == RequestType.SHOPPING) {
                observable = apiService.getShoppingAnalysis(params).subscribeOn(rx.schedulers.Schedulers.io());
            } else if (type == RequestType.SMARTY) {
                observable = postImageAnalysis(apiService, params, true).subscribeOn(rx.schedulers.Schedulers.io());
            } else {
                observable = apiService.getApiAnalysis(params).subscribeOn(rx.schedulers.Schedulers.io());
            }
        } else {
            if (type == RequestType.SHOPPING) {
                observable = apiService.postShoppingAnalysis(params).subscribeOn(rx.schedulers.Schedulers.io());
            } else if (type == RequestType.SMARTY) {
                observable = postImageAnalysis(apiService, params, false).subscribeOn(rx.schedulers.Schedulers.io());
            } else {
                observable = apiService.postApiAnalysis(params).subscribeOn(rx.schedulers.Schedulers.io());
            }
        }
        return observable;
    }

    /**
     * Posts the picture at the "image" path as the file part, when it is a file, beside all params as
     * form parts: to the debug endpoint or the release one.
     */
    private rx.Observable<CYZSAnalysisModel> postImageAnalysis(AnalysisApi apiService, Map<String, String> params, boolean debug) {
        // The "image" param is read as a local file path; if it names no regular file, the file
        // part is null.
        File imageFile = new File(params.get("image"));
        MultipartBody.Part image = imageFile.isFile() ? MultipartBody.Part.createFormData("image",
                imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile)) : null;
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Each value becomes a body with no media type, the image path included, so that path
            // is also sent as a text part.
            parts.put(param.getKey(), RequestBody.create(null, param.getValue()));
        }
        return debug ? apiService.getImageAnalysis(image, parts) : apiService.uploadImageAnalysis(image, parts);
    }
}
