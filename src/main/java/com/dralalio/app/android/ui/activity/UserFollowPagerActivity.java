/*
 * Two-page follow screen: a ViewPager filled by FollowPagerAdapter, with two tab headers whose
 * clicks go to separate listeners. Each page change stores the new index and restyles the tabs, so
 * the selected one is purple at 18 with its underline shown and the other gray at 16 with its
 * underline gone. The viewed user's id comes from the launching intent and is also placed in
 * extraQuery.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

/**
 * 关注
 * 
 */
public class UserFollowPagerActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	// 各tab之间游标
	private View userTabLine;
	private View contentTabLine;
	private TextView userTab;
	private TextView contentTab;
	ViewPager contentPager;
	/**
	 * Stays null when the intent has no "viewUserId" extra.
	 */
	String viewUserId;

	/**
	 * 0 means the user tab; any other value styles the content tab as selected.
	 */
	int currentPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_social_pager_lay);
		Intent intent = getIntent();
		if (intent != null)
			viewUserId = intent.getStringExtra("viewUserId");
		initViews();
		// Must follow initViews, which looks up contentPager; before that call the field is null.
		contentPager.setAdapter(new FollowPagerAdapter(this,
				getSupportFragmentManager()));
		contentPager.addOnPageChangeListener(this);
		// Built from viewUserId as it stands, so a missing id gives "userId=null".
		extraQuery = "userId=" + viewUserId;
	}

	private void initViews() {
		contentPager = (ViewPager) findViewById(R.id.content_pager);

		userTabLine = findViewById(R.id.tab_user_line);
		userTab = (TextView) findViewById(R.id.tab_user);
		contentTabLine = findViewById(R.id.tab_content_line);
		contentTab = (TextView) findViewById(R.id.tab_content);

		findViewById(R.id.tab_user_lay).setOnClickListener(
				new FollowTabZeroClickListener(this));
		findViewById(R.id.tab_content_lay).setOnClickListener(
				new FollowTabOneClickListener(this));

	}

	/**
	 * Called only from onPageSelected, so the tabs keep their layout styling until the first page
	 * change.
	 */
	private void updateTabs() {
		if (currentPage == 0) {
			userTabLine.setVisibility(View.VISIBLE);
			userTab.setTextColor(resources
					.getColor(R.color.cyzs_purple_D075EA));
			userTab.setTextSize(18);

			contentTabLine.setVisibility(View.GONE);
			contentTab.setTextColor(resources
					.getColor(R.color.cyzs_gray_333333));
			contentTab.setTextSize(16);
		} else {
			userTabLine.setVisibility(View.GONE);
			userTab.setTextColor(resources
					.getColor(R.color.cyzs_gray_333333));
			userTab.setTextSize(16);

			contentTabLine.setVisibility(View.VISIBLE);
			contentTab.setTextColor(resources
					.getColor(R.color.cyzs_purple_D075EA));
			contentTab.setTextSize(18);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pos) {
		currentPage = pos;
		updateTabs();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Does nothing for a null or empty id, so the activity is opened only with an id.
	 */
	public static void start(Context context, String viewUserId) {
		if (!TextUtils.isEmpty(viewUserId)) {
			Intent intent = new Intent(context, UserFollowPagerActivity.class);
			intent.putExtra("viewUserId", viewUserId);
			context.startActivity(intent);
		}
	}

	@Override
	protected String getPagePath() {
		return "followedlist";
	}

}
