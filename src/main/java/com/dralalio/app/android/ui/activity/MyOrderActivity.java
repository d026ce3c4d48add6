/*
 * Shows the user's orders through an OrderFragment created from the intent's tag, and keeps its
 * first two tabs fresh. A broadcast receiver is registered on the application context for the
 * refresh action; it reloads the tabs and is unregistered in onDestroy. When the screen started
 * with request code 40 returns OK with data, a dialog offers to open buyer-show publishing for the
 * SKU carried in that result.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.fragment.OrderFragment;
import com.dralalio.app.android.ui.fragment.OrderListFragment;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class MyOrderActivity extends BaseActivity {

    OrderFragment orderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_lay);

        Intent intent = getIntent();
        String tag = intent.getStringExtra("extra_tag");
        ((TextView) findViewById(R.id.title_txt)).setText(resources.getString(R.string.my_order));
        addOrderFragment(tag);

        // The receiver is registered on the app-wide context rather than the activity, so the
        // unregister in onDestroy is what stops it from outliving this screen.
        IntentFilter filter = new IntentFilter("cyzs_refresh_order_list");
        AppContextHolder.get().registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Data must be present because the confirm button reads the SKU from it.
        if (resultCode == RESULT_OK && requestCode == 40 && data != null) {
            ImageLoadUtils.createDialogResIdsShort(this, R.string.evaluate_success, R.string.one_key_buyer_show, R.string.buyer_show_cancel, R.string.buyer_show_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This is -1 when the result carries no SKU, and the value is passed
                            // on unchanged.
                            long sku = data.getLongExtra(KEY_ORDER_SHOW_SKUID, -1L);
                            BuyerShowDetailActivity.startPubActivityAutomatic(MyOrderActivity.this, sku);
                        }
                    }
            );
        }
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast only reloads the tabs and leaves the cart badge as it is.
            refreshTabs(false);
        }
    };

    /**
     * Tabs 0 and 1 are refreshed only if the fragment has created them. With showCartHeat true the
     * cart badge is also updated: a count of 0 hides it, 5 shows "5" and 150 shows "99+".
     */
    public void refreshTabs(boolean showCartHeat) {
        OrderListFragment tabOne = (OrderListFragment) orderFragment.getFragment(0);
        if (tabOne != null)
            tabOne.refresh();

        OrderListFragment tabTwo = (OrderListFragment) orderFragment.getFragment(1);
        if (tabTwo != null)
            tabTwo.refresh();

        if (showCartHeat) {
            TextView txt = (TextView) findViewById(R.id.cart_has_news_txt);
            if (AppContext.cartCount > 0) {
                txt.setText(AppContext.cartCount > 99 ? "99+" : String.valueOf(AppContext.cartCount));
                txt.setVisibility(View.VISIBLE);
            } else {
                txt.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContextHolder.get().unregisterReceiver(refreshReceiver);
    }

    private void addOrderFragment(String tag) {
        orderFragment = OrderFragment.newInstance(tag);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Using replace means a fragment already in body_fragment, including one restored on
        // recreation, is swapped for the new instance.
        ft.replace(R.id.body_fragment, orderFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * No tag extra is put, so newInstance receives null.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    public static void startWithTag(Context context, String tag) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("extra_tag", tag);
        context.startActivity(intent);
    }
}
