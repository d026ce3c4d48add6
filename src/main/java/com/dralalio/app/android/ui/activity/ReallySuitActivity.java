/*
 * Hosts two suit lists, newly and weekly, as fragments in one container and switches between them
 * with two radio buttons. Both fragments are looked up by tag first, so instances restored by the
 * fragment manager are reused. showTab adds or shows the chosen fragment, hides the other one, and
 * records the choice in currentFragment and currentTab. onActivityResult relies on that state to
 * update a comment count in the current list, or to scroll the current tab to a position returned
 * by another screen.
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
import com.dralalio.app.android.adapter.SuitListAdapter;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.ui.fragment.SuitListFragment2;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.HiddenPositions;

public class ReallySuitActivity extends BaseActivity {

    private RadioButton newlyButton;
    private RadioButton weeklyButton;

    private SuitListFragment2 newlyFragment;
    private SuitListFragment2 weeklyFragment;
    /**
     * The fragment last selected by showTab. onActivityResult reads its adapter, so it must be set
     * before any result arrives, which onCreate does through showTab.
     */
    private SuitListFragment2 currentFragment;
    /**
     * Key of the selected tab. The same strings serve as fragment tags in showTab and pick the
     * fragment to scroll in onActivityResult.
     */
    String currentTab = "show_newly";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showmd_layout);
        newlyButton = (RadioButton) findViewById(R.id.showmd_newly);
        weeklyButton = (RadioButton) findViewById(R.id.showmd_weekly);

        // Reusing a fragment found by tag keeps a restored instance from being added a second
        // time; newInstance is called only when the tag lookup finds nothing.
        newlyFragment = (SuitListFragment2) getSupportFragmentManager().findFragmentByTag("show_newly");
        if (newlyFragment == null) {
            newlyFragment = SuitListFragment2.newInstance(true, true);
        }
        weeklyFragment = (SuitListFragment2) getSupportFragmentManager().findFragmentByTag("show_weekly");
        if (weeklyFragment == null) {
            weeklyFragment = SuitListFragment2.newInstance(false, true);
        }

        setDelegateEnabled(true);

        // The field starts at "show_newly", so the newly tab is shown on every creation.
        showTab(currentTab);

        newlyButton.setOnClickListener(createTabListener("show_newly"));
        weeklyButton.setOnClickListener(createTabListener("show_weekly"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 1 the result code is not checked. A nonzero resComment replaces the
        // commentCount of the item at position in the current fragment's adapter, and the list is
        // then redrawn.
        if (requestCode == 1 && data != null) {
            int resComment = data.getIntExtra("resComment", 0);
            int position = data.getIntExtra("position", 0);
            if (resComment != 0) {
                SuitListAdapter adapter = (SuitListAdapter) currentFragment.getAdapter();
                CYZSSuit suit = (CYZSSuit) adapter.getItem(position);
                suit.commentCount = resComment;
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 33 && resultCode == RESULT_OK && data != null) {
            int enterPosition = data.getIntExtra("enter_position", -1);
            int exitPosition = data.getIntExtra("exit_position", -1);
            // Example: with hidden positions 2 and 5, iterated in that order, an exitPosition of 4
            // becomes 5 after 2 and then 6 after 5. The shift is cumulative and follows iteration
            // order.
            if (enterPosition != exitPosition && exitPosition != -1) {
                for (Integer i : HiddenPositions.positions) {
                    exitPosition = exitPosition >= i ? exitPosition + 1 : exitPosition;
                }
                if (currentTab.equals("show_newly")) {
                    newlyFragment.scrollToPosition(exitPosition);
                } else if (currentTab.equals("show_weekly")) {
                    weeklyFragment.scrollToPosition(exitPosition);
                }
            }
        }

    }

    /**
     * 切换tab
     *
     * @param tab 加载哪个页面
     */
    private ItemClickListener createTabListener(final String tab) {
        return new TabClickListener(this, tab);
    }

    /**
     * Any tab string other than the two known keys changes nothing on screen but is still stored
     * in currentTab. The hide of the other fragment is committed in a separate transaction from
     * the add or show.
     */
    private void showTab(String tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (tab.equals("show_newly")) {
            highlightTab(true);
            if (!newlyFragment.isAdded()) { // 先判断是否被add过
                ft.add(R.id.body_fragment, newlyFragment, "show_newly").commit(); // 如果没有，则添加到fragment中
            } else {
                ft.show(newlyFragment).commit(); // 如果添加到了fragment中
                // ，则显示出来
            }
            if (weeklyFragment.isAdded() && !weeklyFragment.isHidden()) {
                fm.beginTransaction().hide(weeklyFragment).commit();
            }
            currentFragment = newlyFragment;
        } else if (tab.equals("show_weekly")) {
            highlightTab(false);
            if (!weeklyFragment.isAdded()) {
                ft.add(R.id.body_fragment, weeklyFragment, "show_weekly").commit();
            } else {
                ft.show(weeklyFragment).commit(); // 如果添加到了fragment中
                // ，则显示出来
            }
            if (newlyFragment.isAdded() && !newlyFragment.isHidden()) {
                fm.beginTransaction().hide(newlyFragment).commit();
            }

            currentFragment = weeklyFragment;
        }
        currentTab = tab;
    }

    /**
     * Both buttons are first reset to gray text on the normal title color. The selected one, newly
     * when flag is true, is then repainted with white text on green1.
     */
    public void highlightTab(boolean flag) {
        int gray = R.color.gray;
        int darkslategray = R.color.white;
        newlyButton.setTextColor(resources.getColor(gray));
        BundleUtils.setBackgroundRes(newlyButton, R.color.dpyx_title_normal);
        weeklyButton.setTextColor(resources.getColor(gray));
        BundleUtils.setBackgroundRes(weeklyButton, R.color.dpyx_title_normal);
        if (flag) {
            newlyButton.setTextColor(resources.getColor(darkslategray));
            BundleUtils.setBackgroundRes(newlyButton, R.color.green1);
        } else {
            weeklyButton.setTextColor(resources.getColor(darkslategray));
            BundleUtils.setBackgroundRes(weeklyButton, R.color.green1);
        }
    }


    public static void start(Context cx) {
        // Starts with no extras, so the page always opens on the newly tab.
        cx.startActivity(new Intent(cx, ReallySuitActivity.class));
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }


}
