/*
 * Full-screen pager of images built from a list of paths or URLs, one page each. It supports
 * optional descriptions, a shared-view open and close animation, a selection mode for local files
 * and a save or recognize menu. The static start methods pack options into intent extras and may
 * push shared views onto pageStack. onCreate reads the extras, inflates one page per path and
 * hands the pages to ZoomPagerAdapter. Every page change runs showCurrentPage, which wires the
 * visible TouchImageView and starts an async load that reports to ImageHandler. onBackPressed
 * plays the exit once, and finish returns the selection.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageAnimatorBuilder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.TransitionUtils;
import com.dralalio.app.android.widget.ActionDialog;
import com.dralalio.app.android.widget.TouchImageView;
import com.dralalio.app.android.widget.ZoomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * 带缩放的图片展示
 */
public class ImageZoomViewerPager extends BaseActivity
        implements ViewPager.OnPageChangeListener, ImageDialogListener {

    /**
     * Intent keys written by the start methods and read back in readIntent.
     */
    public static final String INTENT_EXTRA_POST = "intent_extra_post";

    public static final String INTENT_EXTRA_PATH = "intent_extra_path";
    public static final String INTENT_EXTRA_PATH_INDEX = "intent_extra_path_index";

    /**
     * Position of the launching view in the caller's own list. When post is set, it is combined
     * with the paging distance to pick the exit target. It defaults to -2 when absent.
     */
    public static final String INTENT_EXTRA_VIEW_POSITION = "intent_extra_view_position";

    public static final String INTENT_EXTRA_SELECTED_PATH = "intent_extra_selected_path";
    public static final String INTENT_EXTRA_CAN_DELETE = "intent_extra_can_del";

    public static final String INTENT_EXTRA_DESC = "intent_extra_desc";

    public static final String INTENT_EXTRA_MAX_SELECT_SIZE = "intent_extra_max_select_size";
    public static final String INTENT_EXTRA_CAN_DOWNLOAD = "intent_extra_can_download";
    public static final String INTENT_EXTRA_SHARE_ANIMATION = "intent_extra_share_animation";
    public static final String INTENT_EXTRA_SHOW_BUTTON = "intent_extra_show_button";

    /**
     * Shared-view lists for launches that use the shared animation. The stack is static so it
     * outlives a single activity. A launcher pushes a list, and onBackPressed pops it on either
     * exit path when the shared animation is on.
     */
    static Stack<ArrayList<View>> pageStack = new Stack<>();

    ZoomViewPager viewPager;
    ZoomPagerAdapter pagerAdapter;

    /**
     * One inflated page per path, in path order. Each page's tag holds its path.
     */
    ArrayList<View> pageViews;
    ArrayList<String> selectedPaths;
    int maxSelectSize;

    /**
     * The page index the viewer opened at. Together with viewPosition it maps the current page
     * back to the caller's view on exit.
     */
    int startIndex;
    int currentIndex;
    int viewPosition;
    boolean post;
    boolean canDownload;
    private boolean canDelete;
    boolean shareAnimation;
    boolean showButton;
    /**
     * Set only on the first open without download, when the stored guide flag is cleared.
     */
    boolean showGuideTip;
    /**
     * Once true it stays true, so every later back press does nothing.
     */
    boolean finishing;

    private TextView pageIndexText;
    private TextView pageCounter;
    ImageView actionButton;
    private TextView deleteText;
    private ImageView sameGoodsButton;
    private ImageView menuButton;

    private TextView descText;
    private View descLayout;
    LinearLayout indicatorLayout;
    View guideView;
    View leftHintView, rightHintView;
    private Animation slideAnim;

    private View toolbarView;
    ActionDialog actionDialog;

    /**
     * Pager positions whose load has started, mapped to their URL. A position found here is not
     * loaded again.
     */
    private Map<Integer, String> loadedUrls = new HashMap<>();

    private ArrayList<String> paths;
    private ArrayList<String> descriptions;

    /**
     * Passed to image loads and file saves as their result target, with a reference to this
     * activity.
     */
    Handler handler = new ImageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because the theme is chosen from shareAnimation and has
        // to be set before the window is created.
        readIntent();

        if (!shareAnimation) {
            setTheme(R.style.NoneAnimationTheme);
        }
        super.onCreate(savedInstanceState);
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_image_zoom_viewer_pager);
        findViews();
        setListeners();
        setupPages();
    }

    private void findViews() {
        viewPager = (ZoomViewPager) findViewById(R.id.image_pager);
        pageCounter = (TextView) findViewById(R.id.counter_text);
        toolbarView = findViewById(R.id.top_bar);
        pageIndexText = (TextView) findViewById(R.id.page_index_text);
        deleteText = (TextView) findViewById(R.id.button_add_to);
        actionButton = (ImageView) findViewById(R.id.button_action);
        sameGoodsButton = (ImageView) findViewById(R.id.recognition_button);
        menuButton = (ImageView) findViewById(R.id.menu_button);
        descText = (TextView) findViewById(R.id.desc_text);
        descLayout = findViewById(R.id.desc_layout);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        guideView = findViewById(R.id.guide_layout);
        leftHintView = findViewById(R.id.hint_left);
        rightHintView = findViewById(R.id.hint_right);

        // Shared by startFadeIn; the same Animation object is reused for every view it animates.
        slideAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    }

    private void setListeners() {
        menuButton.setOnClickListener(new SaveImageClickListener(this));
        // The same-goods button gets a listener only when AppContext.antusoSwitcher equals 1.
        // Otherwise it is hidden, and performClick in dialogReconitionSameGoods finds no listener
        // to run.
        if (AppContext.antusoSwitcher == 1) {
            sameGoodsButton.setOnClickListener(new ShareImageClickListener(this));
        } else {
            sameGoodsButton.setVisibility(View.GONE);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            paths = intent.getStringArrayListExtra(INTENT_EXTRA_PATH);
            if (paths == null || paths.isEmpty()) {
                onBackPressed();
                return;
            }

            descriptions = intent.getStringArrayListExtra(INTENT_EXTRA_DESC);
            post = intent.getBooleanExtra(INTENT_EXTRA_POST, false);
            currentIndex = intent.getIntExtra(INTENT_EXTRA_PATH_INDEX, 0);
            // The wrapper launchers pass -2 explicitly, matching this default.
            viewPosition = intent.getIntExtra(INTENT_EXTRA_VIEW_POSITION, -2);
            canDownload = intent.getBooleanExtra(INTENT_EXTRA_CAN_DOWNLOAD, false);
            selectedPaths = intent.getStringArrayListExtra(INTENT_EXTRA_SELECTED_PATH);
            canDelete = intent.getBooleanExtra(INTENT_EXTRA_CAN_DELETE, false);
            maxSelectSize = intent.getIntExtra(INTENT_EXTRA_MAX_SELECT_SIZE, 1);
            shareAnimation = intent.getBooleanExtra(INTENT_EXTRA_SHARE_ANIMATION, false);
            showButton = intent.getBooleanExtra(INTENT_EXTRA_SHOW_BUTTON, true);
            // Saves the opening index before any paging changes currentIndex.
            startIndex = currentIndex;
        }
    }

    private void setupPages() {
        if (canDownload) {
            toolbarView.setVisibility(View.VISIBLE);
        } else {
            toolbarView.setVisibility(View.GONE);
            // One-time guide tip: the first open without download stores false and sets
            // showGuideTip, and later opens read false and skip it.
            if (AppSettings.getInstance().getBooleanWithDefault("image_zoom_guide_tip", true)) {
                AppSettings.getInstance().putBoolean("image_zoom_guide_tip", false);
                showGuideTip = true;
            }
        }
        if (canDelete) {
            deleteText.setText(R.string.delete);
            deleteText.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
        }

        // When showButton is false, the toolbar and indicator are hidden regardless of the choices
        // above.
        if (!showButton) {
            toolbarView.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
        }

        pageViews = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            View page = layoutInflater.inflate(R.layout.activity_image_zoom_viewer, null);
            page.setTag(paths.get(i));
            // With the shared animation, only the page at currentIndex is left without the solid
            // page background; every other page gets it.
            if (!shareAnimation) {
                page.setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.image_page_background)));
            } else {
                if (i != currentIndex) {
                    page.setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.image_page_background)));
                }
            }
            pageViews.add(page);
        }
        pagerAdapter = new ZoomPagerAdapter(this, pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The listener is added before setCurrentItem so that a nonzero start index reaches
        // onPageSelected. ViewPager does not report selecting 0 when it is already at 0, which is
        // why the currentIndex == 0 branch below shows the first page directly.
        viewPager.setCurrentItem(currentIndex);

        if (pagerAdapter.getCount() < 1) {
            pageCounter.setVisibility(View.GONE);
        } else {
            pageCounter.setVisibility(View.VISIBLE);
        }

        if (currentIndex == 0) {
            showCurrentPage();
            pageCounter.setText("1/" + pagerAdapter.getCount());
        }
    }

    /**
     * Image view of the page last passed to showCurrentPage. It is null until a page is shown, and
     * onBackPressed checks for that.
     */
    TouchImageView currentImage;
    String currentUrl;
    boolean shown;

    /**
     * Wires the page at currentIndex, which the caller must set first. It registers the page's
     * image with the pager and sets swipe or zoom mode. It attaches the tap, select and delete
     * handlers and fills in the description. It then starts the image load, unless the image is
     * already shown or a load for this position has already started.
     */
    final void showCurrentPage() {
        View currentPage = pageViews.get(currentIndex);
        currentImage = (TouchImageView) currentPage.findViewById(R.id.zoom_img);
        viewPager.setCurrentImageView(currentImage);
        // Swipe is on only with the shared animation and zoom only without it. The drag listener
        // below is attached only in the non-shared case.
        currentImage.setSwipeEnabled(shareAnimation);
        currentImage.setZoomEnabled(!shareAnimation);
        currentImage.setOnClickListener(new BackPressClickListener(this));

        if (!shareAnimation) {
            currentImage.setOnSwipeListener(new ImageDragListener(this, currentPage));
        }

        // The path comes from the page tag set in setupPages.
        Object path = currentPage.getTag();
        if (path == null) {
            ImageLoadUtils.showToast("图片地址错误!");
            return;
        }

        currentUrl = path.toString();
        if (canDownload) {
            indicatorLayout.setVisibility(View.GONE);
            if (selectedPaths.contains(path)) {
                actionButton.setImageResource(R.drawable.ic_button_right_circle_selected);
            } else {
                actionButton.setImageResource(R.drawable.button_add);
            }
            actionButton.setOnClickListener(new SelectImageClickListener(this, String.valueOf(path)));
            currentUrl = "file://" + currentUrl;
            pageIndexText.setText((currentIndex + 1) + "/" + pageViews.size());
        }

        if (canDelete) {
            deleteText.setOnClickListener(new DeleteImageClickListener(this, String.valueOf(path), currentPage));
        }

        // A description shows only if the list exists, has an entry at this index and that entry
        // is non-empty. For example, with 3 paths and 1 description, only page 1 shows text.
        if (descriptions == null || currentIndex >= descriptions.size()
                || TextUtils.isEmpty(descriptions.get(currentIndex))) {
            descText.setVisibility(View.GONE);
            descLayout.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.VISIBLE);
            descText.setText(descriptions.get(currentIndex));
        }
        // Reset for every page shown. dialogReconitionCode acts only when the value is non-empty.
        recognizedCode = "";

        // An image that has a drawable and a tag other than 0 returns here, before the loading
        // indicator is shown.
        if (currentImage.getTag() != null
                && currentImage.getDrawable() != null
                && !currentImage.getTag().equals(0)) {
            return;
        }

        showLoading();
        // Keyed by pager position. The entry is added just before the load is started, so any
        // revisit of the position hides the indicator and skips loading again.
        if (loadedUrls.get(viewPager.getCurrentItem()) != null) {
            hideLoading();
            return;
        }
        loadedUrls.put(viewPager.getCurrentItem(), currentUrl);

        if (!TextUtils.isEmpty(currentUrl)) {
            // The check is case-sensitive: URLs ending in "gif" use the gif loader and all others
            // use the plain loader. Both loaders receive currentIndex and handler.
            if (currentUrl.endsWith("gif")) {
                ImageLoadUtils.loadImageGifAsync(currentUrl, currentImage, 600, Integer.valueOf(currentIndex), this, handler);
            } else {
                ImageLoadUtils.loadImageAsync(currentUrl, currentImage, 600, Integer.valueOf(currentIndex), this, handler);
            }
        }

        // Outside selection mode, this attaches the long-press menu and the zoom-state dismissal.
        // A snapshot of the image view is then given to LoadBitmapTask on the shared thread pool.
        if (!TextUtils.isEmpty(currentUrl) && !canDownload) {
            currentImage.setOnLongClickListener(new ImageLongClickListener(this));
            currentImage.setZoomStateListener(new ImageDismissListener(this, currentPage));
            Bitmap bitmap = ImageLoadUtils.captureView(currentImage);
            AppContext.threadPoolExecutor.execute(new LoadBitmapTask(this, bitmap));
        }
    }

    final void startFadeIn(View view) {
        view.startAnimation(slideAnim);
    }

    final void hideHints() {
        guideView.setVisibility(View.GONE);
        leftHintView.clearAnimation();
        rightHintView.clearAnimation();
    }

    @Override
    public void finish() {
        // Always returns RESULT_OK with selectedPaths under "image_list_back",
        // which is null when none were passed in.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("image_list_back", selectedPaths);
        setResult(RESULT_OK, intent);

        // Called after super.finish() so that the window close plays no system animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        if (!finishing) {
            finishing = true; //避免重复执行动画

            // If no page has been shown yet, for example when readIntent found no paths, the
            // default back handling closes the activity.
            if (currentImage == null) {
                super.onBackPressed();
                return;
            }

            // The shared exit needs a loaded drawable, the shared-animation flag and a pushed view
            // list. The view list is popped for TransitionUtils and the page background fades from
            // alpha 255 to 0. The image then animates back to the view at the computed index and
            // ends through FinishAnimatorListener.
            if (currentImage.getDrawable() != null && shareAnimation && pageStack.size() > 0) {
                TransitionUtils.setSharedViews(pageStack.pop());
                TransitionUtils.animateAlpha(pageViews.get(currentIndex),
                        new ColorDrawable(ContextCompat.getColor(this, R.color.image_page_background)), 255, 0);
                TransitionUtils.registerExitAnimation(new ImageAnimatorBuilder(currentImage).
                        setIndex(post ? viewPosition + currentIndex - startIndex : currentIndex).
                        setListener(new FinishAnimatorListener(this)).
                        build());
            } else {
                if (shareAnimation && pageStack.size() > 0) {
                    pageStack.pop();
                }
                // Fallback exit: over 300 ms the page fades out and the image slides down by the
                // screen height, then FadeOutAnimatorListener runs.
                pageViews.get(currentIndex).animate().setDuration(300).alpha(0).start();
                currentImage.animate().setDuration(300).translationY(AppContext.getScreenHeight()).
                        setListener(new FadeOutAnimatorListener(this)).
                        start();
            }
        }
    }

    /**
     * One image from one view, with download off and the shared animation and buttons on.
     */
    public static void startWithView(Context context, String path, View view) {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        paths.add(path);
        views.add(view);
        startWithOptions(context, paths, views, -2, 0, false, false, true, true);
    }

    /**
     * Like startWithView, but the animated argument decides whether the shared animation is used.
     */
    public static void startWithViewAnimated(Context context, String path, View view, boolean animated) {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        paths.add(path);
        views.add(view);
        startWithOptions(context, paths, views, -2, 0, false, false, true, animated);
    }

    /**
     * A list opened at position, with download off and the shared animation and buttons on.
     */
    public static void startWithList(Context context, ArrayList<String> paths, ArrayList<View> views, int position) {
        startWithOptions(context, paths, views, -2, position, false, false, true, true);
    }

    /**
     * Same as startWithList except that the shared animation is off, so nothing is pushed onto
     * pageStack.
     */
    public static void startWithListNoDownload(Context context, ArrayList<String> paths, ArrayList<View> views, int position) {
        startWithOptions(context, paths, views, -2, position, false, false, false, true);
    }

    /**
     * Launches with descriptions and the default view position. When sharedAnimation is true, the
     * views are pushed onto pageStack and the caller's transition is cleared; in that case context
     * must be an Activity because of the cast.
     */
    public static void startWithPaths(Context context, ArrayList<String> paths, ArrayList<String> descriptions, ArrayList<View> views, int position, boolean sharedAnimation) {
        if (paths == null) {
            return;
        }
        Intent intent = new Intent(context, ImageZoomViewerPager.class);
        TransitionUtils.setSharedViews(views);
        intent.putStringArrayListExtra(INTENT_EXTRA_PATH, paths);
        intent.putStringArrayListExtra(INTENT_EXTRA_DESC, descriptions);
        intent.putExtra(INTENT_EXTRA_PATH_INDEX, position);
        intent.putExtra(INTENT_EXTRA_CAN_DOWNLOAD, false);
        intent.putExtra(INTENT_EXTRA_SHARE_ANIMATION, sharedAnimation);
        context.startActivity(intent);
        if (sharedAnimation) {
            pageStack.push(views);
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }


    /**
     * General launcher behind the wrappers. The shared views go to TransitionUtils before
     * startActivity. When shareAnimation is true they are also pushed onto pageStack for the exit,
     * and context must be an Activity because of the cast.
     */
    public static void startWithOptions(Context context, ArrayList<String> paths, ArrayList<View> views, int viewPosition, int position,
                                        boolean post, boolean canDownload, boolean shareAnimation, boolean showButton) {
        Intent intent = new Intent(context, ImageZoomViewerPager.class);
        // A null list starts nothing and pushes nothing.
        if (paths == null) {
            return;
        }

        TransitionUtils.setSharedViews(views);
        intent.putStringArrayListExtra(INTENT_EXTRA_PATH, paths);
        intent.putExtra(INTENT_EXTRA_PATH_INDEX, position);
        intent.putExtra(INTENT_EXTRA_CAN_DOWNLOAD, canDownload);
        intent.putExtra(INTENT_EXTRA_POST, post);
        intent.putExtra(INTENT_EXTRA_SHARE_ANIMATION, shareAnimation);
        intent.putExtra(INTENT_EXTRA_VIEW_POSITION, viewPosition);
        intent.putExtra(INTENT_EXTRA_SHOW_BUTTON, showButton);
        context.startActivity(intent);

        if (shareAnimation) {
            pageStack.push(views);
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }


    /**
     * Starts for result with request code 36, and finish returns the selection under
     * "image_list_back". canDelete is sent as INTENT_EXTRA_CAN_DOWNLOAD, so the pager opens in
     * selection mode. INTENT_EXTRA_CAN_DELETE is not set, so the pager's canDelete reads false. No
     * shared views are pushed.
     */
    public static void startForResult(BaseActivity activity, ArrayList<String> paths,
                                      int position, boolean canDelete, ArrayList<String> selectedPath,
                                      int maxSize) {
        Intent intent = new Intent(activity, ImageZoomViewerPager.class);
        if (paths == null) {
            return;
        }

        intent.putStringArrayListExtra(INTENT_EXTRA_PATH, paths);
        intent.putExtra(INTENT_EXTRA_PATH_INDEX, position);
        intent.putExtra(INTENT_EXTRA_CAN_DOWNLOAD, canDelete);
        intent.putStringArrayListExtra(INTENT_EXTRA_SELECTED_PATH, selectedPath);
        intent.putExtra(INTENT_EXTRA_MAX_SELECT_SIZE, maxSize);
        activity.startActivityForResult(intent, 36);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * currentIndex must be updated before showCurrentPage reads it. The counter is one-based, so
     * position 2 of 5 shows "3/5".
     */
    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        showCurrentPage();
        pageCounter.setText((position + 1) + "/" + pagerAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Saves the displayed drawable when it converts to a bitmap; otherwise it reloads currentUrl
     * through FileUtils. The loading indicator is shown first, and both branches report to
     * handler.
     */
    @Override
    public void dialogSaveImage() {
        showLoading();
        Bitmap bitmap = ImageUtils.drawableToBitmap(currentImage.getDrawable());
        if (bitmap != null) {
            FileUtils.saveBitmapAsyncWithRecycle(this, bitmap, handler, false);
        } else {
            FileUtils.loadImageAsync(this, 600, currentUrl, handler);
        }
        actionDialog.dismiss();
    }

    /**
     * Read by dialogReconitionCode and reset to empty in showCurrentPage.
     */
    String recognizedCode;

    /**
     * Resolves this page's code into an app link through AppController. The dialog closes whether
     * or not a code exists.
     */
    @Override
    public void dialogReconitionCode() {
        if (!TextUtils.isEmpty(recognizedCode)) {
            AppController.getInstance(this).getAppLink(recognizedCode, new LinkResultCallback(this));
        }
        actionDialog.dismiss();
    }

    /**
     * Closes the dialog, then reuses the same-goods button's click handler.
     */
    @Override
    public void dialogReconitionSameGoods() {
        actionDialog.dismiss();
        sameGoodsButton.performClick();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guideView != null && guideView.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessage(13);
        }
    }

}
