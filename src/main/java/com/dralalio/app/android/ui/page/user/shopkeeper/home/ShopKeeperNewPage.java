/*
 * Hosts a shopkeeper's profile page. It reads the intent extras written by startPageWithTab before
 * super.onCreate, places a ShopKeeperHomeFragment built from them in the body container, and wires
 * up a floating title bar. Other code reaches the fragment through the forwarding methods here,
 * each of which does nothing while the fragment is null.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class ShopKeeperNewPage extends BaseActivity {
	private ShopKeeperTitleView titleView;
	String userId; // 用户id
	private boolean backToNewsList;
	public int fromPageId; // 跳转到店主详情页面之前的页面id
	private ShopKeeperHomeFragment fragment;

    private int tabId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These steps run before super.onCreate, so their settings and pageParams are already in
		// place when the base class's onCreate runs.
		setTitleBarEnabled(false);
		setSwipeBackEnabled(false);
		initIntentData();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_shop_kepper_lay);
		initFragment();
		// findViewById for title_lay relies on the content view set above, so this call must come
		// after setContentView.
		initTitleView();
	}

	private void initTitleView() {
		titleView = (ShopKeeperTitleView) findViewById(R.id.title_lay);
		titleView.findViewById(R.id.title_txt).setOnClickListener(new ShopKeeperTitleClickListener(this));
		titleView.setFloating(true);
	}

	public void setScrollView(View v) {
		titleView.bindScrollView(v);
	}

	private void initIntentData() {
		Intent intent = getIntent();
		userId = intent.getStringExtra("cyzs_userid");
		backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
		fromPageId = intent.getIntExtra("fromPageId", 0);
        tabId = intent.getIntExtra("extra_tab_id", 0);
		// pageParams is an inherited field. If the userid extra is missing, string concatenation
		// writes the text "null" into it.
		pageParams = "userId=" + userId + "&type=16";
	}

	private void initFragment() {
		fragment = ShopKeeperHomeFragment.newInstance(userId, fromPageId, tabId);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.body_fragment, fragment);
		// commit is asynchronous, so the fragment is already assigned here but may not be attached
		// yet when the forwarding methods are first called.
		transaction.commit();
	}

	public void refreshFragment() {
		if (fragment != null) {
			fragment.refresh();
		}
	}

	public void reloadFragment() {
		if (fragment != null) {
			fragment.reload();
		}
	}

	public void setFragmentTab(int tab) {
		if (fragment != null) {
			fragment.setTab(tab);
		}
	}

	public void doShare(View v) {
		if (fragment != null) {
			fragment.share();
		}
	}

	/**
	 * 打开店主页
	 *
	 * @param context
	 * @param userId
	 *            店主id
	 * @param backToNewsList
	 *            是否返回消息中心
	 */
	public static void startPage(Context context, String userId, int fromPageId, boolean backToNewsList) {
        // Opens on tab 0, which is the same default initIntentData uses when the tab extra is
        // absent.
        startPageWithTab(context, userId, fromPageId, 0, backToNewsList);
	}

    public static void startPageWithTab(Context context, String userId, int fromPageId, int tabId, boolean backToNewsList) {
        Intent intent = new Intent(context, ShopKeeperNewPage.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        intent.putExtra("fromPageId", fromPageId);
        intent.putExtra("extra_tab_id", tabId);
        context.startActivity(intent);
    }

	public String getUserId() {
		return userId;
	}

	@Override
	protected String getPageUrlPath() {
		return "profile";
	}

	public void setTitleVisible(boolean visible) {
		// GONE is used instead of INVISIBLE, so the title releases its layout space while hidden.
		titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
