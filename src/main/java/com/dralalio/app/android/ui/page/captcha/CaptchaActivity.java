/*
 * Shows a captcha of four image tiles that the user turns in quarter steps, then sends the chosen
 * turns for checking. onCreate inflates the layout, sizes the tiles and asks CaptchaLay to fetch
 * images. The submit button reaches submitCaptcha, which sends the four quarter-turn counts
 * through UserController. A CaptchaCallback then shows the result and, on success, closes the
 * page. start and finish pair a slide-in with a slide-out animation.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseChooserActivity;
import com.dralalio.common.util.ScreenUtils;

/**
 * Captcha activity
 */
public class CaptchaActivity extends BaseChooserActivity {


    private CaptchaLay captchaLay;
    private View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        initViews();
        loadCaptcha();
    }

    private void initViews() {

        captchaLay = (CaptchaLay) findViewById(R.id.captcha_lay_id);
        submitButton = findViewById(R.id.captcha_submit_id);

        // set the image size
        captchaLay.setImageSize(ScreenUtils.dpToPx(295.0F));

        // Setup click
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    private void loadCaptcha() {
        captchaLay.refresh();
    }

    /**
     * Does nothing while tile images are still loading, so turns from a half-loaded captcha are
     * never sent; the loading indicator shown here is hidden by CaptchaCallback on every outcome.
     */
    final void submitCaptcha() {

        // Submit the rotations unless the images are still loading

        if (!captchaLay.isLoading()) {

            showLoading();
            UserController.getInstance(this).verifyCaptcha(captchaLay.getRotations(), new CaptchaCallback(this));

        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_slide_out);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CaptchaActivity.class);
        context.startActivity(intent);

        // overridePendingTransition exists only on Activity, so a plain Context starts the page
        // without the custom slide-in.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.activity_slide_in, android.R.anim.fade_out);
        }
    }
}
