package com.dralalio.app.android.utils;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link found in plain text by setLinkifiedText: a click opens it through DeepLinkRouter, which
 * turns known web paths into app pages and opens the rest in the web page.
 */
class ClickableUrlSpan extends ClickableSpan {
    private final String url;
    private final String text;
    private final Context context;

    ClickableUrlSpan(String url, String text, Context context) {
        this.url = url;
        this.text = text;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        DeepLinkRouter.openUri(url, context, true);
    }

    @Override
    public String toString() {
        return text;
    }
}
