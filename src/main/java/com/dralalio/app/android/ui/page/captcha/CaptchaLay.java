/*
 * Holds the four captcha tiles and a refresh area, and fetches new tile images. refresh sets the
 * loading flag and requests the captcha for the stored session id. The request goes through
 * UserController with a CaptchaImageHandler, which clears the flag and fills or errors the tiles.
 * CaptchaActivity reads isLoading before submitting and getRotations for the answer, in tile
 * order.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

/**
 * Captcha layout
 */
public class CaptchaLay extends FrameLayout {

    // Views

    private View refreshArea;
    CaptchaImageView firstImage;
    CaptchaImageView secondImage;
    CaptchaImageView thirdImage;
    CaptchaImageView fourthImage;

    /**
     * Cast from the view's Context, so the layout must be inflated inside a BaseActivity or
     * construction throws ClassCastException.
     */
    BaseActivity activity;
    /**
     * Sent with every captcha request; it stays null unless setSessionId is called first.
     */
    private String sessionId;
    /**
     * Set by refresh and cleared by CaptchaImageHandler; it blocks overlapping requests and
     * submission during a load.
     */
    boolean loading = false;


    public CaptchaLay(Context context) {
        super(context);
        initViews();
    }

    public CaptchaLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CaptchaLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        activity = (BaseActivity) getContext();

        View.inflate(getContext(), R.layout.lay_captcha, this);

        refreshArea = findViewById(R.id.captcha_lay_refresh_area_id);

        firstImage = (CaptchaImageView) findViewById(R.id.captcha_first_image_id);
        secondImage = (CaptchaImageView) findViewById(R.id.captcha_second_image_id);
        thirdImage = (CaptchaImageView) findViewById(R.id.captcha_third_image_id);
        fourthImage = (CaptchaImageView) findViewById(R.id.captcha_fourth_image_id);

        refreshArea.setOnClickListener(new RefreshClickListener(this));
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Three 6 dp gaps are taken out and the rest split four ways; if width is 590 px and 6 dp is
     * 12 px, each tile gets (590 - 36) / 4 = 138 px square.
     */
    public void setImageSize(int width) {

        int splitWidth = (width - ScreenUtils.dpToPx(6.0F) * 3) / 4;

        firstImage.setLayoutParams(new LinearLayout.LayoutParams(splitWidth, splitWidth));
        secondImage.setLayoutParams(new LinearLayout.LayoutParams(splitWidth, splitWidth));
        thirdImage.setLayoutParams(new LinearLayout.LayoutParams(splitWidth, splitWidth));
        fourthImage.setLayoutParams(new LinearLayout.LayoutParams(splitWidth, splitWidth));

    }

    /**
     * Repeated taps while a request is in flight are ignored.
     */
    public void refresh() {

        if (!loading) {

            activity.showLoading();
            loading = true;
            UserController.getInstance(activity).getCaptcha(sessionId, new CaptchaImageHandler(this));
        }
    }

    /**
     * May be called off the UI thread, so the toast and hideLoading are posted via runOnUiThread.
     */
    final void showLoadError() {
        activity.runOnUiThread(new ErrorRunnable(this));
    }

    public boolean isLoading() {
        return loading;
    }

    final void resetImages() {
        firstImage.reset();
        secondImage.reset();
        thirdImage.reset();
        fourthImage.reset();
    }

    /**
     * Index 0 to 3 follows the tiles from first to fourth, each in the range 0 to 3.
     */
    public int[] getRotations() {
        int[] rotations = new int[4];

        rotations[0] = firstImage.getQuarterTurns();
        rotations[1] = secondImage.getQuarterTurns();
        rotations[2] = thirdImage.getQuarterTurns();
        rotations[3] = fourthImage.getQuarterTurns();

        LogUtil.debug("CaptchaActivity 0:" + rotations[0] + "," +
                "1:" + rotations[1] + "," +
                "2:" + rotations[2] + "," +
                "3:" + rotations[3]);

        return rotations;
    }

}
