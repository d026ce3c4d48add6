/*
 * Shows a forum channel's post list under a header with the channel image, icon, name, follow
 * count and follow button. Intent extras supply channelId, sortType and boardId. initAdapter
 * creates one ChannelPostLoader, whose dataList backs the ForumPostAdapter, and requestData,
 * loadMoreData and refresh all go through that loader. The header is bound from the loader's
 * channel after a load. A local receiver, registered in onCreate and removed in onDestroy, keeps
 * the follow state in step with changes made while the page is paused.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ChannelPostLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.forum.ForumPostAdapter;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.FollowViewUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;

public class ForumChannelActivity extends BaseListActivity {

	/**
	 * Comes from extra_channel_id and is 0 when the extra is missing. The follow, share and
	 * receiver helpers all read it directly.
	 */
	int channelId;
	private int sortType;
	private int boardId;
	private TextView channelNameText;
	FitImageView headerImage;
	private TextView channelNameView;
	/**
	 * Created once by initChannelLoader and null before initAdapter runs, which is why
	 * FollowReceiver and ShareClickListener check it.
	 */
	ChannelPostLoader channelLoader;
	private CYZSDraweeView headerIcon;
	/**
	 * Package-private so FollowReceiver and both count updaters can rewrite the label directly.
	 */
	TextView followCountText;
	View followButton;
	TextView followText;
	private View headerFollowLayout;
	/**
	 * Constructed with this activity at field initialization and registered for
	 * cyzs_follow_content on the local broadcast manager in onCreate.
	 */
	private BroadcastReceiver followReceiver = new FollowReceiver(this);

	@Override
	protected String getPageUrlPath() {
		return "forumChannel";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Missing extras all default to 0.
		channelId = getIntent().getIntExtra("extra_channel_id", 0);
		sortType = getIntent().getIntExtra("extra_sort_type", 0);
		boardId = getIntent().getIntExtra("extra_board_id", 0);
		super.onCreate(savedInstanceState);
		// pullRefreshList is used only after super.onCreate, which must already have created it.
		pullRefreshList.getRefreshableView().setDivider(null);

		// Pairs with unregisterReceiver in onDestroy, so the receiver lives for the whole activity
		// lifetime, not just while resumed.
		BroadcastSender.getLocalBroadcastManager().registerReceiver(followReceiver, new IntentFilter("cyzs_follow_content"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BroadcastSender.getLocalBroadcastManager().unregisterReceiver(followReceiver);
	}

	/**
	 * True between onResume and onPause. FollowReceiver ignores broadcasts while it is true.
	 */
	boolean isResumed;

	@Override
	public void onResume() {
		super.onResume();
		isResumed = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isResumed = false;
		// Sets the base-class queryParams from the ids; channelId 12 and boardId 3 give
		// channelId=12&boardId=3.
		queryParams = "channelId=" + channelId + "&boardId=" + boardId;
	}

	@Override
	protected void onTitleLayoutReady(RelativeLayout topLayout) {
		// With topLayout as root, the inflated bar is attached to it and topLayout is returned, so
		// the lookups below search the whole top layout.
		View view = layoutInflater.inflate(R.layout.activity_forum_post_channel_top_view, topLayout);
		view.findViewById(R.id.right_layout).setOnClickListener(new ShareClickListener(this));
		channelNameView = (TextView) view.findViewById(R.id.topbar_title);
	}

	@Override
	protected void onListReady(ListView listView) {
		// Inflated without a parent and then attached through addHeaderView, which puts it above
		// the posts and makes it scroll with them.
		View headerView = layoutInflater.inflate(R.layout.header_post_channel, null);
		headerImage = (FitImageView) headerView.findViewById(R.id.header_image);
		headerIcon = (CYZSDraweeView) headerView.findViewById(R.id.channel_header_icon);
		channelNameText = (TextView) headerView.findViewById(R.id.channel_name_text);
		followCountText = (TextView) headerView.findViewById(R.id.follow_count_text);
		followButton = headerView.findViewById(R.id.follow_btn);
		followText = (TextView) headerView.findViewById(R.id.follow_text);
		headerFollowLayout = headerView.findViewById(R.id.channel_header);
		listView.addHeaderView(headerView);
	}

	@Override
	protected void initAdapter() {
		// The guard keeps the first adapter and loader when this method is called again.
		if (adapter != null) {
			return;
		}
		initChannelLoader();
		// The adapter shares the loader's dataList, so the list shows whatever the loader puts
		// into that list.
		adapter = new ForumPostAdapter(this, channelLoader.dataList);
	}

	/**
	 * create channel loader
	 */
	private void initChannelLoader() {
		if (channelLoader != null) {
			return;
		}
		channelLoader = new ChannelPostLoader(this, channelId, boardId);
	}

	@Override
	protected void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.BOTH;
	}

	@Override
	protected AbsListView.OnScrollListener getScrollListener() {
		return scrollListener;
	}

	@Override
	protected void requestData() {
		// requestData and refresh make the same loader call; loadMoreData uses loadMore instead.
		channelLoader.refresh(createCallback(channelLoader));
	}

	@Override
	protected void loadMoreData() {
		channelLoader.loadMore(createCallback(channelLoader));

	}

	@Override
	public void refresh() {
		channelLoader.refresh(createCallback(channelLoader));
	}

	@Override
	protected void onDataLoaded(DataMessage dataMessage, BaseDataLoader dataLoader, ListLoadCallback callback, boolean isLoadMore) {
		super.onDataLoaded(dataMessage, dataLoader, callback, isLoadMore);
		// The header is bound only when getCurrentPage() returns 2 and the channel has been
		// parsed. A load that leaves the page at 3 does not rebind it.
		if (channelLoader.getCurrentPage() == 2 && channelLoader.channel != null) {
			bindChannelInfo(channelLoader.channel);
			// channelNameView is set in onTitleLayoutReady, so it can still be null here.
			if (channelNameView != null) {
				channelNameView.setText(channelLoader.channel.name);
			}

		}
	}

	private void bindChannelInfo(ChannelInfo channel) {
		if (channel == null)
			return;
		// With the channel follow switch off, the follow block is hidden, but the header image
		// below still loads.
		if (AppContext.getFollowSwitch().isChannelOpen) {
			headerFollowLayout.setVisibility(View.VISIBLE);
			ImageLoadUtils.loadImageHolder(channel.iconUrl, headerIcon, 200, R.drawable.c1672_score_center_default_component_difficult);
			channelNameText.setText(channel.name);
			followCountText.setText(resources.getString(R.string.collect_count, channel.collectCount));
			FollowViewUtils.updateFollowButtonState(this, followButton, followText, channel.collected);
			// Each bind attaches a new listener that wraps the loader's ChannelInfo object, the
			// same object FollowReceiver and the callbacks mutate.
			followButton.setOnClickListener(new FollowClickListener(this, channel));

			showGuideTip();
		} else {
			headerFollowLayout.setVisibility(View.GONE);
		}

		// HeaderImageListener resizes the FitImageView once the final image is set.
		ImageLoadUtils.loadImageWithListener(channel.imageUrl, headerImage, R.drawable.page_detail_default_figure, new HeaderImageListener(this));

	}

	private void showGuideTip() {
		// The tip keeps appearing until channel_guide_tips is stored as true, which
		// GuideTipClickListener does when the tip is tapped.
		boolean guided = AppSettings.getInstance().getBooleanWithDefault("channel_guide_tips", false);
		if (!AppContext.getFollowSwitch().isChannelOpen || guided) {
			return;
		}
		View tipView = layoutInflater.inflate(R.layout.customer_follow_guide_tip_view, null);
		((ImageView) tipView.findViewById(R.id.image)).setImageResource(R.drawable.guide_forum_channel);
		tipView.setOnClickListener(new GuideTipClickListener(this, tipView));
		// The overlay fills resizeLayout and covers the page until it is tapped.
		resizeLayout.addView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Passes only the channel id; the sort and board extras are left unset and read as 0 in
	 * onCreate.
	 */
	public static void start(Context context, String channelId) {
		start(context, channelId, null, null);
	}

	/**
	 * channelId must parse as an int; otherwise a toast is shown and nothing starts. sortType and
	 * boardId are optional: a null or empty value leaves the extra out, and an unparsable value
	 * such as "abc" stores 0.
	 */
	public static void start(Context context, String channelId, String sortType, String boardId) {
		Intent intent = new Intent(context, ForumChannelActivity.class);
		try {
			intent.putExtra("extra_channel_id", Integer.parseInt(channelId));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			ImageLoadUtils.showToast("参数异常");
			return;
		}
		if (!TextUtils.isEmpty(sortType)) {
			try {
				intent.putExtra("extra_sort_type", Integer.parseInt(sortType));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				intent.putExtra("extra_sort_type", 0);
			}
		}
		if (!TextUtils.isEmpty(boardId)) {
			try {
				intent.putExtra("extra_board_id", Integer.parseInt(boardId));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				intent.putExtra("extra_board_id", 0);
			}
		}
		context.startActivity(intent);
	}
}
