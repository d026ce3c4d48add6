/*
 * Logs each outgoing OkHttp request, with its form fields appended as a query string, and then
 * passes the request on down the chain.
 */
package com.dralalio.app.android.interceptor;

import android.support.annotation.NonNull;
import android.util.Log;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        request = request.newBuilder().method(request.method(), request.body()).build();

        Log.d("retrofit request  URL ", String.format(" %s", buildRequestUrl(request)));


        return chain.proceed(request);
    }

    /**
     * Builds the log text as the request URL plus "?" plus name=value pairs joined by "&"; fields
     * a=1 and b=2 give the URL followed by ?a=1&b=2.
     */
    @NonNull
    private String buildRequestUrl(Request request) {

        String url = "";

        try {
            StringBuilder sb = new StringBuilder(request.url().toString());
            sb.append("?");
            // A null body throws NullPointerException and a non-form body a ClassCastException;
            // both fall back to the bare URL.
            FormBody body = (FormBody) request.body();
            Log.d("body", String.valueOf(body.size()));
            for (int i = 0; i < body.size(); i++) {
                if (i > 0) {
                    sb.append("&");
                }
                sb.append(body.name(i));
                sb.append("=");
                sb.append(body.value(i));
            }
            url = sb.toString();
        } catch (NullPointerException e) {

            url = request.url().toString();
        } catch (Exception e) {
            url = request.url().toString();
        }

        return url;
    }


}
