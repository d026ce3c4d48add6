/*
 * Full-screen image viewer: onCreate reads the paths and positions passed as extras by
 * ImageDetectCompanion.launch and hosts them in a pager fragment. On back, it either plays an exit
 * animation toward the views on top of the static view stack, or fades the page and slides the
 * image down. In both cases an animator listener finishes the activity. The view stack is shared
 * by all instances, and each back press pops at most one entry. A lazily built handler is exposed
 * for reporting save results.
 */
package com.dralalio.app.android.ui.page.image.show.detect;

import android.animation.Animator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment;
import com.dralalio.app.android.utils.AnimatedImageHolder;
import com.dralalio.app.android.utils.FragmentUtils;
import com.dralalio.app.android.utils.ImageAnimatorBuilder;
import com.dralalio.app.android.utils.TransitionUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看和保存
 */
public final class ImageDetectActivity extends BaseActivity {

    public static final ImageDetectCompanion companion = new ImageDetectCompanion(null);
    /**
     * Property metadata for mHandler, indexed in getMHandler.
     */
    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageDetectActivity.class), "mHandler", "getMHandler()Lcom/dralalio/app/android/ui/page/image/show/detect/ImageDetectActivity$Companion$InternalHandler;"))};
    /**
     * Index into the top stacked view list, used only when centerExit is set. It defaults to -2
     * when the extra is absent, and launchFromCenter passes 0.
     */
    private int viewPosition;
    /**
     * Starting page in imagePaths and, without centerExit, the index of the source view in the
     * stacked list.
     */
    private int position;
    private List<String> imagePaths;
    private boolean centerExit;
    private int articleId;
    private ImageDetectViewPagerFragment viewPagerFragment;
    /**
     * Set by the first back press and never cleared, because every path after it ends in finish().
     */
    private boolean exiting;
    private String tabName = "";
    private String topicName = "";


    @Override
    public int getStatusBarColor() {
        // Opaque black in ARGB.
        return 0xff000000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_detect);

        // Extras must be loaded first because initFragment builds the fragment from them.
        loadIntentExtras();
        initFragment();
    }

    private void loadIntentExtras() {
        viewPosition = getIntent().getIntExtra("extra_view_position", -2);
        position = getIntent().getIntExtra("extra_position", 0);
        imagePaths = getIntent().getStringArrayListExtra("extra_images_paths");
        centerExit = getIntent().getBooleanExtra("extra_center_exit", false);
        articleId = getIntent().getIntExtra("extra_article_id", 0);
        tabName = getIntent().getExtras().getString("extra_tab_name", "");
        topicName = getIntent().getExtras().getString("extra_topic_name", "");
    }

    private void initFragment() {
        // After recreation the fragment manager restores the fragment itself, so a new one is
        // added only when none is found.
        viewPagerFragment = (ImageDetectViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_place);
        if (viewPagerFragment == null) {
            viewPagerFragment = ImageDetectViewPagerFragment.factory.newInstance(position, viewPosition, imagePaths, centerExit, articleId , tabName , topicName);
            FragmentUtils.addFragment(getSupportFragmentManager(), viewPagerFragment, R.id.fragment_place);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Disables the default window transition so it does not play after the custom exit
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {

        //防止多次点击后退按钮
        if (exiting) return;
        exiting = true;

        //当前图片的Drawable
        Drawable currentDrawable = null;

        if (viewPagerFragment != null && viewPagerFragment.getCurrentImageView() != null) {
            currentDrawable = viewPagerFragment.getCurrentImageView().getDrawable();
        }

        // Fallback when there is nothing to animate back to: no drawable, or an empty stack. The
        // entry is still popped when present, so the stack does not keep views for a closed
        // viewer.
        if (currentDrawable == null || companion.getViewStack().size() <= 0) {
            if (companion.getViewStack().size() > 0) {
                companion.getViewStack().pop();
            }
            if (viewPagerFragment != null && viewPagerFragment.getCurrentImageView() != null && viewPagerFragment.getCurrentImageView().getRootView() != null) {
                // The root view fades over 300 ms while the image slides down by the screen
                // height.
                viewPagerFragment.getCurrentImageView().getRootView().animate().setDuration(300).alpha(0).start();
            }

            if (viewPagerFragment != null && viewPagerFragment.getCurrentImageView() != null) {
                viewPagerFragment.getCurrentImageView().animate().setDuration(300).translationY(AppContext.getScreenHeight()).setListener(new FinishOnSlideListener(this)).start();
            } else {
                // With no image view there is nothing to animate, so the activity closes at once.
                finish();
            }

        } else {

            viewPagerFragment.onLoadingChanged(true);

            // With launchFromCenter the list holds one view and viewPosition is 0, so get(0) is
            // used. Otherwise position selects the view matching the opened image; position 3
            // picks the fourth view. The entry is peeked here and popped on the next step.
            View viewter = companion.getViewStack().peek().get(centerExit ? viewPosition : position);
            viewter.setDrawingCacheEnabled(false);

            ArrayList<View> viewters = companion.getViewStack().pop();
            // Hands the popped views to TransitionUtils as the targets of the exit animation.
            TransitionUtils.setSharedViews(viewters);

            View rootView = viewPagerFragment != null && viewPagerFragment.getCurrentImageView() != null ? viewPagerFragment.getCurrentImageView().getRootView() : null;
            int color = ContextExtensions.getColor(this , R.color.c_000000);
            // Fades a black background from alpha 255 to 0 behind the returning image.
            TransitionUtils.animateAlpha(rootView, new ColorDrawable(color), 255, 0);

            ImageView currentImage = (ImageView) viewPagerFragment.getCurrentImageView();

            // Index -2 for center exits, otherwise the pager's current page. The listener finishes
            // the activity when the animation ends.
            AnimatedImageHolder animator = new ImageAnimatorBuilder(currentImage)
                    .setIndex(centerExit ? -2 : viewPagerFragment.getCurrentIndex())
                    .setListener(new FinishOnFadeListener(this))
                    .build();
            TransitionUtils.registerExitAnimation(animator);

        }
    }

    /**
     * Static, so every viewer instance and the companion share one stack, created on first access.
     */
    private static final Lazy viewStackDelegate = LazyKt.lazy(ViewStackFactory.INSTANCE);

    /**
     * The first call builds the handler through HandlerFactory, and later calls return the same
     * instance.
     */
    public final InternalHandler getMHandler() {
        Lazy delegate = this.handlerDelegate;
        KProperty property = properties[0];
        return (InternalHandler) delegate.getValue();
    }

    private final Lazy handlerDelegate = LazyKt.lazy(new HandlerFactory(this));


     public static final Lazy getViewStackDelegate() {
         return viewStackDelegate;
    }
}
