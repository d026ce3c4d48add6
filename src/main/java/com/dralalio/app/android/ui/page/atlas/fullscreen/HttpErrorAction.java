/*
 * Error callback for Rx request subscriptions that logs the throwable at debug level and does
 * nothing else.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import com.dralalio.app.android.utils.LogUtil;

class HttpErrorAction implements rx.functions.Action1<Throwable> {

    final AtlasNewFragment fragment;

    HttpErrorAction(AtlasNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.debug("http request throwable => " + throwable);
    }
}
