/*
 * View that plays a staged reveal of a title, four step images with captions and a bouncing arrow,
 * over a cloud that sways without end. The constructor inflates the layout and puts the animated
 * views in their hidden start state; startAnimation() then fades and grows them in one after
 * another. cloudAnim is the only animator kept between calls, so attach and detach can restart or
 * stop it. Taps on the first cloud go to StartupViewClickListener and the chained animation's
 * events to StartupViewAnimatorListener.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class StartupView extends LinearLayout {

    private ImageView cloudOne;
    private ImageView cloudTwo;
    private ImageView titleImage;
    private ImageView step1Image;
    private ImageView step1Text;
    private ImageView step2Image;
    private ImageView step2Text;
    private ImageView step3Image;
    private ImageView step3Text;
    private ImageView step4Image;
    ImageView arrowImage;

    /**
     * Kept so a repeated startAnimation() can cancel the old sway and so attach and detach can
     * restart or stop it; null until the first startAnimation().
     */
    private ValueAnimator cloudAnim;

    /**
     * Set through setListener(); package-private and not read inside this class.
     */
    StartupCallback listener;

    public StartupView(Context context) {
        super(context);
        // Inflating with this as the root adds the layout as a child of this LinearLayout; every
        // view is then looked up inside its layout_container.
        LayoutInflater.from(context).inflate(R.layout.fragment_smartyserv_startup, this);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_container);
        cloudOne = (ImageView) layout.findViewById(R.id.iv_cloud_one);
        cloudTwo = (ImageView) layout.findViewById(R.id.iv_cloud_two);
        titleImage = (ImageView) layout.findViewById(R.id.iv_title);
        step1Image = (ImageView) layout.findViewById(R.id.iv_step_one_img);
        step1Text = (ImageView) layout.findViewById(R.id.iv_step_one_text);
        step2Image = (ImageView) layout.findViewById(R.id.iv_step_two_img);
        step2Text = (ImageView) layout.findViewById(R.id.iv_step_two_text);
        step3Image = (ImageView) layout.findViewById(R.id.iv_step_three_img);
        step3Text = (ImageView) layout.findViewById(R.id.iv_step_three_text);
        step4Image = (ImageView) layout.findViewById(R.id.iv_step_four_img);
        arrowImage = (ImageView) layout.findViewById(R.id.iv_arrow);

        // Views are hidden right away so nothing shows before startAnimation() runs.
        initHiddenViews();
        cloudOne.setOnClickListener(new StartupViewClickListener(this));

        // Giving the root a listener makes the whole view clickable, so taps on empty areas are
        // consumed here rather than reaching views beneath.
        setOnClickListener(new StartupViewNoopListener(this));
    }

    private void initHiddenViews() {
        // Alphas and scales start at 0, and the title 15 dp down, the values their animators in
        // startAnimation() start from.
        titleImage.setAlpha(0.0f);
        titleImage.setTranslationY(ScreenUtils.dpToPx(15));

        step1Image.setAlpha(0.0f);
        step1Image.setScaleX(0.0f);
        step1Image.setScaleY(0.0f);
        // The pivot sits on the top edge at a fixed x, so the image grows out of that point; steps
        // 2, 3 and 4 use 155 dp, 267 dp and the left corner.
        step1Image.setPivotX(ScreenUtils.dpToPx(196));
        step1Image.setPivotY(0);
        step1Text.setAlpha(0.0f);

        step2Image.setAlpha(0.0f);
        step2Image.setScaleX(0.0f);
        step2Image.setScaleY(0.0f);
        step2Image.setPivotX(ScreenUtils.dpToPx(155));
        step2Image.setPivotY(0);
        step2Text.setAlpha(0.0f);

        step3Image.setAlpha(0.0f);
        step3Image.setScaleX(0.0f);
        step3Image.setScaleY(0.0f);
        step3Image.setPivotX(ScreenUtils.dpToPx(267));
        step3Image.setPivotY(0);
        step3Text.setAlpha(0.0f);

        step4Image.setAlpha(0.0f);
        step4Image.setScaleX(0.0f);
        step4Image.setScaleY(0.0f);
        step4Image.setPivotX(0);
        step4Image.setPivotY(0);

        // Only the arrow's alpha is reset; its bounce starts from whatever translation it already
        // has.
        arrowImage.setAlpha(0.0f);
    }

    public void startAnimation() {
        // animate clouds
        if (cloudAnim != null) {
            cloudAnim.cancel();
        }
        // Sways cloudTwo from -10 dp to +10 dp over 4000 ms and back, forever, so one full cycle
        // takes 8000 ms.
        ValueAnimator anim = ObjectAnimator.ofFloat(cloudTwo, "translationX", ScreenUtils.dpToPx(-10), ScreenUtils.dpToPx(10));
        cloudAnim = anim;
        anim.setDuration(4000);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();

        // animate the steps one after another
        AnimatorSet bigSet = new AnimatorSet();

        // title image
        ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleImage, "alpha", 0f, 1f);
        // The title fades in while rising 15 dp; it has no after(), so it begins the moment bigSet
        // starts.
        ObjectAnimator titleTranslation = ObjectAnimator.ofFloat(titleImage, "translationY", ScreenUtils.dpToPx(15), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        // An AnimatorSet duration overrides its children's, so every part of a stage runs the full
        // 600 ms together.
        animatorSet.setDuration(600);
        animatorSet.play(titleAlpha).with(titleTranslation);
        // step 1 image
        ObjectAnimator step1Alpha = ObjectAnimator.ofFloat(step1Image, "alpha", 0f, 1f);
        ObjectAnimator step1ScaleX = ObjectAnimator.ofFloat(step1Image, "scaleX", 0f, 1f);
        ObjectAnimator step1ScaleY = ObjectAnimator.ofFloat(step1Image, "scaleY", 0f, 1f);
        AnimatorSet step1Set = new AnimatorSet();
        step1Set.setDuration(600);
        step1Set.play(step1Alpha).with(step1ScaleX).with(step1ScaleY);
        // Each after() ties a stage to the end of the one before: title, step 1 image and text,
        // steps 2 and 3 likewise, then step 4 image, eight 600 ms stages or 4800 ms in all.
        bigSet.play(step1Set).after(animatorSet);
        // step 1 text
        ObjectAnimator step1tAlpha = ObjectAnimator.ofFloat(step1Text, "alpha", 0f, 1f);
        ObjectAnimator step1tTranslation = ObjectAnimator.ofFloat(step1Text, "translationY", ScreenUtils.dpToPx(15), 0);
        AnimatorSet step1tSet = new AnimatorSet();
        step1tSet.setDuration(600);
        step1tSet.play(step1tAlpha).with(step1tTranslation);
        bigSet.play(step1tSet).after(step1Set);
        //  step 2 image
        ObjectAnimator step2Alpha = ObjectAnimator.ofFloat(step2Image, "alpha", 0f, 1f);
        ObjectAnimator step2ScaleX = ObjectAnimator.ofFloat(step2Image, "scaleX", 0f, 1f);
        ObjectAnimator step2ScaleY = ObjectAnimator.ofFloat(step2Image, "scaleY", 0f, 1f);
        AnimatorSet step2Set = new AnimatorSet();
        step2Set.setDuration(600);
        step2Set.play(step2Alpha).with(step2ScaleX).with(step2ScaleY);
        bigSet.play(step2Set).after(step1tSet);
        // step 2 text
        ObjectAnimator step2tAlpha = ObjectAnimator.ofFloat(step2Text, "alpha", 0f, 1f);
        ObjectAnimator step2tTranslation = ObjectAnimator.ofFloat(step2Text, "translationY", ScreenUtils.dpToPx(15), 0);
        AnimatorSet step2tSet = new AnimatorSet();
        step2tSet.setDuration(600);
        step2tSet.play(step2tAlpha).with(step2tTranslation);
        bigSet.play(step2tSet).after(step2Set);
        // step 3 image
        ObjectAnimator step3Alpha = ObjectAnimator.ofFloat(step3Image, "alpha", 0f, 1f);
        ObjectAnimator step3ScaleX = ObjectAnimator.ofFloat(step3Image, "scaleX", 0f, 1f);
        ObjectAnimator step3ScaleY = ObjectAnimator.ofFloat(step3Image, "scaleY", 0f, 1f);
        AnimatorSet step3Set = new AnimatorSet();
        step3Set.setDuration(600);
        step3Set.play(step3Alpha).with(step3ScaleX).with(step3ScaleY);
        bigSet.play(step3Set).after(step2tSet);
        // step 3 text
        ObjectAnimator step3tAlpha = ObjectAnimator.ofFloat(step3Text, "alpha", 0f, 1f);
        ObjectAnimator step3tTranslation = ObjectAnimator.ofFloat(step3Text, "translationY", ScreenUtils.dpToPx(15), 0);
        AnimatorSet step3tSet = new AnimatorSet();
        step3tSet.setDuration(600);
        step3tSet.play(step3tAlpha).with(step3tTranslation);
        bigSet.play(step3tSet).after(step3Set);
        // step 4 image
        ObjectAnimator step4Alpha = ObjectAnimator.ofFloat(step4Image, "alpha", 0f, 1f);
        ObjectAnimator step4ScaleX = ObjectAnimator.ofFloat(step4Image, "scaleX", 0f, 1f);
        ObjectAnimator step4ScaleY = ObjectAnimator.ofFloat(step4Image, "scaleY", 0f, 1f);
        AnimatorSet step4Set = new AnimatorSet();
        step4Set.setDuration(600);
        step4Set.play(step4Alpha).with(step4ScaleX).with(step4ScaleY);
        bigSet.play(step4Set).after(step3tSet);
        // arrow image
        ValueAnimator arrowAlphaAnim = ObjectAnimator.ofFloat(arrowImage, "alpha", 0f, 1f);
        arrowAlphaAnim.setDuration(100);
        // The arrow's 100 ms fade follows step 4, ending at 4900 ms.
        bigSet.play(arrowAlphaAnim).after(step4Set);

        // Single-value animators start from the current translation, so the arrow moves to -5, +5,
        // -5, +5 dp and then back to 0.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(arrowImage, "translationY", ScreenUtils.dpToPx(-5));
        ObjectAnimator o2 = ObjectAnimator.ofFloat(arrowImage, "translationY", ScreenUtils.dpToPx(5));
        ObjectAnimator o3 = ObjectAnimator.ofFloat(arrowImage, "translationY", ScreenUtils.dpToPx(-5));
        ObjectAnimator o4 = ObjectAnimator.ofFloat(arrowImage, "translationY", ScreenUtils.dpToPx(5));
        ObjectAnimator o5 = ObjectAnimator.ofFloat(arrowImage, "translationY", 0f);
        AnimatorSet bounceSet = new AnimatorSet();
        // This 200 ms applies to each of the five moves, which run one after another for 1000 ms,
        // so the whole sequence ends at about 5900 ms.
        bounceSet.setDuration(200);
        bounceSet.play(o5).after(o4);
        bounceSet.play(o4).after(o3);
        bounceSet.play(o3).after(o2);
        bounceSet.play(o2).after(o1);
        bigSet.play(bounceSet).after(arrowAlphaAnim);

        // start it all
        bigSet.start();

        // The animator listener is added to the whole set, not to any single stage.
        bigSet.addListener(new StartupViewAnimatorListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the sway after a detach cancelled it; before the first startAnimation()
        // cloudAnim is null and nothing happens.
        if (cloudAnim != null && !cloudAnim.isStarted()) {
            cloudAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless sway so it stops once the view leaves the window; the staged reveal
        // is not stopped here.
        if (cloudAnim != null) {
            cloudAnim.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setListener(StartupCallback listener) {
        this.listener = listener;
    }

}
