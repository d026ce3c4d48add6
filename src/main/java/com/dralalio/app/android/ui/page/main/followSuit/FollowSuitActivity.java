/*
 * Hosts the list of followed shops. It inflates a title bar into top_layout, then replaces
 * fragment_container with a new FollowSuitListFragment. A RESULT_OK result for request code 35
 * makes that fragment reload its data; every other code or result is ignored. getPageUrlPath
 * reports "pfeedfollowed" to the base activity.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class FollowSuitActivity extends BaseActivity {

    private FollowSuitListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_suit);

        initViews();

        showFragment();
    }

    private void initViews() {
        FrameLayout topLayout = (FrameLayout) findViewById(R.id.top_layout);

        // The header is inflated without a parent, so its size comes entirely from the params
        // passed to addView: full width and the actionbar_height dimension.
        View headerView = LayoutInflater.from(this).inflate(R.layout.actionbar_header, null);
        ((TextView) headerView.findViewById(R.id.txtTitle)).setText("关注店铺");
        topLayout.addView(headerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.actionbar_height)));
    }

    private void showFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment reference is kept so onActivityResult can ask it to refresh.
        listFragment = FollowSuitListFragment.setupLoadMore();
        ft.replace(R.id.fragment_container, listFragment);
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK results reach this switch, and only request code 35 triggers a
            // reload.
            switch (requestCode) {
                case 35:
                    if (listFragment != null) {
                        listFragment.refreshData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void start(Context context) {
        // No extras are passed, so the screen always opens on a fresh list.
        Intent intent = new Intent(context, FollowSuitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "pfeedfollowed";
    }
}
