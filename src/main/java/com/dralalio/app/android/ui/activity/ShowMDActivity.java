/*
 * Hosts two SuitListFragment2 lists, "show_newly" and "show_weekly", in one container, with two
 * radio buttons to switch between them. onCreate reuses fragments the FragmentManager still holds
 * under those tags, creates the missing ones, and always opens the newly tab. switchTab adds or
 * shows the chosen fragment, hides the other and records currentTab, and highlightTab recolors the
 * buttons. A result for request code 33 maps the returned exit position onto the list, skipping
 * hidden rows, and scrolls the current tab's fragment there.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.ui.fragment.SuitListFragment2;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.HiddenPositions;

public class ShowMDActivity extends BaseActivity {

    private RadioButton newlyButton;
    private RadioButton weeklyButton;
    private SuitListFragment2 newlyFragment;
    private SuitListFragment2 weeklyFragment;
    private SuitListFragment2 currentFragment;
    /**
     * Tag of the visible tab, used by onActivityResult to pick which fragment to scroll.
     */
    String currentTab = "show_newly";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showmd_layout);
        // 初始化两个按钮的状态
        newlyButton = (RadioButton)findViewById(R.id.showmd_newly);
        weeklyButton = (RadioButton)findViewById(R.id.showmd_weekly);
        // 默认点击newly
        newlyFragment = (SuitListFragment2) getSupportFragmentManager().findFragmentByTag("show_newly");
        if (newlyFragment == null) {
            newlyFragment = SuitListFragment2.newInstance(true, false);
        }
        weeklyFragment = (SuitListFragment2) getSupportFragmentManager().findFragmentByTag("show_weekly");
        if (weeklyFragment == null) {
            weeklyFragment = SuitListFragment2.newInstance(false, false);
        }
        setDelegateEnabled(true);

        // The newly tab is selected on every create, including after recreation.
        switchTab("show_newly");

        newlyButton.setOnClickListener(createTabListener("show_newly"));
        weeklyButton.setOnClickListener(createTabListener("show_weekly"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 33 && resultCode == RESULT_OK && data != null){
            // Both positions default to -1, so a missing exit position is ignored below.
            int enterPos = data.getIntExtra("enter_position", -1);
            int exitPos = data.getIntExtra("exit_position", -1);
            // Nothing scrolls when the exit position equals the entry position or is missing.
            if(enterPos != exitPos && exitPos != -1){
                int correctPos = exitPos;
                // Each hidden position at or before the running value pushes it down by one, so
                // order matters. With hidden [2, 5] and exitPos 4: 4 >= 2 gives 5, then 5 >= 5
                // gives 6.
                for(Integer hiddenPos : HiddenPositions.positions){
                    if(correctPos >= hiddenPos){
                        ++correctPos;
                    }
                }

                if(currentTab.equals("show_newly")){
                    newlyFragment.scrollToPosition(correctPos);
                }
                else if(currentTab.equals("show_weekly")){
                    weeklyFragment.scrollToPosition(correctPos);
                }
            }
        }
    }

    @Override
    public void goBack(View v) {
        super.goBack(v);
    }

    private ItemClickListener createTabListener(final String tabStr) {
        return new ItemClickListener() {

            @Override
            public void onClick(View v) {
                switchTab(tabStr);
            }
        };
    }

    private void switchTab(String tabStr) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The chosen fragment is added the first time and shown after that; the other one is
        // hidden in a separate transaction only if it is added and currently visible.
        if (tabStr.equals("show_newly")) {
            highlightTab(true);
            if (!newlyFragment.isAdded()) {
                ft.add(R.id.body_fragment, newlyFragment, "show_newly").commit();
            }
            else {
                ft.show(newlyFragment).commit();
            }
            if (weeklyFragment.isAdded() && !weeklyFragment.isHidden()) {
                fm.beginTransaction().hide(weeklyFragment).commit();
            }
            currentFragment = newlyFragment;
        }
        else if (tabStr.equals("show_weekly")) {
            highlightTab(false);
            if (!weeklyFragment.isAdded()) {
                ft.add(R.id.body_fragment, weeklyFragment, "show_weekly").commit();
            }
            else {
                ft.show(weeklyFragment).commit();
            }
            if (newlyFragment.isAdded() && !newlyFragment.isHidden()) {
                fm.beginTransaction().hide(newlyFragment).commit();
            }
            currentFragment = weeklyFragment;
        }
        this.currentTab = tabStr;
    }

    public void highlightTab(boolean isNewly) {
        // Both buttons are reset to gray on the normal color first, then only the selected one is
        // set to white on green1.
        newlyButton.setTextColor(resources.getColor(R.color.gray));
        BundleUtils.setBackgroundColor(newlyButton, R.color.dpyx_title_normal);
        weeklyButton.setTextColor(resources.getColor(R.color.gray));
        BundleUtils.setBackgroundColor(weeklyButton, R.color.dpyx_title_normal);
        if (isNewly) {
            newlyButton.setTextColor(resources.getColor(R.color.white));
            BundleUtils.setBackgroundColor(newlyButton, R.color.green1);
        }
        else {
            weeklyButton.setTextColor(resources.getColor(R.color.white));
            BundleUtils.setBackgroundColor(weeklyButton, R.color.green1);
        }
    }

    public static void start(Context context) {
        // Needs no extras; the screen always opens on the newly tab.
        context.startActivity(new Intent(context, ShowMDActivity.class));
    }
}
