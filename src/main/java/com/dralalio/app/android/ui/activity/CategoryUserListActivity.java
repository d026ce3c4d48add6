/*
 * Shows a pull-to-refresh list of users for one category, taken from the "extra_category" intent
 * extra, and finishes the screen when that extra is missing or empty. A CategoryUserLoader for the
 * category supplies the data, and the adapter shares the loader's dataList, so every load,
 * loadMore and refresh fills the list the adapter shows. addTitleView builds the header and keeps
 * its title text and apply entry, which onCreate and onStart then use. First loads and refreshes
 * record a timestamp in the "GetDataSharedPreferences" store, keyed by the adapter's class name.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CategoryUserAdapter;
import com.dralalio.app.android.loader.CategoryUserLoader;

/**
 * 某个分类的用户列表
 */
public class CategoryUserListActivity extends BaseListActivity {

	/**
	 * Created in onCreate before super.onCreate, so it already exists when initAdapter reads
	 * loader.dataList.
	 */
	private CategoryUserLoader loader;

	private String category;

	/**
	 * Assigned only in addTitleView, together with applyLay; both stay null until that method has
	 * run.
	 */
	private TextView titleText;
	
	private View applyLay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The category extra is required. A missing or empty value finishes the screen right
		// after super.onCreate, before any data is loaded.
		category = getIntent().getStringExtra("extra_category");
		new StringBuilder().append("CategoryUserListActivity mCategory is ").append(category);
		if (loader == null) {
			loader = new CategoryUserLoader(category);
		}
		super.onCreate(savedInstanceState);
		if (TextUtils.isEmpty(category)) {
			finish();
			return;
		}

		// Relies on addTitleView having assigned titleText by this point, or this call throws.
		titleText.setText(category);

		((ListView) listView.getRefreshableView()).setDivider(null);

		listLayout.setBackgroundColor(resources.getColor(R.color.gray4));

		// Starts the first load with the base class's initial listener, not with
		// createLoadListener.
		loader.load(getInitLoadListener());
	}

	@Override
	public void onStart() {
		super.onStart();
		// 实拍达人分类：非达人或未看过达人页时设置申请入口的点击
		if ("实拍达人".equals(category) && (AppContext.loginUser == null || !AppContext.loginUser.isTalent || !AppConfig.getInstance(this).getBoolean("has_show_talent_page", false))) {
			// The entry shows when no one is logged in, the user is not a talent, or the
			// "has_show_talent_page" flag is still false. For example, a logged-in talent who has
			// already seen that page gets GONE.
			applyLay.setVisibility(View.VISIBLE);
			applyLay.setOnClickListener(new ApplyTalentClickListener(this));
		} else {
			applyLay.setVisibility(View.GONE);
		}
	}

	@Override
	protected final PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	protected final AbsListView.OnScrollListener getScrollListener() {
		return defaultScrollListener;
	}

	@Override
	protected final void initAdapter() {
		if (adapter == null) {
			// Built once and bound to the loader's own dataList, so loader updates reach this
			// adapter without copying.
			adapter = new CategoryUserAdapter(this, loader.dataList, category);
		}
	}

	@Override
	protected final void addTitleView(RelativeLayout container) {
		View titleView = inflater.inflate(R.layout.title_category_user_lay, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
		params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
		container.addView(titleView, params);
		titleText = (TextView) titleView.findViewById(R.id.title_txt);
		applyLay = titleView.findViewById(R.id.applay_lay);
	}

	@Override
	protected final void loadFirstData() {
		SharedPreferences pref = getSharedPreferences("GetDataSharedPreferences", Context.MODE_PRIVATE);

		// A stored 0 means no first-load time exists yet, so only the very first load records one.
		// Later first loads keep that earlier time.
		if (pref.getLong(adapter.getClass().getName(), 0L) == 0L) {
			pref.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
		}
		loader.load(createLoadListener(loader));

	}

	@Override
	protected final void loadMoreData() {

		loader.loadMore(createLoadListener(loader));
	}

	@Override
	public final void refreshData() {

		SharedPreferences pref = getSharedPreferences("GetDataSharedPreferences", Context.MODE_PRIVATE);
		// Unlike loadFirstData, a refresh always overwrites the stored time with the current
		// moment.
		pref.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();

		loader.refresh(createLoadListener(loader));
	}

	@Override
	protected final void handleItemClick(int pos) {

	}

	/**
	 * Empty or null categories are dropped here, so this launcher never opens a screen that
	 * onCreate would close at once.
	 */
	public static void start(Context context, String category) {
		if (!TextUtils.isEmpty(category)) {
			Intent launcher = new Intent(context, CategoryUserListActivity.class);
			launcher.putExtra("extra_category", category);
			context.startActivity(launcher);
		}
	}

}
