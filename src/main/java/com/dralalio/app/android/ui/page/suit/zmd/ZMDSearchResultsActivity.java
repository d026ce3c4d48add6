/*
 * Shows a waterfall list of outfits for one tag taken from the launching intent, under a header
 * that is filled in from the tag loader once a load succeeds. parseIntent runs before
 * super.onCreate, so tagName, titleName and pageParams are already set when the base class's
 * creation runs. createAdapter lazily builds a SuitTagLoader and attaches the header, and the
 * adapter is bound to that loader's item list. updateCollectState edits an item in that shared
 * list in place, and a receiver for the collect and follow actions stays registered from onCreate
 * until onDestroy.
 */
package com.dralalio.app.android.ui.page.suit.zmd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.SharedPrefsHelper;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.data.SuitTagLoader;
import com.dralalio.app.android.ui.adapter.SuitWaterfallAdapter;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.utils.AppBroadcastManager;
import com.dralalio.app.android.utils.FollowUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ViewUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 
 * 搭配标签搜索结果列表
 *
 */
public class ZMDSearchResultsActivity extends BaseWaterfallActivity {
	//UI元素
	private FitImageView bannerImage;	//banner图
	private TextView keypointTextView;	//衣服关键词
	private LinearLayout mediaLayout;	//媒体
	private View keypointLayout;
	private TextView mediaTextView;	//媒体内容
	private View followTotalLayout;
	View followLayout;
	private CYZSDraweeView iconImage;	//专题图
	private TextView titleTextView;	//专题标题
	TextView followCountTextView;	//关注人数
	TextView followTextView;	//关注文本
	//数据
	private String titleName = "";
	/**
	 * Defaults to true and is overwritten from the "is_suit_tag" extra (also defaulting to true)
	 * when the loader is first built.
	 */
	private boolean isSuitTag = true;
	String tagName;
	/**
	 * True only between onResume and the next onPause or onStop.
	 */
	boolean isVisible;

	//关注回调
	private BroadcastReceiver collectReceiver = new SuitCollectReceiver(this);
	
	/**
	 * Builds the loader if needed, then scans the items for the first suit whose suitId matches.
	 * It updates that suit's collected flag and count and redraws the adapter once. If no suit
	 * matches, nothing changes and the adapter is not notified.
	 */
	public void updateCollectState(String suitId,boolean isCollected,int count){
		LogUtil.debug("-------- now init refreshCollectSuitState");
		initDataLoader();
		final int mCount = dataLoader.items.size();
		for(int i = 0; i < mCount; i ++)
		{
			CYZSSuit list = (CYZSSuit)dataLoader.items.get(i);
			if(list.suitId.equals(suitId)){
				list.isCollected = isCollected;
				list.collectCount = count;
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result for request code 33 with RESULT_OK and non-null data is handled, and each
		// missing position extra reads as -1.
		if (requestCode == 33 && resultCode == RESULT_OK && data != null) {
			int enterPosition = data.getIntExtra("enter_position", -1);
			int exitPosition = data.getIntExtra("exit_position", -1);
			// Scrolls only when the exit position is present and differs from the entry. For
			// example, enter 4 and exit 9 scrolls to 9, while enter 4 and exit 4, or exit -1,
			// leave the list where it is.
			if (enterPosition != exitPosition && exitPosition != -1) {
				scrollToPosition(exitPosition);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate so the tag and title fields are filled before base-class
		// setup reads them.
		parseIntent();
		super.onCreate(savedInstanceState);
		//开启专题回调
		IntentFilter filter = new IntentFilter("cyzs_collect_suit");
		filter.addAction("cyzs_follow_content");
		// Registered once here and released in onDestroy, so the pair spans the whole activity
		// lifetime.
		AppBroadcastManager.getInstance().registerReceiver(collectReceiver, filter);
	}

	@Override
	public void onPause() {
		super.onPause();
		isVisible = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		isVisible = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isVisible = false;
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppBroadcastManager.getInstance().unregisterReceiver(collectReceiver);
	}

	/**
	 * Runs its body only on the first call, from either createAdapter or updateCollectState, so
	 * the tag and is_suit_tag flag are read once per loader.
	 */
	private void initDataLoader() {
		if (dataLoader == null) {
			isSuitTag = getIntent().getBooleanExtra("is_suit_tag", true);
			dataLoader = new SuitTagLoader(tagName, isSuitTag);
			dataLoader.setLoadListener(getLoadListener());
		}
	}

	@Override
	protected void createAdapter() {
		// The loader must exist first because the adapter is built on dataLoader.items. The header
		// is attached only when the adapter is first created.
		initDataLoader();
		if (adapter == null) {
			initHeaderView();
			adapter = new SuitWaterfallAdapter(this, dataLoader.items, 3,tagName);
		}
	}
	
	/** 初始化头部 */
	@SuppressWarnings("deprecation")
	protected void initHeaderView() {
		// Inflated with no parent, so the full-width, wrap-content params are set explicitly
		// before the view is added.
		View headerView = layoutInflater.inflate(R.layout.zmd_head_lay, null);
		if (headerView != null) {
			//搭配标签
			bannerImage = (FitImageView) headerView.findViewById(R.id.banner_img);
			keypointTextView = (TextView) headerView.findViewById(R.id.dp_keypoint);
			mediaLayout = (LinearLayout) headerView.findViewById(R.id.dp_media_lay);
			mediaTextView = (TextView) headerView.findViewById(R.id.dp_media);
			keypointLayout = headerView.findViewById(R.id.dp_keypoint_lay);
			
			
			iconImage = (CYZSDraweeView)headerView.findViewById(R.id.icon_img);
			titleTextView = (TextView)headerView.findViewById(R.id.title_tv);
			followCountTextView = (TextView)headerView.findViewById(R.id.follow_count_tv);
			followLayout = headerView.findViewById(R.id.follow_lay);
			followTextView = (TextView)headerView.findViewById(R.id.follow_tv);
			followTotalLayout = headerView.findViewById(R.id.follow_total_lay);
			headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			addHeaderView(headerView);

		}
	}

	/** 更新头部数据 以及底部点击标签 */
	@SuppressWarnings({ "deprecation" })
	public void updateHeaderView() {
		// The follow block is shown only when the tag data has loaded, the app config has tags
		// open, and the list is not empty. In every other case it is hidden.
		SuitTagLoader loader = (SuitTagLoader) dataLoader;
		boolean isLoadSuitData = loader.isTagLoaded;
		if(isLoadSuitData && AppContext.getAppConfig().isTagOpen && !loader.items.isEmpty()){
			followTotalLayout.setVisibility(View.VISIBLE);
			ImageLoadUtils.loadWithPlaceholder(loader.tagIconUrl, iconImage,
					200, Integer.valueOf(R.drawable.suit_tag_square_bg));
			titleTextView.setText(loader.tagTitle);
			followCountTextView.setText(resources.getString(
					R.string.follow_count_tips, loader.followCount));
			FollowUtils.updateFollowView(this,
					followLayout,
					followTextView,
					 loader.followed
					);
			followLayout.setOnClickListener(new FollowClickListener(this,loader));
			// Called each time the follow block is shown, and showGuideTips decides from the
			// stored flag whether to display anything.
			showGuideTips();
		}else{
			followTotalLayout.setVisibility(View.GONE);
		}
		
		if (!TextUtils.isEmpty(loader.bannerUrl)) {
			//上拉更过
			if(isListEmpty()){
				setFooterVisible(true);
				setFooterState(1);
			}
			
			bannerImage.setVisibility(View.VISIBLE);
			// Fit sizing is applied only when both banner dimensions are positive, so zero or
			// missing sizes leave the view's own sizing in place.
			if(loader.bannerWidth > 0 && loader.bannerHeight > 0){
				bannerImage.setFitSize( AppContext.getScreenWidth(),loader.bannerWidth,loader.bannerHeight);
			}
			ImageLoadUtils.load(loader.bannerUrl, bannerImage, 600);
		}else{
			bannerImage.setVisibility(View.GONE);
		}
		if(TextUtils.isEmpty(loader.keypoint)){
			keypointLayout.setVisibility(View.GONE);
		}else{
			keypointLayout.setVisibility(View.VISIBLE);
			// Two tab characters indent the keypoint text.
			keypointTextView.setText("\t\t" + loader.keypoint);
		}
		if(loader.hasMedia){
			mediaLayout.setVisibility(View.VISIBLE);
			mediaTextView
					.setText(tagName + "相关主题搭配");
		}else{
			mediaLayout.setVisibility(View.GONE);
		}
		
		// The listener is set whether or not the media row is visible.
		mediaLayout.setOnClickListener(new MediaClickListener(this));
		
	}
	
	/**
	 * 显示引导提示信息
	 */
	private void showGuideTips() {
		// The guide overlay is added only while the "suit_tag_guide_tips" flag is false (false
		// when unset) and tags are open. It covers the whole root layout.
		boolean isPlayed = SharedPrefsHelper.getInstance().getBoolean("suit_tag_guide_tips",
				false);
		if (AppContext.getAppConfig().isTagOpen
				&& !isPlayed) {
			final View view = layoutInflater.inflate(R.layout.suit_tag_channel_guide_tips,
					null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.guide_tips_image);
			imageView.setImageResource(R.drawable.suit_tag_guide_tips);
			view.setOnClickListener(new GuideTipsClickListener(this,view));
			rootLayout.addView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	protected void onRefresh() {
		// Hides the footer and marks it as refreshing (state 2) before reloading. The callback
		// gets false here and true in onLoadMore.
		setFooterVisible(false);
		setFooterState(2);// 正在刷新状态
		dataLoader.refresh(createLoadCallback(false));
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	protected void onLoadMore() {
		// Load-more requests are dropped once the base class reports no more data.
		if (!isNoMoreData()) {
			dataLoader.loadMore(createLoadCallback(true));
		}
	}

	@Override
	protected void onLoadStateChanged(boolean isError) {
		super.onLoadStateChanged(isError);
		// The header is refreshed only after an error-free change to load state 2.
		if (!isError && dataLoader.getLoadState() == 2) {
			updateHeaderView();
		}
	}

	@Override
	protected void setupHeader() {
		// The title text prefers titleName and falls back to tagName. titleName starts as "", so
		// the fallback applies when no title extra was sent.
		View v = layoutInflater.inflate(R.layout.title_has_back_share_cart_btn, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
		if (v != null) {
			titleLayout.addView(v, params);
			TextView h_title = (TextView) v.findViewById(R.id.title_txt);
			if (TextUtils.isEmpty(titleName)) {
				h_title.setText(tagName);
			} else {
				h_title.setText(titleName);
			}
			v.findViewById(R.id.share_btn).setOnClickListener(new ShareClickListener(this));
		}
	}

	@Override
	protected void showEmptyView() {
		// Does nothing without an empty layout. Otherwise it adds a fresh tip view on every call.
		if (emptyLayout != null) {
			View v = layoutInflater.inflate(R.layout.tip_no_data, null);
			if (v != null) {
				View img = v.findViewById(R.id.no_data_img);
				ViewUtils.setImageRes(img,R.drawable.no_data);
				TextView txt = (TextView) v.findViewById(R.id.no_data_text);
				txt.setText(R.string.tip_empty_data);
				emptyLayout.addView(v);
			}
		}
	}

	/**
	 * 解析意图
	 */
	private void parseIntent() {
		Intent intent = getIntent();
		tagName = intent.getStringExtra("suit_tag_name");
		// titleName keeps its "" default unless the extra is present.
		if (intent.hasExtra("suit_title_name")) {
			titleName = intent.getStringExtra("suit_title_name");
		}
		LogUtil.debug("---> get tag = " + tagName + ",title =" + titleName);
		pageParams = "tag=" + tagName;
	}

	@Override
	protected String getDataType() {
		return "suitlistbytag";
	}

	final void share() {
			// The share title is the tag plus "怎么搭？", followed by the keypoint when it is
			// non-empty. For example, tag "A" with keypoint "B" gives "A怎么搭？B", and an empty
			// keypoint gives "A怎么搭？".
			String title = TextUtils.isEmpty(((SuitTagLoader) dataLoader).keypoint)?tagName+"怎么搭？":tagName+"怎么搭？"+((SuitTagLoader) dataLoader).keypoint;
	        // Uses the first item's image, or "" when the list is empty.
	        String img = (!isListEmpty()?((CYZSSuit)dataLoader.items.get(0)).image:"");
			CYZSShareViewChooser.startTagShare(this, tagName,((SuitTagLoader) dataLoader).shareUrl,title , img);
	}
	
	/**
	 * 启动搭配标签搜索结果界面
	 * 
	 * @param context
	 */
	public static void launch(Context context, String tag) {
		// No title extra is sent, so the header falls back to the tag name.
		Intent intent = new Intent();
		intent.setClass(context, ZMDSearchResultsActivity.class);
		intent.putExtra("suit_tag_name", tag);
		context.startActivity(intent);
	}

	/**
	 * 启动
	 * 
	 * @param context
	 * @param tag
	 * @param title
	 */
	public static void launchWithTitle(Context context, String tag, String title) {
		// Sends both extras, so the header shows the given title unless it is empty.
		Intent intent = new Intent();
		intent.setClass(context, ZMDSearchResultsActivity.class);
		intent.putExtra("suit_tag_name", tag);
		intent.putExtra("suit_title_name", title);
		context.startActivity(intent);
	}
}
