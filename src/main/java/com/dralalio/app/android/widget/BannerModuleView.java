/*
 * Turns lists of banner module descriptions into stacked rows of images. Each module becomes one
 * horizontal row, and the row's layout is chosen by module.type. Sizes come from the screen width
 * minus 5dp on each side, combined with the first image's aspect ratio. Types 5 and 6 put a
 * horizontally scrolling recycler with overscroll into the row instead of fixed images. Each fixed
 * image is wrapped with a touch overlay and loaded at size 800. createBannerContainer stacks one
 * BannerModuleView per module list.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.BannerAdapter;
import com.dralalio.app.android.bean.CYZSBannerModule;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.home.bean.SlidingStateListener;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 横幅广告模块组成View
 */
public class BannerModuleView extends LinearLayout {

    /**
     * Only the constructor that takes a module list builds any rows; this one and the next two
     * leave the view empty.
     */
    public BannerModuleView(Context context) {
        super(context);
    }

    public BannerModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BannerModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds every row at once from modules, which must be non-null because it is iterated
     * directly.
     */
    public BannerModuleView(Context context, ArrayList<CYZSBannerModule> modules) {
        super(context);
        populateModules(context, modules);
    }

    /**
     * Rows are added in list order, top to bottom; a module with no images still adds a
     * zero-height row.
     */
    private void populateModules(Context context, ArrayList<CYZSBannerModule> modules) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.common_background_color));
        // A parent that adds this view with its own params, as createBannerContainer does,
        // replaces these params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (CYZSBannerModule module : modules) {
            LinearLayout moduleLayout = createModuleLayout(context, module);
            addView(moduleLayout);
        }
    }

    /**
     * Builds one row: sets its padding, then fills it by type, using intervalH as the gap between
     * images and intervalV as the gap in the stacked column.
     */
    private LinearLayout createModuleLayout(Context context, CYZSBannerModule module) {
        int verticalPadding = ScreenUtils.designToPx(module.paddingTop);
        int verticalPaddingBottom = ScreenUtils.designToPx(module.paddingBottom);
        int marginLeftRight = ScreenUtils.designToPx(module.intervalH);
        int marginTopBottom = ScreenUtils.designToPx(module.intervalV);
        LinearLayout moduleLayout = new LinearLayout(context);
        moduleLayout.setBackgroundColor(getResources().getColor(R.color.common_background_color));
        moduleLayout.setOrientation(LinearLayout.HORIZONTAL);
        moduleLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only top and bottom padding come from the module; the row's own left and right padding
        // are kept.
        moduleLayout.setPadding(moduleLayout.getPaddingLeft(), verticalPadding, moduleLayout.getPaddingRight(), verticalPaddingBottom);


        // module.images must be non-null, since size() is called on it before any type check.
        if (module.images.size() == 0) {
            // 没有图片时模块高度为0
            moduleLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        } else {


            // The first image's left margin is this 5dp, so the row starts 5dp in, and screenWidth
            // is the width left after 5dp on both sides.
            int paddingPxLeftRight = ScreenUtils.dpToPx(5.0f);
            int screenWidth = AppContext.getScreenWidth() - 2 * paddingPxLeftRight;

            switch (module.type) {
                case 1:
                    // 一张图
                    if (module.images.size() >= 1) {
                        CYZSImage image = module.images.get(0);
                        int width = screenWidth;
                        // Multiplying by 1.0f first keeps the ratio in float until the final cast;
                        // with a usable width of 1050 and a 750x300 image the height is
                        // 300*1050/750 = 420.
                        int height = (int) (image.height * 1.0f * width / image.width);
                        addImage(moduleLayout, module.images.get(0), paddingPxLeftRight, width, height, module.sectionId);
                    }
                    break;
                case 2:
                    if (module.images.size() >= 2) {
                        CYZSImage image = module.images.get(0);
                        // Both images get the same size, taken from image 0's ratio; with width
                        // 1050, gap 30 and a 750x300 image, each is 510 wide and 300*1020/750/2 =
                        // 204 high.
                        int width = (int) ((screenWidth - marginLeftRight) / 2f);
                        int height = (int) (image.height * 1.0f * (screenWidth - marginLeftRight) / image.width / 2f);
                        addImage(moduleLayout, module.images.get(0), paddingPxLeftRight, width, height, module.sectionId);
                        addImage(moduleLayout, module.images.get(1), marginLeftRight, width, height, module.sectionId);
                    }
                    break;
                case 3:
                    if (module.images.size() >= 3) {
                        CYZSImage image = module.images.get(0);
                        // Two gaps sit between three images; with width 1050, gap 30 and a 750x300
                        // image, each is (1050-60)/3 = 330 wide and 300*990/750/3 = 132 high.
                        int width = (int) ((screenWidth - marginLeftRight * 2f) / 3f);
                        int height = (int) (image.height * 1.0f * (screenWidth - marginLeftRight * 2) / image.width / 3f);
                        addImage(moduleLayout, module.images.get(0), paddingPxLeftRight, width, height, module.sectionId);
                        addImage(moduleLayout, module.images.get(1), marginLeftRight, width, height, module.sectionId);
                        addImage(moduleLayout, module.images.get(2), marginLeftRight, width, height, module.sectionId);
                    }
                    break;
                case 4:
                    // The left half holds image 0, and a vertical column the same size on the
                    // right holds images 1 and 2.
                    if (module.images.size() >= 3) {
                        CYZSImage image = module.images.get(0);
                        int width = (int) ((screenWidth - marginLeftRight) / 2f);
                        int height = (int) (image.height * 1.0f * (screenWidth - marginLeftRight) / image.width / 2f);
                        addImage(moduleLayout, image, paddingPxLeftRight, width, height, module.sectionId);
                        LinearLayout rightLayout = new LinearLayout(context);
                        // The column gets the same width and height as the left image, shifted
                        // right by the horizontal gap.
                        LayoutParams rightLayoutParams = new LayoutParams(width, height);
                        rightLayoutParams.leftMargin = marginLeftRight;
                        rightLayout.setOrientation(LinearLayout.VERTICAL);
                        moduleLayout.addView(rightLayout, rightLayoutParams);
                        // Each stacked image is (height - intervalV)/2 high, and the lower one is
                        // pushed down by intervalV; with height 204 and a gap of 20, each is 92,
                        // so 92+20+92 fills the column.
                        addImage(rightLayout, module.images.get(1), 0, width, (int) ((height - marginTopBottom) / 2f), module.sectionId);
                        addImageWithMargins(rightLayout, module.images.get(2), 0, marginTopBottom, width, (int) ((height - marginTopBottom) / 2f), module.sectionId);
                    }
                    break;
                case 5:
                case 6:
                    if (module.images.size() >= 1) {
                        int imageHeight;
                        int imageWidth;
                        CYZSImage image = module.images.get(0);
                        // A positive module.height fixes the row height and scales the width from
                        // image 0's ratio; otherwise the width is (screen width - 10dp)/2.5, so
                        // about 2.5 items fit across, and the height follows from the ratio.
                        if (module.height > 0) {
                            imageHeight = ScreenUtils.designToPx(module.height);
                            float scaleRatio = imageHeight * 1.0f / image.height;
                            imageWidth = (int) ((image.width * scaleRatio));
                        } else {
                            // With a 1080px screen and 10dp = 30px, the width is 1050/2.5 = 420.
                            imageWidth = (int) ((AppContext.getScreenWidth() * 1.0f - ScreenUtils.dpToPx(10.0f)) / 2.5);
                            imageHeight = (int) (imageWidth * 1.0f * image.height / image.width);
                        }

                        // The recycler fills the row's width, and its height equals one item's
                        // height.
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);

                        //多出来的RecyclerView
                        CYZSHorizontalRecyclerView recyclerView = new CYZSHorizontalRecyclerView(context);
                        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.common_background_color));
                        recyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        // Together with setClipToPadding(false) below, items scroll into the 5dp
                        // side padding instead of being cut at it.
                        recyclerView.setPadding(paddingPxLeftRight, 0, paddingPxLeftRight, 0);

                        BannerAdapter adapter = new BannerAdapter(context, module, imageWidth, imageHeight, marginLeftRight);
                        recyclerView.setAdapter(adapter);



                        moduleLayout.addView(recyclerView, layoutParams);
                        recyclerView.setClipToPadding(false);
                        // The row stops clipping its children and padding, so the recycler's
                        // content may draw beyond the row's bounds.
                        moduleLayout.setClipToPadding(false);
                        moduleLayout.setClipChildren(false);

                        // 横向滑动装饰，同一个监听器同时接收两类回调
                        me.everything.android.ui.overscroll.IOverScrollDecor scrollDecor = me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
                        SlidingStateListener slidingStateListener = new SlidingStateListener(new BannerSlidingCallback(this, adapter, module));
                        // These casts need SlidingStateListener to implement both overscroll
                        // listener interfaces; if it does not, building the row throws
                        // ClassCastException.
                        scrollDecor.setOverScrollStateListener((me.everything.android.ui.overscroll.IOverScrollStateListener) slidingStateListener);
                        scrollDecor.setOverScrollUpdateListener((me.everything.android.ui.overscroll.IOverScrollUpdateListener) slidingStateListener);

                    }
                    break;
                // An unknown type leaves the row empty, but it keeps the module's vertical
                // padding.
                default:
                    break;
            }
        }

        return moduleLayout;
    }

    /**
     * The same as addImageWithMargins with no top margin; used for images side by side in a row.
     */
    private void addImage(LinearLayout moduleLayout, CYZSImage image, int marginLeft, int width, int height, String sectionId) {
        addImageWithMargins(moduleLayout, image, marginLeft, 0, width, height, sectionId);
    }

    /**
     * Each image sits inside a FrameLayout that takes the given size and margins. An
     * AnomalyClickLay is added over the image, later in the FrameLayout, so it is drawn above the
     * image.
     */
    private void addImageWithMargins(LinearLayout moduleLayout, CYZSImage image, int marginLeft, int marginTop, int width, int height, String sectionId) {
        CYZSDraweeView imageView = new CYZSDraweeView(getContext());
        // The click listener is attached only when the image's links list is null or empty;
        // otherwise no listener is set here.
        if (null == image.links || image.links.isEmpty()) {
            imageView.setOnClickListener(createImageClickListener(sectionId, image, getContext()));
        }
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.leftMargin = marginLeft;
        layoutParams.topMargin = marginTop;

        moduleLayout.addView(frameLayout, layoutParams);

        AnomalyClickLay touchInterceptLayout = new AnomalyClickLay(getContext());
        frameLayout.addView(touchInterceptLayout, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Loading is requested at size 800, and BannerImageLoadListener is given the overlay, the
        // view and the image data.
        ImageLoadUtils.loadImageSizedListener(image.image, imageView, 800, new BannerImageLoadListener(this, touchInterceptLayout, imageView, image));
    }

    /**
     * The listener captures this view, the image, the context and the sectionId of the module.
     */
    private View.OnClickListener createImageClickListener(
            String sectionId, CYZSImage cyzsImage, Context context) {
        return new BannerImageClickListener(this, cyzsImage, context, sectionId);
    }

    /**
     * Static factory: a null or empty outer list gives an empty container, and each inner list
     * becomes one BannerModuleView.
     */
    public static LinearLayout createBannerContainer(
            Context context, ArrayList<ArrayList<CYZSBannerModule>> modules) {
        LinearLayout bannerContainer = new LinearLayout(context);
        bannerContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg));
        bannerContainer.setOrientation(LinearLayout.VERTICAL);
        if (null != modules && 0 < modules.size()) {
            int count = modules.size();
            for (int i = 0; i < count; i++) {
                BannerModuleView banner = new BannerModuleView(context, modules.get(i));
                LinearLayout.LayoutParams layoutParams =
                        new LayoutParams(LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT);
                // These params replace the ones populateModules set, adding a 10dp gap above each
                // banner; the banner also gets 5dp padding above and below.
                layoutParams.topMargin = ScreenUtils.dpToPx(10.0f);
                banner.setPadding(0, ScreenUtils.dpToPx(5.0f), 0, ScreenUtils.dpToPx(5.0f));
                bannerContainer.addView(banner, layoutParams);
            }
        }
        return bannerContainer;
    }
}
