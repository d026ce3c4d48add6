/*
 * Hosts a store page for one user. It reads the user id and starting tab from the launch intent,
 * puts an ICYViewPagerFragment in the content area, and wires a title bar whose search box opens
 * goods search. The fragment later calls setScrollView and bindTopModel, which set how the title
 * bar fades as the header scrolls and store the share data used by doShare. start builds the
 * intent with the same extra keys that readIntentExtras reads.
 */
package com.dralalio.app.android.ui.page.icy.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.icy.home.bean.ICYHomeTopModel;
import com.dralalio.app.android.ui.page.icy.home.widget.ICYTitleView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;

public class ICYActivity extends BaseActivity {
    /**
     * Left package-private so ICYSearchClickListener can read it when opening search.
     */
    String userId;
    private int tabType;

    private ICYViewPagerFragment viewPagerFragment;
    private ICYTitleView titleView;
    private TextView searchView;
    private CYZSShareModel shareModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        setDarkStatusBar(false);
        // Extras are read first so that userId and tabType are set before setupFragment passes
        // them on.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icy_home_activity);
        setupFragment();
        setupTitleView();
        // Built from the same values after setup; a null userId becomes the literal text null in
        // the string.
        queryParams = "collectionStoreUserId=" + userId + "&tabType=" + tabType;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("extra_user_id");
        tabType = intent.getIntExtra("extra_tab_type", 0);
    }

    private void setupFragment() {
        viewPagerFragment = ICYViewPagerFragment.newInstance(userId, tabType);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, viewPagerFragment);
        ft.commit();
    }

    private void setupTitleView() {
        titleView = (ICYTitleView)findViewById(R.id.icy_title_view);
        searchView = (TextView) titleView.findViewById(R.id.icy_home_search_view);
        searchView.setOnClickListener(new ICYSearchClickListener(this));
        titleView.setStatusBarTintEnabled(true);
        View statusBarMargin = findViewById(R.id.icy_status_bar_margin);
        int height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the spacer covers the status bar plus the title height; below
            // that it covers the title height alone.
            height = StatusBarUtils.getStatusBarHeight(this) + getResources().getDimensionPixelOffset(R.dimen.icy_title_height);
        } else {
            height = getResources().getDimensionPixelOffset(R.dimen.icy_title_height);
        }
        statusBarMargin.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setScrollView(View scrollView) {
        titleView.bindScrollView(scrollView);
    }

    /**
     * ICYTopModelCallback calls this after the fragment has bound the same model; a null model is
     * ignored.
     */
    public void bindTopModel(ICYHomeTopModel topModel) {
        if (topModel != null) {
            shareModel = topModel.share;
            if (!TextUtils.isEmpty(topModel.searchHint)) {
                titleView.setHintText(topModel.searchHint);
            }
            int titleHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                titleHeight = StatusBarUtils.getStatusBarHeight(this) + ScreenUtils.dpToPx(50.0F);
            } else {
                titleHeight = ScreenUtils.dpToPx(50.0F);
            }
            // banner按屏幕宽度缩放后的高度减去标题栏高度
            if (topModel.banner != null && topModel.banner.getWidth() != 0) {
                // Example: with a screen width of 1080, a 750x600 banner and a title height of
                // 222, this gives 1080*600/750 - 222 = 642, so the title height becomes 577 and
                // the fade threshold 321.0. The width check avoids a division by zero.
                int jumpHeight = AppContext.mScreenWidth * topModel.banner.getHeight() / topModel.banner.getWidth() - titleHeight;
                titleView.setTitleHeight((int) (jumpHeight * 0.9));
                titleView.setFadeThreshold((float) (jumpHeight * 0.5));
            }
        }
    }

    /**
     * Delegates to the fragment, which shows the coupon dialog only when page 0 is the select
     * page. Does nothing before setupFragment has run.
     */
    public void showCouponDialog() {
        if (viewPagerFragment != null) {
            viewPagerFragment.refreshSelectFragment();
        }
    }

    /**
     * Scrolls the fragment's sticky layout back to the top; it does not reload data.
     */
    public void scrollToTop() {
        if (viewPagerFragment != null) {
            viewPagerFragment.refreshCurrentPage();
        }
    }

    /**
     * Does nothing until bindTopModel has stored a share model.
     */
    public void doShare(View v) {
        if (shareModel != null) {
            CYZSShareViewChooser.startType36Share(this, shareModel.link, shareModel.content, shareModel.title, shareModel.image);
        }
    }

    public static void start(Context context, String userId, String tabTypeId) {
        Intent starter = new Intent(context, ICYActivity.class);
        int tabType = 0;
        try {
            // A non-numeric or null tabTypeId throws NumberFormatException, which is caught, so
            // the page opens on tab 0. "1" opens tab 1.
            tabType = Integer.parseInt(tabTypeId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        starter.putExtra("extra_user_id", userId);
        starter.putExtra("extra_tab_type", tabType);
        context.startActivity(starter);
    }

    @Override
    protected String getPageUrlPath() {
        return "collectionstore";
    }
}
