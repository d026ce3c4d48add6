/*
 * Asks the server to resolve a link by sending it URL-encoded under the key link via postDefault.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LinkController extends BaseController {
    public LinkController(Context context) {
        super(context);
    }

    public void resolveLink(String link, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        try {
            // Java always supports UTF-8, so the catch below is not expected to run; if it did,
            // the request would go out without link.
            params.put("link", URLEncoder.encode(link, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        postDefault("link.resolver", params, jsonResponseHandler);
    }

}
