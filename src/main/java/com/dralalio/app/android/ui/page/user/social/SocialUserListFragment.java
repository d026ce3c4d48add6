/*
 * Shows one user's follow or fans list, with pull-to-refresh. onActivityCreated reads the
 * arguments from newInstance and builds a SocialUserDataSource, whose userList backs the
 * SocialUserAdapter. Load, load-more and reload each pass a fresh callback to that data source. A
 * SocialFollowReceiver, registered from onCreate to onDestroy, rewrites follow flags in userList
 * when a follow changes elsewhere.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.SocialUserDataSource;
import com.dralalio.app.android.ui.base.fragment.ListFragment;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.common.util.AndroidUtils;

public class SocialUserListFragment extends ListFragment {

	/**
	 * Package-visible so that SocialFollowReceiver can reach userList. It is null until
	 * createDataSource runs.
	 */
	SocialUserDataSource dataSource;
	private boolean isFollowList;// 关注或者粉丝
	private String userId;// 用户ID
	private String userName;// 用户名
    private boolean isOtherUser;
    private int fromPageId;

    /**
     * Built with the fragment itself so that its onReceive can reach adapter and dataSource.
     */
    private BroadcastReceiver followReceiver = new SocialFollowReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter("cyzs_follow_user");
		// Registered here and removed in onDestroy, so follow broadcasts update this list for as
		// long as the fragment exists.
		BroadcastSender.getLocalBroadcastManager().registerReceiver(followReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(followReceiver != null){
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(followReceiver);
		}
	}

	@Override
	protected PullToRefreshBase.Mode getRefreshMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	public static SocialUserListFragment newInstance(String userId, String userName, boolean isFollowList, int fromPageId) {
		SocialUserListFragment instance = new SocialUserListFragment();
		Bundle args = new Bundle();
		args.putString("userId", userId);
		args.putString("userName", userName);
		// These keys must match the ones in readArguments; the boolean is stored under "isFollow".
		args.putBoolean("isFollow", isFollowList);
		args.putInt("fromPageId", fromPageId);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Arguments and the data source are prepared first because initAdapter creates nothing
		// while dataSource is null.
		readArguments();
		createDataSource();
		super.onActivityCreated(savedInstanceState);

        ((ListView)listView.getRefreshableView()).setDivider(resources.getDrawable(R.color.gray6));
        ((ListView)listView.getRefreshableView()).setDividerHeight(1);
        // Global state shared across the app; each list that reaches this step overwrites it.
        AppContext.fromPageId = fromPageId;
	}

	@Override
	protected AbsListView.OnScrollListener getScrollListener() {
		return scrollListener;
	}

	private void createDataSource() {
		if (dataSource == null) {
			dataSource = new SocialUserDataSource(activity, isFollowList, userId);
			dataSource.setDataListener(createDataCallback());
		}
	}

	private void readArguments() {
		userId = AndroidUtils.getStringOrDefault(getArguments(), "userId", "");
		// Only affects the title: any id other than the current user's counts as another user.
		isOtherUser = !AppContext.currentUserId.equals(userId);
		userName = AndroidUtils.getStringOrDefault(getArguments(), "userName", "");
		isFollowList = AndroidUtils.getBooleanOrDefault(getArguments(), "isFollow", false);
		fromPageId = AndroidUtils.getIntOrDefault(getArguments(), "fromPageId", 0);
	}

	@Override
	protected void initAdapter() {
		if (adapter == null && dataSource != null) {
			// The adapter gets dataSource.userList, the same list that SocialFollowReceiver edits.
			adapter = new SocialUserAdapter(activity, dataSource.userList);
		}
	}

	@Override
	protected void onTitleReady(RelativeLayout titleLayout) {
		View title = layoutInflater.inflate(R.layout.title_has_back_cart_btn, null);
		titleLayout.addView(title, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height)));
		
		title.findViewById(R.id.goback).setOnClickListener(new BackClickListener(this));
	
		((TextView) title.findViewById(R.id.title_txt)).setText(buildTitle());
	}

	@Override
	protected void onTitleAttached(RelativeLayout titleLayout) {
		View txtEmpty = layoutInflater.inflate(R.layout.tip_no_data, null);
		txtEmpty.setEnabled(false);
		AndroidUtils.setBackgroundResourceCompat(txtEmpty.findViewById(R.id.no_data_img), R.drawable.no_data);
		((TextView) txtEmpty.findViewById(R.id.no_data_text)).setText(isFollowList ? R.string.empty_txt_social_follow : R.string.empty_txt_social_fans);
		emptyLayout.addView(txtEmpty);
	}

	/**
	 * Example: for another user named X, the follow list title is "X关注的" and the fans title is
	 * "X的粉丝". For the current user the fixed "我关注的" or "我的粉丝" is used.
	 */
	private String buildTitle() {
		String name;
		if (isOtherUser) {
			// 其他用户
			name  = (isFollowList ? "关注的" : "的粉丝");
			name = userName + name;
		} else {
			name  = (isFollowList ? "我关注的" : "我的粉丝");
		}
		return name;
	}
	 
	@Override
	protected void loadData() {
		dataSource.load(createLoadCallback(dataSource));
	}
	
	@Override
	protected void onRefreshStart() {
		// onRefreshStart asks the data source for more items through loadMore, while
		// refreshFromTop calls reload.
		dataSource.loadMore(createLoadCallback(dataSource));
	}

	@Override
	public void refreshFromTop() {
		dataSource.reload(createLoadCallback(dataSource));
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
