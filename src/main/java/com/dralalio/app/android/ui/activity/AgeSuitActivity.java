/*
 * Shows a pull-to-refresh waterfall list of suits for one age category, read from the launching
 * intent and filled in through the base waterfall screen's hooks. The category is read before
 * super.onCreate, so it is already set if the base creation reaches hooks such as initAdapter that
 * build the loader and adapter from it. A SuitCollectReceiver holding this activity is registered
 * for the cyzs_collect_suit local broadcast in onCreate and unregistered in onDestroy;
 * refreshCollectSuitState applies a changed collect state to the loaded list. onActivityResult
 * scrolls back to the position a detail screen reports leaving from.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.data.AgeSuitListLoader;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.AndroidUtils;

/**
 * 属性套装
 */
public class AgeSuitActivity extends BaseWaterfallActivity {
	
	/**
	 * Category from the "ageCategory" extra, 1 when absent; 1 gives the "Girl" title and adapter
	 * type 20, and any other value gives "Lady" and 21.
	 */
	int ageCategory;
	
	private View headerButton;

	/**
	 * True between onResume and the next onPause or onStop; it is only written in this class.
	 */
	boolean resumed;
	
	private BroadcastReceiver suitReceiver = new SuitCollectReceiver(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Both positions fall back to -1 when missing, so the list scrolls only when exit_position
		// is present and differs from enter_position; for example, enter 4 and exit 9 scroll to 9.
		if (requestCode == 33 && resultCode == RESULT_OK) {
			if (intent != null) {
				int extraIndex = intent.getIntExtra("enter_position", -1);
				int currentIndex = intent.getIntExtra("exit_position", -1);
				if (extraIndex != currentIndex && currentIndex != -1) {
					scrollToPosition(currentIndex);
				}
			}
		}
	}
	
	/**
	 * ensureData runs first so the loader exists even if this is called before initAdapter. The
	 * list is searched in order by suitId; the first match takes the new flag and count, the
	 * adapter is redrawn, and the search stops. With no match nothing changes.
	 */
	public void refreshCollectSuitState(String id, boolean isLiked, int likesCount) {
		LogUtil.debug("-------- now init refreshCollectSuitState");
		ensureData();
		int size = dataSource.dataList.size();
		for (int i = 0; i < size; i++) {
			CYZSSuit temp = (CYZSSuit) dataSource.dataList.get(i);
			if (temp.suitId.equals(id)) {
				temp.isCollected = isLiked;
				temp.collectCount = likesCount;
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.ageCategory = getIntent().getIntExtra("ageCategory", 1);
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter("cyzs_collect_suit");
		BroadcastSender.getLocalBroadcastManager().registerReceiver(suitReceiver, intentFilter);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.resumed = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.resumed = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BroadcastSender.getLocalBroadcastManager().unregisterReceiver(suitReceiver);
	}

	@Override
	protected void onInitComplete() {
		View topView = layoutInflater.inflate(R.layout.title_has_back_share_cart_btn, null);
		// The bar's height and bottom margin come from dimension resources, and the bar is added
		// to bottomLayout only if inflation returned a view.
		RelativeLayout.LayoutParams topLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)resources.getDimension(2131296413));
		topLayout.setMargins(0, 0, 0, (int)resources.getDimension(2131296445));
		if (topView != null) {
			bottomLayout.addView(topView, topLayout);
			TextView titleText = (TextView) topView.findViewById(R.id.title);
			titleText.setText(ageCategory == 1 ? "Girl" : "Lady");
			
			// Kept for onRefreshStateChanged; it stays null if the bar was not inflated.
			headerButton = topView.findViewById(R.id.top_default_button);
		}
	}

	@Override
	protected void onRefreshStateChanged(boolean available) {
		// The share listener is set whenever refresh becomes unavailable; setting it again
		// replaces the earlier one.
		if (!available) {
			headerButton.setOnClickListener(new ShareChooserClickListener(this));
		}
	}

	public String getFirstSuitImage() {
		// Gives "" for an empty list, otherwise the image of the first suit, read through the
		// loader's typed list.
		return this.dataSource.dataList.isEmpty() ? "" : ((AgeSuitListLoader) this.dataSource).dataList.get(0).image;
	}
	
	/**
	 * Creates the loader once, for the category held at that moment, and gives it the view-state
	 * listener. Later calls reuse it.
	 */
	private void ensureData() {
		if(dataSource == null) {
			this.dataSource = new AgeSuitListLoader(this.ageCategory);
			this.dataSource.setDataListener(getLoadCallback());
		}
	}

	@Override
	protected void initAdapter() {
		ensureData();
		// The adapter is built once on the loader's own list, so items the loader adds appear
		// after notifyDataSetChanged.
		if (this.adapter == null) {
			this.adapter = new SuitListAdapter(this, this.dataSource.dataList, ageCategory == 1
					? 20 : 21, "");
		}
	}

	@Override
	protected void loadFirstPage() {
		// The loading flag is cleared and state 2 is set before the first page is requested, with
		// the callback marked as not a next-page load.
		setLoading(false);
		setState(2);
		this.dataSource.load(createLoadCallback(false));
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	protected void loadNextPage() {
		// Skips the request while a load is in progress, so two loadMore calls never overlap.
		if (!isLoading()) {
			this.dataSource.loadMore(createLoadCallback(true));
		}
	}

	@Override
	protected void onViewsCreated() {
		// Fills the empty-state layout with the no-data tip, given a background and text from
		// resources.
		if (emptyLayout != null) {
			View emptyView = layoutInflater.inflate(R.layout.tip_no_data, null);
			if (emptyView != null) {
				AndroidUtils.setBackgroundResourceCompat(emptyView.findViewById(R.id.footer_bottom_layout), 2130838462);
				TextView textView = (TextView)emptyView.findViewById(R.id.footer_bottom_text);
				textView.setText(2131231974);
				emptyLayout.addView(emptyView);
			}
		}
	}

	/**
	 * Launches this screen with the category in the "ageCategory" extra that onCreate reads.
	 */
	public static void start(Context context, int ageCategory) {
		Intent intent = new Intent();
		intent.setClass(context, AgeSuitActivity.class);
		intent.putExtra("ageCategory", ageCategory);
		context.startActivity(intent);
	}
	
	@Override
	protected String getPageUrlPath() {
		return "agecategorysuit";
	}

}
