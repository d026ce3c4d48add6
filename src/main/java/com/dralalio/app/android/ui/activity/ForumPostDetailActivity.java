/*
 * Shows one forum thread as a pull-to-refresh list of replies, with a header (tagged title,
 * author, counts, manager toggles), a footer (reply button, page indicator) and a title popup that
 * switches filters. initAdapter reads the launch intent once to build a PostListLoader, and the
 * load methods pass it ReplyCallback instances. Replies are paged in twenties. The flags
 * previousPageRequested, nextPageRequested, nextPageLoading and refreshRequested stop a second
 * load in the same direction while one is pending. A reply id in the intent sets hasReplyId, which
 * turns off page jumps and incremental loads until a refresh clears it.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.PostReplyAdapter;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.PostListLoader;
import com.dralalio.app.android.data.ThreadDetail;
import com.dralalio.app.android.ui.page.forum.CYZSForumOperatorChooser;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.ShareUtil;
import com.dralalio.app.android.widget.AutoFitTextView;
import com.dralalio.app.android.widget.PagePickerDialog;
import com.dralalio.app.android.widget.PagingListener;
import com.dralalio.app.android.widget.RoundedImageSpan;

/**
 * 帖子详情页
 */
public class ForumPostDetailActivity extends BaseListActivity implements
		PagingListener {

	int sortMode;
	boolean showShare;// 是否显示分享按钮
	/**
	 * Thread id from the intent; passed to the loader, the adapter and the operator chooser.
	 */
	String threadId;
	/**
	 * True when the intent carried a reply id other than empty or "0". While set,
	 * loadPreviousPage, loadNextPage and onLoadMore do nothing and updateFooter hides the page
	 * jump; onRefresh clears it.
	 */
	boolean hasReplyId;

	/**
	 * Created once in initFromIntent; its dataList is handed to the adapter, and its thread field
	 * is read by the share and operator methods.
	 */
	PostListLoader threadData;
	/**
	 * Built the first time the footer finds more than 20 replies, then reused with an updated page
	 * count.
	 */
	PagePickerDialog pagePicker;

	TextView titleText;
	private TextView publishText;
	TextView skipPageText;
	ImageView titleArrow;
	View shareButton;

	private View headerView;
	private View titleLayout;
	private View operationLayout;
	private View headInfoLayout;
	private View goHeadLayout;

	/**
	 * Indexed by the sort_type extra; index 0 is never used as a title, since sort type 0 shows
	 * the default heading, and indexes 1 to 3 match the landlord-only, picture-only and
	 * reverse-order filters.
	 */
	String[] filterTitles = new String[] { "全部", "只看楼主", "只看图片",
			"倒序排序" };

	/**
	 * Number of 20-reply pages, computed in updateFooter; stays 1 while the thread has 20 replies
	 * or fewer or was opened on a reply.
	 */
	private int pageCount = 1;
	/**
	 * Page shown in the indicator; goToPage sets it, onLoadFinished advances it after a downward
	 * load, and updateFooter resets it to 1.
	 */
	public int currentPage = 1;

	/**
	 * Set while an upward load is pending and after a refresh; cleared by onLoadFinished or by
	 * jumping to a page above 1.
	 */
	boolean previousPageRequested;
	/**
	 * Set on every goToPage call, including the one a refresh makes.
	 */
	boolean pageJumped;// 用来表示当前页是经过跳页操作加载的
	/**
	 * Blocks onRefresh while true; set by a refresh or an upward load, cleared by resetLoadFlags
	 * or by a jump past page 1.
	 */
	private boolean refreshRequested;

	public boolean needReload = true;// 标识当前页面是否要重新请求数据
	private boolean showForumId;

	/**
	 * onLoadMore checks only this flag, and onLoadFinished advances currentPage only while it is
	 * set.
	 */
	private boolean nextPageLoading;
	/**
	 * Guard for loadNextPage; released after a load or a jump while pages remain.
	 */
	private boolean nextPageRequested;

	/**
	 * The registration in onCreate and the unregistration in onDestroy must stay paired;
	 * unregistering a receiver that was never registered throws IllegalArgumentException.
	 */
	private BroadcastReceiver replyReceiver = new ReplyReceiver(this); // 回复帖子成功的广播

	/**
	 * Single instance handed to the base list through getScrollListener.
	 */
	protected AbsListView.OnScrollListener scrollListener = new DetailScrollListener(this);

	// 供回调类调用
	static void bindHeaderFor(ForumPostDetailActivity activity, ThreadDetail detail) {
		activity.bindHeader(detail);
	}

	static void updateFooterFor(ForumPostDetailActivity activity, ThreadDetail detail) {
		activity.updateFooter(detail);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ListView) listView.j()).setDivider(null);
		((ListView) listView.j()).setBackgroundColor(Color.WHITE);
		// Registered on the holder's application context, so onDestroy must unregister through
		// that same context or the receiver outlives the activity.
		AppContextHolder.getContext().registerReceiver(replyReceiver, new IntentFilter("cyzs_reply_thread_success"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppContextHolder.getContext().unregisterReceiver(replyReceiver);
	}

	@Override
	protected void initHeader(ListView absListView) {
		// Kept in headerView because bindHeader, updateGoHeadVisibility and hideTopViews look up
		// its children later.
		headerView = inflater.inflate(
				R.layout.forum_detail_header_lay, null);
		operationLayout = headerView.findViewById(R.id.operation_lay);
		headInfoLayout = headerView.findViewById(R.id.detail_head_info_lay);
		goHeadLayout = headerView.findViewById(R.id.detail_go_head_lay);
		absListView.addHeaderView(headerView);
	}

	/**
	 * Rebinds the whole header from a loaded thread; each call replaces the click listeners and
	 * texts rather than adding to them.
	 */
	private void bindHeader(ThreadDetail s) {
		// hideTopViews hides this block after a jump past page 1; a new bind shows it again.
		if (headInfoLayout.getVisibility() == View.GONE) {
			headInfoLayout.setVisibility(View.VISIBLE);
		}
		TextView headTitle = (TextView) headerView.findViewById(R.id.detail_head_title);
		AutoFitTextView headName = (AutoFitTextView) headerView.findViewById(R.id.detail_head_name);
		TextView headReadCount = (TextView) headerView.findViewById(R.id.detail_head_read_count);
		TextView headReplyCount = (TextView) headerView.findViewById(R.id.detail_head_reply_count);

		setTitleTags(headTitle, s);
		// An empty author name hides the name view instead of leaving a blank clickable label.
		if (TextUtils.isEmpty(s.authorName)) {
			headName.setVisibility(View.GONE);
		} else {
			headName.setVisibility(View.VISIBLE);
			headName.setText(s.authorName);
			headName.setOnClickListener(new AuthorNameClickListener(this, s));
		}
		// The numbers are concatenated into strings because setText with a bare int would treat it
		// as a string resource id.
		headReadCount.setText(s.readCount + "");
		headReplyCount.setText(s.replyCount + "");

		final TextView isTop = (TextView) headerView.findViewById(R.id.forum_top);
		final TextView isRefined = (TextView) headerView.findViewById(R.id.forum_refined);
		operationLayout = headerView.findViewById(R.id.operation_lay);
		// Only managers see the top and refine toggles. The four icons get explicit bounds because
		// setCompoundDrawables, unlike the intrinsic-bounds variant, does not size the drawable
		// itself.
		if (s.canManage) {
			operationLayout.setVisibility(View.VISIBLE);
			final Drawable isRefinedDraw = resources.getDrawable(R.drawable.forum_refine_select);
			isRefinedDraw.setBounds(0, 0, isRefinedDraw.getIntrinsicWidth(), isRefinedDraw.getIntrinsicHeight());
			final Drawable notRefinedDraw = resources.getDrawable(R.drawable.forum_refine_unselect);
			notRefinedDraw.setBounds(0, 0, notRefinedDraw.getIntrinsicWidth(), notRefinedDraw.getIntrinsicHeight());
			final Drawable isTopDraw = resources.getDrawable(R.drawable.forum_top_select);
			isTopDraw.setBounds(0, 0, isTopDraw.getIntrinsicWidth(), isTopDraw.getIntrinsicHeight());
			final Drawable notTopDraw = resources.getDrawable(R.drawable.forum_top_unselect);
			notTopDraw.setBounds(0, 0, notTopDraw.getIntrinsicWidth(), notTopDraw.getIntrinsicHeight());
			// Text, selected state and icon are set together so each toggle matches the thread's
			// current flag.
			if (s.isTop) {
				isTop.setText("已置顶");
				isTop.setSelected(true);
				isTop.setCompoundDrawables(isTopDraw, null, null, null);
			} else {
				isTop.setText("置顶");
				isTop.setSelected(false);
				isTop.setCompoundDrawables(notTopDraw, null, null, null);
			}
			if (s.isRefined) {
				isRefined.setText("已加精");
				isRefined.setSelected(true);
				isRefined.setCompoundDrawables(isRefinedDraw, null, null, null);
			} else {
				isRefined.setText("加精");
				isRefined.setSelected(false);
				isRefined.setCompoundDrawables(notRefinedDraw, null, null, null);
			}
			// Each listener gets the thread, its view and both icons of its pair.
			isTop.setOnClickListener(new TopToggleClickListener(this,s, isTop, isTopDraw, notTopDraw));
			isRefined.setOnClickListener(new RefineToggleClickListener(this,s, isRefined, isRefinedDraw, notRefinedDraw));
		} else {
			operationLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 帖子标题前各种标签
	 */
	private void setTitleTags(final TextView replyTitle, final ThreadDetail data) {
		// Builds a prefix of one marker word per active tag, then the title, and covers each
		// marker with an image span. Example: a top, refined thread titled Hi gives
		// topisRefinedHi, with the top icon over 0 to 3 and the refine icon over 3 to 12.
		StringBuilder title = new StringBuilder();

		if (data.isTop) {
			title.append("top");
		}
		
		if(data.isHot) {
			title.append("hot");
		}

		if (data.isRefined) {
			title.append("isRefined");
		}

		if (data.lockState == 1) {
			title.append("isLocked");
		}

		if (data.hasVideo) {
			title.append("hasVideo");
		}

		// Types 1 and 2 share the marker word type; only the icon laid over it differs.
		if (data.type == 1) {
			title.append("type");
		}else if (data.type == 2) {
			title.append("type");
		}

		title.append(data.title);

		// The markers come before the title, so the first indexOf match of each active marker
		// falls in the prefix even if the title contains the same word.
		final SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
				title.toString());

		// 置顶
		if (data.isTop) {
			int start = title.toString().indexOf("top");
			int end = start + "top".length();

			Drawable iconDrawable = resources.getDrawable(R.drawable.forum_top);
			iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(),
					iconDrawable.getIntrinsicHeight());
			RoundedImageSpan span = new RoundedImageSpan(iconDrawable);
			span.setSpacing(ScreenUtils.dpToPx(5f));
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
			// edge.
			spanBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// 热门
		if (data.isHot) {
			int start = title.toString().indexOf("hot");
			int end = start + "hot".length();
			
			Drawable hotDrawable = resources
						.getDrawable(R.drawable.forum_hot);
			hotDrawable.setBounds(0, 0, hotDrawable
						.getIntrinsicWidth(), hotDrawable.getIntrinsicHeight());
			RoundedImageSpan span = new RoundedImageSpan(hotDrawable);
			span.setSpacing(ScreenUtils.dpToPx(5f));
			spanBuilder.setSpan(span, start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// 被加精
		if (data.isRefined) {
			int start = title.toString().indexOf("isRefined");
			int end = start + "isRefined".length();

			Drawable iconDrawable = resources
					.getDrawable(R.drawable.refind_icon);
			iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(),
					iconDrawable.getIntrinsicHeight());
			RoundedImageSpan span = new RoundedImageSpan(iconDrawable);
			span.setSpacing(ScreenUtils.dpToPx(5f));
			spanBuilder.setSpan(span, start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		// 被锁定
		if (data.lockState == 1) {
			int start = title.toString().indexOf("isLocked");
			int end = start + "isLocked".length();

			Drawable lockDrawable = resources.getDrawable(R.drawable.lock_icon);
			lockDrawable.setBounds(0, 0, lockDrawable.getIntrinsicWidth(),
					lockDrawable.getIntrinsicHeight());
			RoundedImageSpan span = new RoundedImageSpan(lockDrawable);
			span.setSpacing(ScreenUtils.dpToPx(5f));
			spanBuilder.setSpan(span, start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (data.hasVideo) {
			int start = title.toString().indexOf("hasVideo");
			int end = start + "hasVideo".length();

			Drawable videoDrawable = resources
					.getDrawable(R.drawable.video_camera);
			videoDrawable.setBounds(0, 0, videoDrawable.getIntrinsicWidth(),
					videoDrawable.getIntrinsicHeight());
			RoundedImageSpan span = new RoundedImageSpan(videoDrawable);
			span.setSpacing(ScreenUtils.dpToPx(5f));
			spanBuilder.setSpan(span, start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (data.type == 1) {
			int start = title.toString().indexOf("type");
			int end = start + "type".length();

			Drawable typeDrawable = resources.getDrawable(R.drawable.forum_activity);
			typeDrawable.setBounds(0, 0, typeDrawable.getIntrinsicWidth(),
					typeDrawable.getIntrinsicHeight());
			RoundedImageSpan span = new RoundedImageSpan(typeDrawable);
			span.setSpacing(ScreenUtils.dpToPx(5f));
			spanBuilder.setSpan(span, start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else if (data.type == 2) {
			int start = title.toString().indexOf("type");
			int end = start + "type".length();

			Drawable typeDrawable = resources.getDrawable(R.drawable.forum_secret);
			typeDrawable.setBounds(0, 0, typeDrawable.getIntrinsicWidth(),
					typeDrawable.getIntrinsicHeight());
			RoundedImageSpan span = new RoundedImageSpan(typeDrawable);
			span.setSpacing(ScreenUtils.dpToPx(5f));
			spanBuilder.setSpan(span, start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		replyTitle.setText(spanBuilder);

	}

	/**
	 * 更新已有回复的page
	 */
	private void updateFooter(ThreadDetail data) {
		// The reply button and the list's end label depend on type: type 1 with replies closed
		// gets the see-replies and end tips, and type 2 compares the signed-in user with the
		// thread author.
		if (data.type == 1) {
			if (data.replyOpen) {
				publishText.setText(R.string.forum_reply_tips);
				listView.a(resources.getString(R.string.no_data_more)); 
			} else {
				publishText.setText(R.string.forum_reply_see_tips);
				listView.a(resources.getString(R.string.forum_reply_end_tips));
			}
		} else if (data.type == 2) {
			// 判断回复私密贴的按钮是回复还是看我的回复。
			if (AppContext.user != null
					&& AppContext.user.userId.equals(String.valueOf(data.userId))) {// 是私密贴作者
				// The author of a type 2 thread gets the normal reply text; anyone else, including
				// a signed-out user, gets the owner-only text.
				publishText.setText(R.string.forum_reply_tips);
			} else {
				publishText.setText(R.string.forum_owner_see_tips);
			}
			listView.a(resources.getString(R.string.no_data_more)); 
		} else {
			publishText.setText(R.string.forum_reply_tips);
			listView.a(resources.getString(R.string.no_data_more));
		}

		// Pages hold 20 replies. Example: 45 replies gives 45 / 20 = 2 with remainder 5, so
		// pageCount is 3, while exactly 40 gives 2. With 20 or fewer, or in reply mode, the jump
		// control is hidden and pageCount keeps its previous value.
		int replyCount = data.totalReplyCount;
		if (replyCount > 20 && !hasReplyId) {
			skipPageText.setVisibility(View.VISIBLE);
			pageCount = replyCount / 20;
			pageCount = replyCount % 20 == 0 ? pageCount : pageCount + 1;
			currentPage = 1;
			updatePageIndicator();

			// The dialog is built once; setPageCount updates it and passes this activity as its
			// PagingListener, whose method here is goToPage.
			if (pagePicker == null) {
				pagePicker = new PagePickerDialog(
						this,
						R.style.ShopkeeperCouponDialog);
			}
			pagePicker.setPageCount(pageCount, this);
			skipPageText.setOnClickListener(new SkipPageClickListener(this));
		} else {
			skipPageText.setVisibility(View.GONE);
			currentPage = 1;
		}
	}

	/**
	 * 跳转到指定页（针对回复分页）
	 */
	@Override
	public void goToPage(int page) {
		// A jump clears the list and reloads from the chosen page. Above page 1 the upward guards
		// are released and the header blocks hidden; below the last page the downward guards are
		// released. Example: page 3 of 5 releases both.
		pageJumped = true;
		currentPage = page;
		if (currentPage > 1) {
			previousPageRequested = false;
			refreshRequested = false;
			hideTopViews();
		}
		if (currentPage < pageCount) {
			nextPageRequested = false;
			nextPageLoading = false;
		}
		updatePageIndicator();
		// requestPosts calls load without a page, so the page must be set on the loader before the
		// request.
		threadData.setPage(currentPage);
		// Empties the visible list before the new page arrives.
		adapter.clearData();
		adapter.notifyDataSetChanged();
		requestPosts();
		setLoadingState(2);
	}

	/**
	 * With isNext false and pages left, the downward guard is released and, if a downward load was
	 * running, currentPage moves on by one. With isNext true above page 1, the upward guard is
	 * released. Example: page 2 of 4 with nextPageLoading set becomes page 3.
	 */
	public void onLoadFinished(boolean isNext) {
		if (!isNext) {
			if (currentPage < pageCount) {
				nextPageRequested = false;
				if (nextPageLoading) {
					currentPage++;
					updatePageIndicator();
				}
			}
		} else {
			if (currentPage > 1) {
				previousPageRequested = false;
			}
		}
	}

	/**
	 * Besides goToPage, this is the only place that clears nextPageLoading, so onLoadMore stays
	 * blocked until it runs.
	 */
	public void resetLoadFlags() {
		nextPageLoading = false;
		refreshRequested = false;
	}

	/**
	 * 论坛底部显示的页数 更新样式
	 */
	private void updatePageIndicator() {
		// Colours the first N characters, N being the digit count of currentPage, so the format
		// must begin with the current page. Example: page 12 of 30 colours two characters.
		String btnText = resources.getString(R.string.forum_page,
				currentPage, pageCount);

		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
				btnText);
		spanBuilder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 0,
				String.valueOf(currentPage).length(), 33);
		skipPageText.setText(spanBuilder);
	}

	/**
	 * goToPage calls this for any page above 1; bindHeader and updateGoHeadVisibility show these
	 * blocks again.
	 */
	private void hideTopViews() {
		if (headInfoLayout.getVisibility() == View.VISIBLE) {
			headInfoLayout.setVisibility(View.GONE);
		}
		if (operationLayout.getVisibility() == View.VISIBLE) {
			operationLayout.setVisibility(View.GONE);
		}
		if (goHeadLayout.getVisibility() == View.VISIBLE) {
			goHeadLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the go-to-first-floor row only when the loader is on page 1 and the list is empty or
	 * does not start at floor 1. Example: a first item at floor 21 shows it, and floor 1 hides it.
	 */
	final void updateGoHeadVisibility() {
		final View headLayout = headerView.findViewById(R.id.detail_go_head_lay);
		final TextView headView = (TextView) headerView.findViewById(R.id.detail_go_head);
		boolean show = !threadData.dataList.isEmpty() ? threadData.dataList.get(0).floor != 1 : true;
		if (threadData.currentPage == 1 && show) {
			if (goHeadLayout.getVisibility() == View.GONE) {
				goHeadLayout.setVisibility(View.VISIBLE);
			}
			headLayout.setVisibility(View.VISIBLE);
			headView.setOnClickListener(new GoHeadClickListener(this));
		} else {
			headLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 回复请求失败时在标题下方显示失败页面
	 */
	final void showErrorView() {
		// Builds an overlay under the title bar with the error image 100 dp from its top, and
		// posts ErrorViewRunnable to run 3 seconds later.
		FrameLayout mNoNetWorkContainer = new FrameLayout(this);
		mNoNetWorkContainer.setBackgroundColor(Color.WHITE);

		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		frameParams.gravity = Gravity.CENTER_HORIZONTAL;
		frameParams.setMargins(0, ScreenUtils.dpToPx(100f), 0, 0);

		final ImageView noNetWorkImage = new ImageView(this);
		noNetWorkImage.setImageResource(R.drawable.forum_detail_error);
		noNetWorkImage.setScaleType(ScaleType.CENTER_INSIDE);

		mNoNetWorkContainer.addView(noNetWorkImage, frameParams);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		params.addRule(RelativeLayout.BELOW, R.id.my_title);
		// The -2 px top margin pulls the overlay slightly over the title's bottom edge.
		params.setMargins(0, -2, 0, 0);
		
		// Setting even a null click listener makes the overlay clickable, so taps are absorbed
		// instead of reaching the list beneath.
		mNoNetWorkContainer.setOnClickListener(null);

		contentLayout.addView(mNoNetWorkContainer, params);

		contentLayout.postDelayed(new ErrorViewRunnable(this), 3000L);
	}

	/**
	 * Page合适的状态下,恢复状态
	 */
	private void resetPendingFlags() {
		// Both restart flags are cleared together, and only when restartPending was set.
		if (restartPending) {
			restartPending = false;
			restartHandled = false;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		resetPendingFlags();
	}

	@Override
	protected void addFooter(RelativeLayout s) {
		// The footer is 55 dp high; skipPageText and publishText must be set here before
		// updateFooter runs.
		View mFooterView = (View) inflater.inflate(
				R.layout.forum_detail_foot_lay, null);
		skipPageText = (TextView) mFooterView.findViewById(R.id.forum_skip_page);
		publishText = (TextView) mFooterView.findViewById(R.id.detail_publish);
		publishText.setOnClickListener(new PublishClickListener(this));
		s.addView(mFooterView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ScreenUtils.dpToPx(55f)));
	}

	@Override
	protected void addTitleBar(RelativeLayout titleViewLayout) {
		// The title views are stored for the filter menu and for initFromIntent. If inflation
		// returns null the whole block is skipped and those fields stay null.
		View titleView = (View) inflater.inflate(R.layout.title_has_tag_back_more_cart_btn, null);
		if(titleView != null) {
			titleText = (TextView) titleView.findViewById(R.id.title_txt); 
			titleArrow = (ImageView) titleView.findViewById(R.id.title_arrow);
			titleLayout = (View) titleView.findViewById(R.id.title_lay);
			shareButton = (View)titleView.findViewById(R.id.share_btn);
		
			// showTitleMenu treats this exact text as the all filter being active.
			titleText.setText("帖子详情");
			
			titleView.findViewById(R.id.goback).setOnClickListener(new GoBackClickListener(this));
	
			titleViewLayout.addView(titleView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) resources.getDimension(R.dimen.header_height)));
			titleLayout.setOnClickListener(new TitleClickListener(this));
		}
	}

	/**
	 * 显示标题下拉的筛选菜单
	 */
	final void showTitleMenu() {
		// Rebuilds the filter popup on each opening. The entry whose label equals the title gets
		// the tick and highlight, with the all entry matched against the default heading instead,
		// so filterTitles and the menu labels must read the same.
		int currentTypeTextColor = R.color.cyzs_purple_D075EA;
		int normalTextColor = R.color.cyzs_gray_666666;

		// Bounds are set once so the same tick drawable can go to whichever entry is active.
		Drawable drawable = resources.getDrawable(R.drawable.icon_sure_pink);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());

		View board_titlebar = inflater.inflate(
				R.layout.forum_detail_title_type_lay, null);
		PopupWindow popupWindow = new PopupWindow(board_titlebar,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		final TextView all = (TextView) board_titlebar.findViewById(R.id.forum_detail_title_all);
		all.setCompoundDrawables(
				null,
				null,
				TextUtils.equals(titleText.getText(), "帖子详情") ? drawable : null,
				null);
		all.setTextColor(resources.getColor(TextUtils.equals(titleText.getText(), "帖子详情") ? currentTypeTextColor : normalTextColor));
		all.setOnClickListener(new AllFilterClickListener(this, popupWindow));

		final TextView lz = (TextView) board_titlebar.findViewById(R.id.forum_detail_title_lz);
		lz.setCompoundDrawables(null, null, TextUtils.equals(
				titleText.getText(), lz.getText()) ? drawable : null, null);
		lz.setTextColor(resources.getColor(TextUtils.equals(titleText.getText(), lz.getText()) ? currentTypeTextColor : normalTextColor));
		lz.setOnClickListener(new LandlordFilterClickListener(this, popupWindow));

		final TextView pic = (TextView) board_titlebar.findViewById(R.id.forum_detail_title_pic);
		pic.setCompoundDrawables(null, null, TextUtils.equals(
				titleText.getText(), pic.getText()) ? drawable : null, null);
		pic.setTextColor(resources.getColor(TextUtils.equals(titleText.getText(), pic.getText()) ? currentTypeTextColor : normalTextColor));
		pic.setOnClickListener(new PicFilterClickListener(this, popupWindow));

		final TextView recent = (TextView) board_titlebar.findViewById(R.id.forum_detail_title_order);
		recent.setCompoundDrawables(null, null, TextUtils.equals(
				titleText.getText(), recent.getText()) ? drawable : null, null);
		recent.setTextColor(resources.getColor(TextUtils.equals(titleText.getText(), recent.getText()) ? currentTypeTextColor : normalTextColor));
		recent.setOnClickListener(new OrderFilterClickListener(this, popupWindow));

		View whiteBg = board_titlebar.findViewById(R.id.board_title_bg);
		whiteBg.setOnClickListener(new BoardBgClickListener(this, popupWindow));

		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());

		// While the activity is finishing the popup is not shown and the arrow keeps its icon; the
		// dismiss listener is attached either way.
		if (!isFinishing()) {
			popupWindow.showAsDropDown(titleLayout, 0, ScreenUtils.dpToPx(10f));
			titleArrow.setImageResource(R.drawable.triangle_down_pink);
		}
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
	}

	/**
	 * 获取传入的相关信息
	 */
	private void initFromIntent() {
		// Runs only while threadData is null, so the intent is read once; titleText must already
		// exist from addTitleBar.
		if (threadData == null) {
			// Stored in a static field of AppContext, so it is shared app-wide rather than per
			// activity.
			AppContext.fromPageId = getIntent().getIntExtra("from_page_id", 0);
			showForumId = getIntent().getBooleanExtra("show_froum_id", true);
			showShare = getIntent().getBooleanExtra("show_share", false);
			threadId = getIntent().getStringExtra("thread_id");
			int sortType = getIntent().getIntExtra("sort_type", 0);
			String replyId = getIntent().getStringExtra("reply_id");
			
			threadData = new PostListLoader(this, threadId);
			// A reply id other than empty or "0" opens the thread at that reply and sets
			// hasReplyId; otherwise the id is still passed, with 0 as the second argument.
			if (!TextUtils.isEmpty(replyId) && !"0".equals(replyId)) {
				threadData.setReplyId(replyId, 1);
				hasReplyId = true;
			} else {
				threadData.setReplyId(replyId, 0);
				hasReplyId = false;
			}
			// Sort types 1 to 3 each turn on one filter; 0 or any other value leaves all three
			// off.
			boolean isLandlord = sortType == 1;
			boolean hasPic = sortType == 2;
			boolean reverseOrder = sortType == 3;
			threadData.setFilter(isLandlord, hasPic, reverseOrder);
			
			// Sort type 0, or 4 and above, falls back to the default heading; for example 2 gives
			// the picture-only title.
			String title = sortType == 0 || sortType >= filterTitles.length ? "帖子详情" : filterTitles[sortType];
			titleText.setText(title);
		}
	}

	@Override
	protected void initAdapter() {
		// initFromIntent must run first because threadData is null before it, and the adapter is
		// given the loader's dataList.
		if (adapter == null) {
			initFromIntent();
			adapter = new PostReplyAdapter(this, threadData.dataList, threadId);

		}
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	@Override
	protected String getPageName() {
		return "ForumPostDetailActivity";
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		// BOTH lets the list be pulled from either end.
		return PullToRefreshBase.Mode.BOTH;
	}

	@Override
	protected void requestPosts() {
		// Loads the page the loader is currently set to, with a callback marked as not upward.
		threadData.load(createCallback(false));
	}

	@Override
	protected void onRetry() {
		
	}

	private DataCallback createCallback(boolean isPrevious) {
		return new ReplyCallback(this, isPrevious);
	}

	/**
	 * 向上加载一页
	 */
	final void loadPreviousPage() {
		// Upward loads are blocked while one is pending, after a refresh, and in reply mode. The
		// loader is switched to previous mode before load, and both upward flags stay set until
		// released.
		if (!previousPageRequested && !hasReplyId) {
			threadData.setLoadPrevious(true);
			threadData.load(createCallback(true));
			previousPageRequested = true;
			refreshRequested = true;
		}
	}

	/**
	 * 向下加载一页
	 */
	final void loadNextPage() {
		// Guarded by nextPageRequested, while onLoadMore checks nextPageLoading; both paths set
		// both flags, so either one blocks the other until a finished load or a jump releases
		// them.
		if (!nextPageRequested && !hasReplyId) {
			threadData.load(createCallback(false));
			nextPageRequested = true;
			nextPageLoading = true;
		}
	}

	@Override
	public void onRefresh() {
		// A refresh leaves reply mode, resets the loader and reloads page 1 through goToPage. The
		// flags are set after goToPage: refreshRequested holds until resetLoadFlags, and
		// previousPageRequested is only cleared by onLoadFinished or a jump once above page 1.
		if (!refreshRequested) {
			this.needReload = true;
			this.hasReplyId = false;
			threadData.reset();
			threadData.isRefresh = true;
			goToPage(1);
			previousPageRequested = true;
			refreshRequested = true;
		}
	}

	@Override
	public void onLoadMore() {
		if (!nextPageLoading && !hasReplyId) {
			threadData.load(createCallback(false));
			nextPageRequested = true;
			nextPageLoading = true;
		}
	}

	@Override
	protected AbsListView.OnScrollListener getScrollListener() {
		return scrollListener;
	}

	final void showOperatorChooser() {
		// Reads threadData.thread, so a load must have filled it first.
		CYZSForumOperatorChooser.show(this,
				threadId,
				threadData.thread.authorId,
				"来自搭配精灵 " + threadData.thread.subject,
				threadData.thread.authorName,
				threadData.thread.title,
				getShareImage(),
				threadData.thread.isCollocation);
	}

	public String getShareTitle() {
		return "来自搭配精灵 " + threadData.thread.subject;
	}

	public String getShareDescription() {
		return ShareUtil.buildShareText(18,
				threadData.thread.authorName,
				threadData.thread.title);
	}

	public String getShareImage() {
		// Uses the first image of the first list item only when that item's replyId is "1"; an
		// empty list, another first item or no images give an empty string.
		if (threadData.dataList.isEmpty()) {
			return "";
		}
		CYZSPostReply firstFloor = threadData.dataList.get(0);
		return "1".equals(firstFloor.replyId) && !firstFloor.images.isEmpty() ? firstFloor.images.get(0).image : "";
	}

	public String getAuthorId() {
		return threadData.thread.authorId;
	}

	public String getThreadId() {
		return threadId;
	}

	@Override
	protected void hideLoading(boolean f) {
		// The argument is ignored; the loading view is hidden in every case.
		loadingView.setVisibility(View.GONE);
	}

	public static void startWithOptions(Context c, String threadId, String replyId,
			boolean showForumId, boolean showShare) {
		Intent i = new Intent(c, ForumPostDetailActivity.class);
		i.putExtra("thread_id", threadId);
		i.putExtra("reply_id", replyId);
		i.putExtra("show_froum_id", showForumId);
		i.putExtra("show_share", showShare);
		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
		// flag is added only then.
		if (!(c instanceof Activity)) {
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(i);
	}

	public static void startForResult(Activity a, String threadId,
			String replyId, boolean showForumId, int code) {
		// Unlike startWithOptions, this sets no share extra and no task flag; the result comes
		// back under the given code.
		Intent i = new Intent(a, ForumPostDetailActivity.class);
		i.putExtra("thread_id", threadId);
		i.putExtra("reply_id", replyId);
		i.putExtra("show_froum_id", showForumId);
		a.startActivityForResult(i, code);
	}

	public static void start(Context c, String threadId, String replyId) {
		Intent i = new Intent(c, ForumPostDetailActivity.class);
		i.putExtra("thread_id", threadId);
		i.putExtra("reply_id", replyId);
		c.startActivity(i);
	}

	public static void startFromPage(Context c, String threadId, String replyId, int fromPageId) {
		Intent i = new Intent(c, ForumPostDetailActivity.class);
		i.putExtra("thread_id", threadId);
		i.putExtra("reply_id", replyId);
		i.putExtra("from_page_id", fromPageId);
		c.startActivity(i);
	}

	public static void startWithSort(Context c, String threadId, String replyId, String sortType) {
		Intent i = new Intent(c, ForumPostDetailActivity.class);
		i.putExtra("thread_id", threadId);
		i.putExtra("reply_id", replyId);
		// sortType must be a decimal integer string, or Integer.parseInt throws
		// NumberFormatException before the activity starts.
		i.putExtra("sort_type", Integer.parseInt(sortType));
		c.startActivity(i);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 41 with an OK result and non-null data updates the collocation flag; a
		// missing extra keeps the current value.
		if (resultCode == Activity.RESULT_OK && requestCode == 41 && data != null) {
			threadData.thread.isCollocation = data.getBooleanExtra("isCollocation", threadData.thread.isCollocation);
		}
	}
}
