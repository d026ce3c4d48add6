/*
 * Hosts the cart list as a CYZSCartFragment in a single container and passes it refresh requests
 * from returning pages. onActivityResult reads the refresh_cart flag for request code 24.
 * onDestroy posts a REFRESH_CART_SELECT_GOODS CartEvent on the default EventBus so subscribers can
 * update selected goods. getPageUrlPath names the page "cartlist".
 */
package com.dralalio.app.android.ui.page.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.event.CartEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.cart.fragment.CYZSCartFragment;

/**
 * 购物车页面
 *
 */
public class CYZSCartActivity extends BaseActivity{

    public CYZSImage image = new CYZSImage();
    /**
     * Static, so one value is shared by every instance for the life of the process.
     */
    public static boolean shouldRefresh =  true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        initFragment();
    }

    protected void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After recreation the FragmentManager restores the old fragment, so adding only into an
        // empty container prevents a second copy.
        if (manager.findFragmentById(R.id.cart_fragment_container_id) == null) {
            CYZSCartFragment cartFragment = CYZSCartFragment.newInstance(1, true);
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity state is saved.
            transaction.add(R.id.cart_fragment_container_id, cartFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 24:
                    // If CYZSCart fragment change, then refresh it
                    CYZSCartFragment cartFragment = (CYZSCartFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.cart_fragment_container_id);
                    if (cartFragment != null) {
                        // A missing refresh_cart extra reads as false, so the fragment is told not
                        // to refresh.
                        cartFragment.setShouldRefresh(data.getBooleanExtra("refresh_cart", false));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy so the event goes out while the activity is still being
        // torn down.
        CartEvent event = new CartEvent(EventType.REFRESH_CART_SELECT_GOODS, null);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        super.onDestroy();
    }

    @Override
    protected String getPageUrlPath() {
        return "cartlist";
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CYZSCartActivity.class);
        context.startActivity(intent);
    }
}
