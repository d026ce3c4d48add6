/*
 * Drives the launch screen from its entry animation. On start it clears the end flag, hands config
 * reads and startup-image loading to StartAnimationRunnable on the shared executor, and requests
 * start data unless the bundle flag is set. On end it either shows the startup image with a
 * countdown, a click-through link and a delayed SplashStartTask, or marks the animation finished
 * and redirects at once.
 */
package com.dralalio.app.android.ui.page.launch;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.activity.AppBundleActivity;
import com.dralalio.app.android.utils.LogUtil;

class StartAnimationListener implements Animation.AnimationListener {
    StartAnimationListener(AppStart appStart) {
        owner = appStart;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LogUtil.debug("启动页 in animation start!");
        // Cleared here and set true only when the animation ends without a startup image.
        owner.hasEndAnimation = false;
        // Runs on AppContext.executor rather than in this callback, and writes the fields that
        // onAnimationEnd reads.
        AppContext.executor.execute(new StartAnimationRunnable(this));

        final boolean showFlag = AppConfig.getInstance().getBoolean(AppBundleActivity.SHOW_FLAG_KEY);
        LogUtil.debug("bundle app flag = " + showFlag);
        if (!showFlag) {
            owner.requestStartData();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtil.debug("启动页 onAnimationEnd userId = " +
                AppContext.userId +
                ", AppContext isOnCreated = " +
                AppContext.isOnCreated + ", hasReceiveRedirect = " +
                owner.hasReceiveRedirect);
        // hasStartImage and startupImage come from StartAnimationRunnable, so that task must have
        // finished by the time the animation ends; otherwise the flag still holds its earlier
        // value.
        if (owner.hasStartImage) {
            StatisticsController.getInstance(owner).statClickDefault(252, owner.startupImage.imageId, "");
            owner.hasEndAnimation = false;
            // An unparsable colour string makes parseColor throw IllegalArgumentException, which
            // is logged and leaves the background unchanged. An empty string uses pink10 instead.
            if (!TextUtils.isEmpty(owner.startupImage.color)) {
                try {
                    owner.startView.setBackgroundColor(Color.parseColor(owner.startupImage.color));
                } catch (IllegalArgumentException e) {
                    LogUtil.debug("AppStart setBackgroundColor error" + e);
                }
            } else {
                owner.startView.setBackgroundColor(owner.getResources().getColor(R.color.pink10));
            }
            owner.showNewLayout(false);
            owner.defaultIcon.setVisibility(View.GONE);
            // A bundled resource id takes priority over the downloaded bytes, and 0 means there is
            // none.
            if (owner.startupImage.imageResId != 0) {
                owner.startImage.setScaleType(ImageView.ScaleType.FIT_XY);
                owner.startImage.setImageResource(owner.startupImage.imageResId);
            } else {
                Drawable drawable = owner.loadStartImage(owner.startupImage.bytes);
                owner.startImage.setImageDrawable(drawable);
            }
            if (!TextUtils.isEmpty(owner.startupImage.link)) {
                owner.startImage.setOnClickListener(new StartImageClickListener(this));
            }
            owner.duration = owner.startupImage.duration;
            // Durations outside 1 to 10000 ms fall back to 2000. For example, 0 or 15000 become
            // 2000, while 3000 stays.
            if (owner.duration <= 0 || owner.duration > 10 * 1000) {
                owner.duration = 2000;
            }
            owner.countDownView.setVisibility(View.VISIBLE);
            if (owner.countDownTimer == null) {
                // The timer runs one second longer than the display time and ticks each second, so
                // a 3000 ms display gives a 4000 ms timer. It is created only when null, so a
                // repeated end callback does not restart it.
                owner.countDownTimer = new SkipCountDownTimer(owner, owner.duration + 1000, 1000);
                owner.countDownTimer.start();
            }
            owner.countDownView.setOnClickListener(new SkipClickListener(this));
            // Posted after exactly the display time, so it runs before the timer's last second
            // elapses.
            owner.startView.postDelayed(new SplashStartTask(this), owner.duration);
        } else {
            // Without a startup image, the animation is marked finished and the redirect uses the
            // direction chosen by StartAnimationRunnable.
            owner.hasEndAnimation = true;
            owner.redirectByDirection();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    final AppStart owner;
}
