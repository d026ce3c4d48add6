/*
 * Hosts the coupon fragment in body_fragment, passing it the tag from the intent, and can send
 * that fragment's pager back to its first page when the screen is revisited. The fragment is only
 * created when the fragment manager holds none, so a recreated activity keeps the restored
 * instance. shouldResetTab is public so other code can request the reset, and onRestart consumes
 * it.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.fragment.CouponFragment;

public class MyCouponAcitvity extends BaseActivity {

    public View exchangeView;
    public boolean shouldResetTab = false;
    private CouponFragment couponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_coupon_lay);
        exchangeView = findViewById(R.id.my_coupon_exchange);

        String tag = getIntent().getStringExtra("coupon_extra_tag");
        // A restored fragment is picked up here; onRestart relies on couponFragment being set this
        // way.
        couponFragment = (CouponFragment) getSupportFragmentManager().findFragmentById(R.id.body_fragment);
        if (couponFragment == null) {
            showFragment(tag);
        }

    }

    private void showFragment(String tag) {
        couponFragment = CouponFragment.newInstance(tag);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.body_fragment, couponFragment);
        // Committing with state loss allowed lets the add go through even after the activity state
        // has been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPageDestroy() {

    }

    /**
     * No tag extra is put, so the fragment is created with a null tag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCouponAcitvity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (shouldResetTab) {
            // The flag is cleared before the reset, so one request moves the pager only once.
            shouldResetTab = false;
            couponFragment.viewPager.setCurrentItem(0);
        }
    }
}
