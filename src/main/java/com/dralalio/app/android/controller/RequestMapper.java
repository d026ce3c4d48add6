package com.dralalio.app.android.controller;

import com.dralalio.app.android.bean.CYZSAnalysisModel;
import com.dralalio.app.android.utils.RequestType;

import java.util.Map;

/**
 * request observable map
 */
class RequestMapper implements j.c.e_2<Map<String, String>, j.m<CYZSAnalysisModel>> {

    final RequestManager client;
    final String path;
    final RequestType options;

    RequestMapper(RequestManager manager, String requestPath, RequestType requestType) {
        client = manager;
        path = requestPath;
        options = requestType;
    }

    @Override
    public j.m<CYZSAnalysisModel> a(Map<String, String> params) {
        // Every parameter map goes to the same path and request type, both fixed when this mapper
        // is created.
        return client.requestAnalysis(params, path, options);
    }
}
