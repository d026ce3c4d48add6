package com.dralalio.app.android.utils;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Receives a GIF for loadImageGifAsync and hands it to the caller's handler: 103 with the
 * GifDrawable in obj and the page index (holder, or 0) in arg1, or 102 when the load or decode fails.
 */
class GifImageHandler extends AsyncHttpResponseHandler {
    private final Integer holder;
    private final Handler handler;

    GifImageHandler(Integer holder, Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            GifDrawable drawable = new GifDrawable(responseBody);
            Message msg = handler.obtainMessage(103, holder == null ? 0 : holder, 0, drawable);
            handler.sendMessage(msg);
        } catch (IOException e) {
            LogUtil.error("gif decode error", e);
            handler.sendEmptyMessage(102);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        handler.sendEmptyMessage(102);
    }
}
