/*
 * Shows one picture across the top of the screen and, after a slide-in animation, a fragment below
 * it with a waterfall list of results for that picture. A launch through start(Context, View, ...)
 * pushes the tapped view onto a static stack and asks for an animated entry; launches through the
 * other start get no animation. onCreate reads the extras and loads the image, and
 * AntusoImageListener calls startEnterAnimation once the image is set. The end of that animation
 * adds the fragment and starts a spinning loading indicator. A back press pops the stack entry to
 * play the reverse transition before finishing, or finishes at once, and an EventBus event can
 * open the smart-detect page for the same picture.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.smartyservice.SmartYDetectImageActivity;
import com.dralalio.app.android.utils.ImageAnimatorBuilder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.TransitionUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ptr.Rotate3dAnimation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AntusoActivity extends BaseActivity {
    /**
     * One entry per animated launch: start(Context, View, ...) pushes a list holding the tapped
     * view and onBackPressed pops it for the exit transition; being static, it outlives each
     * activity instance.
     */
    private static Stack<ArrayList<View>> sharedViewStack = new Stack<>();

    /**
     * Package-visible fields are read by the fragment and by the listener classes, which set the
     * list, toggle expansion and drive animations.
     */
    public SlideContainerLayout slideContainer;
    View contentView;
    CYZSDraweeView photoView;

    private final String fragmentTag = "antuso_fragment";
    /**
     * Cap on the image area, e.g. a 1920 px screen gives 1920 / 1.618 = 1186.65, cast to 1186 px.
     */
    private final int maxImageHeight = (int) (AppContext.getScreenHeight() / 1.618);
    /**
     * Milliseconds, shared by the enter slide and the exit translation.
     */
    private final int animDuration = 250;

    private ImageView backButton, imageView;
    private GifImageView gifImageView;
    private View loadingView;

    private String imageUrl;
    private AntusoFragment fragment;
    /**
     * imageHeight comes from the intent; targetHeight is the same value clamped to maxImageHeight
     * by loadImage.
     */
    private int targetHeight, imageHeight;

    private Animation rotateAnimation;
    /**
     * Computed in startLoading from the spinner drawable's intrinsic size; they stay 0 if the view
     * has no drawable.
     */
    private float pivotX, pivotY;
    /**
     * Set by the first back press so further presses during the exit animation do nothing.
     */
    private boolean exiting;
    /**
     * True only when the intent carries extra_has_animation, which only the start overload taking
     * a View puts in; otherwise getBoolean yields false.
     */
    boolean hasAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read first because hasAnimation picks the theme, and setTheme has to run
        // before super.onCreate builds the window.
        readIntentExtras();

        if (!hasAnimation) {
            setTheme(R.style.NoAnimTheme);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_antuso);

        findViews();

        setListeners();

        loadImage();

        // Unregistered in onDestroy; events arrive through onEventMainThread.
        EventBus.getDefault().register(this);

        EventStats.trackEventWithType("", "", "identifyImage", "use", null);
    }

    /**
     * Called by SlideAnimatorListener when the enter slide ends, with the decoded image size; the
     * tag is what AntusoImageListener checks to avoid replaying the entry, and
     * commitAllowingStateLoss keeps a commit after state saving from throwing.
     */
    void showFragment(int width, int height) {
        fragment = AntusoFragment.newInstance(imageUrl, width, height);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, fragmentTag)
                .commitAllowingStateLoss();
    }

    private void readIntentExtras() {
        // getExtras() is used without a null check; both start methods put the url and height
        // extras.
        imageUrl = getIntent().getExtras().getString("extra_image_url");
        imageHeight = getIntent().getExtras().getInt("extra_image_height");
        hasAnimation = getIntent().getExtras().getBoolean("extra_has_animation");
    }

    private void findViews() {
        photoView       = (CYZSDraweeView) findViewById(R.id.iv_image);
        backButton      = (ImageView) findViewById(R.id.iv_back);
        slideContainer  = (SlideContainerLayout) findViewById(R.id.ll_slide_container);
        contentView     = findViewById(R.id.rl_content_view);
        loadingView     = findViewById(R.id.rl_loading_view);
        imageView       = (ImageView) findViewById(R.id.iv_loading);
        gifImageView    = (GifImageView) findViewById(R.id.gif_anim_loading);
    }

    private void setListeners() {
        backButton.setOnClickListener(new BackPressedListener(this));
    }

    private void loadImage() {
        // Example: imageHeight 1500 with a 1186 px cap gives 1186; 900 stays 900.
        targetHeight = imageHeight > maxImageHeight ? maxImageHeight : imageHeight;

        // Sized with the full imageHeight, not the clamped targetHeight.
        photoView.setWidthFromRatio(
            AppContext.getScreenWidth(),
            AppContext.getScreenWidth(),
            imageHeight
        );

        // AntusoImageListener starts the enter sequence once the final image has been set.
        ImageLoadUtils.loadImageIntListener(
            imageUrl,
            photoView,
            600,
            null,
            new AntusoImageListener(this)
        );
    }

    /**
     * Slides contentView's top margin from the full screen height down to targetHeight so the
     * content ends just below the image area; the container offsets are set before the animator
     * starts, and width and height pass through to SlideAnimatorListener for the fragment.
     */
    void startEnterAnimation(final int width, final int height) {
        slideContainer.setTopOffset(targetHeight);
        slideContainer.setBottomOffset(imageHeight);

        ValueAnimator animator;

        animator = ValueAnimator.ofInt(AppContext.getScreenHeight(), targetHeight);
        animator.addUpdateListener(new TopMarginUpdateListener(this));
        animator.addListener(new SlideAnimatorListener(this, width, height));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(animDuration);

        animator.start();
    }

    /**
     * Runs at the end of the enter slide and again on each loadNewerData; a failed GIF load is
     * only logged, so the loading view still shows with its rotating image.
     */
    final void startLoading() {
        loadingView.setVisibility(View.VISIBLE);
        try {
            GifDrawable drawable = new GifDrawable(getResources(), R.drawable.loading_gif);
            gifImageView.setImageDrawable(drawable);
        } catch (IOException e) {
            LogUtil.debug(e.getLocalizedMessage());
        }
        Drawable imageViewDrawble = imageView.getDrawable();
        if (imageViewDrawble != null) {
            pivotX = imageViewDrawble.getIntrinsicWidth() / 2.0f;
            pivotY = imageViewDrawble.getIntrinsicHeight() / 2.0f;
        }
        // Infinite one-second 0-to-360 rotation; clearAnimation first replaces any rotation left
        // from an earlier call.
        rotateAnimation = new Rotate3dAnimation(0, 360, pivotX, pivotY, 0, false);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        imageView.clearAnimation();
        imageView.setAnimation(rotateAnimation);
    }

    /**
     * Acts only while the loading view is visible, so the fragment's repeated calls are harmless.
     */
    public void hideLoading() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            imageView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the spinner's infinite rotation once the activity is finishing.
        imageView.clearAnimation();
    }

    @Override
    public void onBackPressed() {
        if (!exiting) {
            exiting = true;

            // The animated exit needs both an animated launch and a stacked entry; otherwise the
            // activity finishes without a transition.
            if (hasAnimation && !sharedViewStack.isEmpty()) {
                // Content slides down off the bottom of the screen over animDuration.
                contentView.animate()
                    .setDuration(animDuration)
                    .translationY(AppContext.getScreenHeight())
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();

                // Popping here keeps the stack paired with the push made in start.
                TransitionUtils.setSharedViews(sharedViewStack.pop());

                // The background colour fades from alpha 255 to 0 while the image animates back.
                TransitionUtils.animateAlpha(
                    slideContainer,
                    new ColorDrawable(ContextCompat.getColor(this, R.color.bgNormal)),
                    255,
                    0
                );

                // FinishAnimatorListener finishes the activity when the image animation ends.
                TransitionUtils.registerExitAnimation(
                    new ImageAnimatorBuilder(photoView)
                        .setListener(new FinishAnimatorListener(this))
                        .build()
                );

            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event){
        // Only ANTUSO_TO_SMARTY is handled; the item carries the screen width and the unclamped
        // imageHeight.
        if(event.getType() == EventType.ANTUSO_TO_SMARTY) {
            SmartYDetectImageActivity.start(
                this,
                new FilterItem(imageUrl, AppContext.getScreenWidth(), imageHeight),
                true
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * context is cast to Activity, so it must be one; overridePendingTransition(0, 0) suppresses
     * the window animation so the shared-view transition is the only motion.
     */
    public static void start(Context context, View photoView, String photoUrl, int photoHeight) {
        ArrayList<View> sharedViews = new ArrayList<>();
        sharedViews.add(photoView);
        sharedViewStack.push(sharedViews);
        TransitionUtils.setSharedViews(sharedViews);

        Intent starter = new Intent(context, AntusoActivity.class);
        starter.putExtra("extra_image_url", photoUrl);
        starter.putExtra("extra_image_height", photoHeight);
        starter.putExtra("extra_has_animation", true);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * A null context is ignored and a null url becomes ""; with no animation extra the page uses
     * NoAnimTheme and backs out with a plain finish.
     */
    public static void start(Context context, String photoUrl, int photoHeight) {
        if (context != null) {
            photoUrl = photoUrl == null ? "" : photoUrl;
            Intent starter = new Intent(context, AntusoActivity.class);
            starter.putExtra("extra_image_url", photoUrl);
            starter.putExtra("extra_image_height", photoHeight);
            context.startActivity(starter);
        }
    }
}
