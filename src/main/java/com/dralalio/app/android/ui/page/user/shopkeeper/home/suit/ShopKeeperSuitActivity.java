/*
 * Screen that hosts the suit-list fragment for one shop user. start puts the user id into the
 * intent. onCreate reads it before the base onCreate runs, passes it to the fragment and uses it
 * in the page's query parameters. getShopUserId exposes the id to the style adapter, which needs
 * it when a style is tapped.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class ShopKeeperSuitActivity extends BaseActivity {

    private ShopKeeperSuitFragment fragment;

    private String userId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so userId is already set while the base class runs its
        // creation steps.
        readIntentExtras();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shop_keeper_suit_activity);
        showSuitFragment();

        // Sets the inherited queryParams; a missing extra makes this "viewUserId=null".
        queryParams = "viewUserId=" + userId;

    }

    private void showSuitFragment() {
        fragment =ShopKeeperSuitFragment.newInstance(userId);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace puts a new fragment into the container each time onCreate runs.
        transaction.replace(R.id.carga, fragment);
        transaction.commit();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("extra_user_id");
    }

    public static void start(Context context, String userID) {
        Intent intent = new Intent(context, ShopKeeperSuitActivity.class);
        intent.putExtra("extra_user_id", userID);
        context.startActivity(intent);
    }

    public String getShopUserId() {
        return userId;
    }

    @Override
    protected String getPageUrlPath() {
        return "shopSuitList";
    }
}
