/*
 * Screen that holds the coupon tab fragment and an optional beginner coupon icon driven by the
 * shared new-gift model. The icon opens the model's link. The exchange page sets returningFromWeb,
 * so onRestart puts the pager back on the first tab.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewStub;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

public class MyCouponAcitvity extends BaseActivity {

    private CouponViewPageFragment couponFragment;

    /**
     * Public so the first tab's list can attach the exchange click to it.
     */
    public View rootView;
    private ViewStub beginnerCouponStub;
    /**
     * Set by ExchangeClickListener and cleared in onRestart after a single use.
     */
    public boolean returningFromWeb = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_coupon_activity);
        rootView = findViewById(R.id.root_view);
        beginnerCouponStub = (ViewStub) findViewById(R.id.stub_beginner_coupon);
        // The intent's tag picks the starting tab. start() sends none, so the first tab is used.
        // A fragment restored into the container is kept instead.
        couponFragment = (CouponViewPageFragment) getSupportFragmentManager().findFragmentById(R.id.root);
        if (couponFragment == null) {
            showCouponFragment(getIntent().getStringExtra("coupon_extra_tag"));
        }
        showBeginnerCouponIcon();
    }

    private void showCouponFragment(String currentTag) {
        couponFragment = CouponViewPageFragment.newInstance(currentTag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.root, couponFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // add can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void showBeginnerCouponIcon() {
        // The icon needs both the show flag and icon data; only then is the stub inflated.
        if (AppContext.newGiftModel.isShowBeginnerCouponIcon && AppContext.newGiftModel.beginnerCouponIcon != null) {
            CYZSDraweeView beginnerCoupon = (CYZSDraweeView) beginnerCouponStub.inflate().findViewById((R.id.civ_beginner_coupon));
            // The width is fixed at 60dp, and the icon's own width and height are passed for the
            // ratio.
            beginnerCoupon.setWidthFromRatio(ScreenUtils.dpToPx(60), AppContext.newGiftModel.beginnerCouponIcon.getWidth(), AppContext.newGiftModel.beginnerCouponIcon.getHeight());
            ImageLoadUtils.loadImageSized(AppContext.newGiftModel.beginnerCouponIcon.image, beginnerCoupon, 600);
            beginnerCoupon.setOnClickListener(new BannerClickListener(this));
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "coupon";
    }

    @Override
    public void onPreDestroy() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (returningFromWeb) {
            returningFromWeb = false;
            couponFragment.viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the icon when the model's show flag is off at resume time; nothing here shows it
        // again.
        if (beginnerCouponStub != null && !AppContext.newGiftModel.isShowBeginnerCouponIcon) {
            beginnerCouponStub.setVisibility(View.GONE);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCouponAcitvity.class);
        context.startActivity(intent);
    }
}
