/*
 * Turns its captcha tile a quarter step on each tap, after first reporting the click to the
 * VdsAgent analytics hook.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ImageClickListener implements View.OnClickListener {


    final CaptchaImageView image;

    ImageClickListener(CaptchaImageView imageView) {
        image = imageView;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        image.rotate();
    }
}
