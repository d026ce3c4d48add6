package com.dralalio.app.android.ui.page.atlas.fullscreen;

import com.dralalio.app.android.utils.LogUtils;

class HttpErrorAction implements j.c.b_2<Throwable> {

    final AtlasNewFragment fragment;

    HttpErrorAction(AtlasNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Throwable throwable) {
        // A failure is only logged; the user sees nothing and nothing is retried.
        LogUtils.debug("http request throwable => " + throwable);
    }
}
