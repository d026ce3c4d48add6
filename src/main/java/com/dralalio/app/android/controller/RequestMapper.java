/*
 * Turns each emitted parameter map into the request Observable from
 * RequestManager.requestAnalysis. The path and RequestType are fixed when the mapper is built, so
 * one instance serves a single endpoint and request type.
 */
package com.dralalio.app.android.controller;

import com.dralalio.app.android.bean.CYZSAnalysisModel;
import com.dralalio.app.android.utils.RequestType;

import java.util.Map;

/**
 * request observable map
 */
class RequestMapper implements rx.functions.Func1<Map<String, String>, rx.Observable<CYZSAnalysisModel>> {

    final RequestManager client;
    final String path;
    final RequestType options;

    RequestMapper(RequestManager manager, String requestPath, RequestType requestType) {
        client = manager;
        path = requestPath;
        options = requestType;
    }

    @Override
    public rx.Observable<CYZSAnalysisModel> call(Map<String, String> params) {
        return client.requestAnalysis(params, path, options);
    }
}
