/*
 * Picks which of two lazily inflated guide overlays, if any, to show on the home page. setupGuide
 * works out a type (0 none, 1 collocation, 2 dress manual) from stored AppConfig flags and the
 * user's test status, and keeps the margin, link and text. It then inflates the matching stub.
 * Showing a guide stores its flag, and for collocation also a timestamp, so computeGuideType does
 * not pick it again. refreshGuide later either closes the overlay or, for type 1, moves on to the
 * next guide that qualifies. The static shouldShowGuide reads the same stored keys without an
 * instance.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DateUtils;

/**
 * 首页，搭配或者穿搭手册引导界面
 */
public class HomeSuitGuideLay extends RelativeLayout {

    // 搭配引导界面
    private ViewStub suitCollocationStub;
    /**
     * Stays null until its stub is inflated, and the null checks in the show methods rely on that.
     */
    private HomeSuitCollocationGuideLay suitCollocationGuide;

    // 穿搭引导界面
    private ViewStub dressManualStub;
    private HomeDressManualGuideLay dressManualGuide;

    // 引导类型
    private int guideType;

    // 第一个搭配页面引导的的间距top
    private int guideTopMargin;

    // 搭配引导链接
    private String guideLink;

    // 穿搭引导的文字
    private String dressManualText;

    public HomeSuitGuideLay(Context context) {
        this(context, null);
    }

    public HomeSuitGuideLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSuitGuideLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // 绑定界面
        suitCollocationStub = (ViewStub) findViewById(R.id.suit_collocation_guide_lay);
        dressManualStub = (ViewStub) findViewById(R.id.dress_manual_guide_lay);

        // A tap on the overlay that no child takes goes to this handler; the close image gets its
        // own handler next.
        setOnClickListener(new SuitGuideCloseClick(this));

        findViewById(R.id.image_close).setOnClickListener(new SuitGuideRetryClick(this));
    }

    /**
     * 刷新引导并且刷新界面
     */
    final void refreshGuide() {
        // showCollocationGuide stores the current time, so once the collocation guide has been
        // shown, a refresh on that same day always closes the overlay. Type 2 always closes it
        // too.
        if (shouldShowCollocationGuide()) {
            hideGuide(true);
            return;
        }

        // Only type 1 is handled here; with type 0 the overlay is left as it is.
        switch (guideType) {
            case 1:

                // 隐藏搭配引导，再按类型显示
                suitCollocationGuide.setVisibility(View.GONE);
                // The collocation flag is now stored as true, so the recompute can only give 2, if
                // the dress manual has not been shown, or 0, which hides the overlay.
                guideType = computeGuideType();
                showGuideByType();

                break;
        }
    }

    /**
     * 判断是否应该直接关闭引导
     */
    final boolean shouldShowCollocationGuide() {
        boolean currentGuideIsDressManual = guideType == 2;
        boolean sameDayAsLastCollocationGuide = DateUtils.isSameDay(AppConfig.getInstance().getLong("last_show_suit_collocation_guide_time_10.0"), System.currentTimeMillis());
        return currentGuideIsDressManual
                || sameDayAsLastCollocationGuide;
    }

    /**
     * 刷新引导数据
     * @param topMargin 引导图的顶部间距
     * @param link 搭配引导链接
     * @param dressText 穿搭引导的文字
     */
    public void setupGuide(int topMargin, String link, String dressText) {

        // 计算应该显示的
        guideType = computeGuideType();
        // These are stored before showGuideByType because the show methods read the link and text
        // from the fields.
        guideTopMargin = topMargin;
        guideLink = link;
        dressManualText = dressText;

        showGuideByType();
    }

    /**
     * 根据类型，显示相应的引导界面
     */
    private void showGuideByType() {
        switch (guideType) {
            case 1:
                showCollocationGuide(guideTopMargin);
                break;
            case 2:
                showDressManualGuide(guideTopMargin);
                break;
            default:
                hideGuide(true);
                break;
        }
    }

    /**
     * 计算引导类型：0 不显示，1 搭配引导，2 穿搭手册引导
     */
    private int computeGuideType() {
        // Collocation comes first and needs its flag unset and a non-test user. Otherwise the
        // dress manual is chosen if its flag is unset. For example, a test user who has seen
        // neither guide gets 2, and a normal user who has seen both gets 0.
        int guideType = 0;

        boolean shouldShowCollocationGuide = !AppConfig.getInstance().getBooleanOrDefault("is_show_suit_collocation_guide_10.0", false)
                && isNonTestUser();

        if (shouldShowCollocationGuide) {
            guideType = 1;
        } else {
            boolean shouldShowDressManualGuide = !AppConfig.getInstance().getBooleanOrDefault("is_show_dress_manual_guide_10.0", false);
            if (shouldShowDressManualGuide) {
                guideType = 2;
            }
        }

        return guideType;
    }

    /**
     * 显示搭配引导
     */
    private void showCollocationGuide(int topMargin) {
        // A ViewStub can be inflated only once, so this check makes the inflate, setup, statistic
        // and stored flags happen a single time per instance.
        if (suitCollocationGuide == null) {
            suitCollocationGuide = (HomeSuitCollocationGuideLay) suitCollocationStub.inflate();
            suitCollocationGuide.setTopMargin(topMargin);

            suitCollocationGuide.setGuideLink(guideLink);

            suitCollocationGuide.setListener(new SuitGuideToggleClick(this));

            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(263, "1", "1");

            // The flag stops type 1 from being chosen again, and the timestamp drives the same-day
            // checks in shouldShowCollocationGuide and shouldShowGuide.
            AppConfig.getInstance().putBoolean("is_show_suit_collocation_guide_10.0", true);
            AppConfig.getInstance().putLong("last_show_suit_collocation_guide_time_10.0", System.currentTimeMillis());
        }
    }

    /**
     * 显示穿搭手册引导
     */
    private void showDressManualGuide(int topMargin) {
        if (dressManualGuide == null) {
            dressManualGuide = (HomeDressManualGuideLay) dressManualStub.inflate();
            dressManualGuide.setTopMargin(topMargin);
            dressManualGuide.setGuideText(dressManualText);

            dressManualGuide.setListener(new SuitGuideToggleCallback(this));

            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(263, "2", "1");

            // No timestamp is kept for this guide; its flag alone stops type 2 from being chosen
            // again.
            AppConfig.getInstance().putBoolean("is_show_dress_manual_guide_10.0", true);
        }
    }

    /**
     * 隐藏自己
     * @param immediately 是否立刻隐藏
     */
    private void hideGuide(boolean immediately) {
        if (immediately) {
            setVisibility(View.GONE);
        } else {
            // View.postDelayed runs GuideHideTask on the UI thread after 500 ms.
            postDelayed(new GuideHideTask(this), 500L);
        }
    }

    /**
     * 根据是否展示过搭配引导和穿搭手册引导，判断是否显示引导界面
     */
    public static boolean shouldShowGuide() {
        // Returns true when both guides have been shown, when the collocation guide was shown
        // today, or when the dress manual was shown to a non-test user. For example, with neither
        // flag set it returns false.
        boolean isShowCollocationGuide = AppConfig.getInstance().getBooleanOrDefault("is_show_suit_collocation_guide_10.0", false);
        boolean isShowDressManualGuide = AppConfig.getInstance().getBooleanOrDefault("is_show_dress_manual_guide_10.0", false);

        return (isShowCollocationGuide && isShowDressManualGuide)
                || (isShowCollocationGuide
                        && DateUtils.isSameDay(AppConfig.getInstance().getLong("last_show_suit_collocation_guide_time_10.0"), System.currentTimeMillis()))
                || (isShowDressManualGuide && isNonTestUser());
    }

    private static boolean isNonTestUser() {
        // A null user counts as a non-test user, so with no user set the collocation guide can
        // still be chosen.
        return  (AppContext.user == null) || (AppContext.user != null
                && !AppContext.user.isTest);
    }
}
