/*
 * Shows a user's collections under three tabs (搭配, 宝贝, 主题) inside one CollectFragment. onCreate
 * binds the tab views, highlights the tab named by "extra_tag" and adds the fragment, reusing one
 * already restored into R.id.body_fragment. Back presses and pager results are routed to the
 * fragment's current child: an open GoodFragment popup is closed before the activity may finish,
 * and an ImagePagerFragment is scrolled to the position a viewer returned.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.fragment.CollectFragment;
import com.dralalio.app.android.ui.fragment.GoodFragment;
import com.dralalio.app.android.ui.fragment.ImagePagerFragment;

public class MyCollectActivity extends BaseActivity
{
    private TextView mySuitTab;
    private TextView myGoodTab;
    private TextView myThemeTab;
    private View suitLine;
    private View goodLine;
    private View themeLine;

    /**
     * Set by showFragment during onCreate; the back and result handlers dereference it without a
     * null check.
     */
    CollectFragment currentFragment;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collect_lay);
		ensureDelegate();
		// This default is overwritten by the extra whenever an intent exists, so a missing extra
		// makes extraTag null. That still selects tab 0, but null is what CollectFragment
		// receives.
		String extraTag = "搭配";
		String userId = null;
		if (getIntent() != null){
			extraTag = getIntent().getStringExtra("extra_tag");
			userId = getIntent().getStringExtra("extra_user_id");
			if ("搭配".equals(extraTag)){
				selectTab(0);
			}else if ("宝贝".equals(extraTag)){
				selectTab(1);
			}else if ("主题".equals(extraTag)){
				selectTab(2);
			}else{
				// 默认为搭配
				selectTab(0);
			}
		}else{
			selectTab(0);
		}
		showFragment(extraTag, userId);
	}

    /**
     * Must run before selectTab, which restyles the views bound here.
     */
    private void ensureDelegate(){
        mySuitTab = (TextView)findViewById(R.id.my_suit);
        myGoodTab = (TextView)findViewById(R.id.my_good);
        myThemeTab = (TextView)findViewById(R.id.my_theme);
        suitLine =  findViewById(R.id.suit_line);
        goodLine = findViewById(R.id.good_line) ;
        themeLine = findViewById(R.id.theme_line);

        mySuitTab.setOnClickListener(new SuitTabListener(this));
        myGoodTab.setOnClickListener(new GoodTabListener(this));
        myThemeTab.setOnClickListener(new ThemeTabListener(this));
    }

    /**
     * Returns true when it consumed the back press by closing a GoodFragment child's popup, and
     * false otherwise.
     */
    final boolean reportPageDuration() {
		if (currentFragment.getCurrentFragment() != null && currentFragment.getCurrentFragment() instanceof GoodFragment) {
			GoodFragment fragment = (GoodFragment)currentFragment.getCurrentFragment();
			if (fragment.getPopupWindow() != null && fragment.getPopupWindow().isShowing()) {
				fragment.getPopupWindow().dismiss();
				return true;
			}			
		}
		return false;
	}
    
    @Override
    public void onBackPressed() {
    	// Falls back to the default back action only when no popup was closed.
    	if (!reportPageDuration()) {
    		super.onBackPressed();
    	}
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 33
                && resultCode == RESULT_OK && data != null){
            int enter = data.getIntExtra("enter_position", -1);
            int exit = data.getIntExtra("exit_position", -1);
            // Scrolls only when exit is set and differs from enter, and only if the current child
            // is an ImagePagerFragment. For example, enter 2 and exit 5 scrolls to 5, while exit
            // -1 does nothing.
            if (enter != exit && exit != -1 && currentFragment.getCurrentFragment() != null){
            	if (currentFragment.getCurrentFragment() instanceof ImagePagerFragment) {
					((ImagePagerFragment)currentFragment.getCurrentFragment()).scrollToPosition(exit);
				}
            }
        }
	}

	/**
	 * Highlights one tab at 16sp in purple with its underline and resets the other two to 14sp
	 * gray without underlines; positions outside 0 to 2 change nothing.
	 */
	public void selectTab(int position) {
		switch (position) {
		case 0:
			myGoodTab.setTextSize(14);
			goodLine.setVisibility(View.GONE);
			myThemeTab.setTextSize(14);
			themeLine.setVisibility(View.GONE);
			mySuitTab.setTextSize(16);
			mySuitTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
			myGoodTab.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
			myThemeTab.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
			suitLine.setVisibility(View.VISIBLE);
			break;
		case 1:
			mySuitTab.setTextSize(14);
			suitLine.setVisibility(View.GONE);
			myThemeTab.setTextSize(14);
			themeLine.setVisibility(View.GONE);
			myGoodTab.setTextSize(16);
			mySuitTab.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
			myGoodTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
			myThemeTab.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
            goodLine.setVisibility(View.VISIBLE);
            break;
        case 2:
            mySuitTab.setTextSize(14);
            suitLine.setVisibility(View.GONE);
            myGoodTab.setTextSize(14);
            goodLine.setVisibility(View.GONE);
            myThemeTab.setTextSize(16);
            mySuitTab.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
            myGoodTab.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
            myThemeTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            themeLine.setVisibility(View.VISIBLE);
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showFragment(String extraTag, String userId) {
		// A new CollectFragment is added, with no tag, unless one was restored into the container.
        FragmentManager fm = getSupportFragmentManager();
        // On recreation the restored fragment keeps its own arguments, so the extraTag and userId
        // passed here are not applied.
        if (fm.findFragmentById(R.id.body_fragment) instanceof CollectFragment) {
            currentFragment = (CollectFragment) fm.findFragmentById(R.id.body_fragment);
            return;
        }
		currentFragment = CollectFragment.newInstance(extraTag, userId);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.body_fragment, currentFragment);
        ft.commitAllowingStateLoss();
	}

    /**
     * "搭配", "宝贝" and "主题" pick their tab; any other value opens the first tab but is still passed
     * to CollectFragment.
     */
    public static void start(Context context, String extraTag, String userId){
        Intent intent = new Intent(context, MyCollectActivity.class);
        intent.putExtra("extra_tag", extraTag);
        intent.putExtra("extra_user_id", userId);
        context.startActivity(intent);
    }
}
