/*
 * Checks a parsed CYZSAnalysisModel. When its result equals RequestManager.requestCount, its data
 * is re-serialized with the manager's Gson and read back as the target class, through the
 * JsonConverter if one was given. Any other result becomes an error Observable holding an
 * AnalysisException, the type HttpErrorHandler passes to logoutOnError.
 */
package com.dralalio.app.android.controller;

import com.dralalio.app.android.bean.CYZSAnalysisModel;
import com.dralalio.app.android.network.error.AnalysisException;

/**
 * 处理分析结果，当结果正常时，取出data转换为指定类型的对象
 */
class ResultMapper implements rx.functions.Func1<CYZSAnalysisModel, rx.Observable<?>> {

    final RequestManager client;
    final JsonConverter converter;
    final Class type;

    ResultMapper(RequestManager manager, JsonConverter jsonConverter, Class accountModelClass) {
        this.client = manager;
        this.converter = jsonConverter;
        this.type = accountModelClass;
    }

    @Override
    public rx.Observable<?> call(CYZSAnalysisModel result) {
        if (result.result == RequestManager.requestCount) {
            Object model;
            if (converter != null) {
                model = converter.convert(client.gson.toJson(result.data), type);
            } else {
                model = client.gson.fromJson(client.gson.toJson(result.data), type);
            }
            return rx.Observable.just(model);
        } else {
            return rx.Observable.error(new AnalysisException(result));
        }
    }
}
