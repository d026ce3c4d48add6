/*
 * Shows one suit's detail as the upper part of a two-part scrolling container, with a two-column
 * staggered list of recommended suits as the lower part. onReload reads the fragment arguments
 * once and asks SuitController for the suit through SuitDetailCallback. bindSuit fills the upper
 * part from a loaded suit: author row, images, marks, tags, topic, goods and package discount,
 * time-limit countdown, price forecast, guarantee image, promotion, coupons and recent comments.
 * When the container reaches its bottom, recommendations are requested once and the host
 * DPYXNewDetailActivity switches titles; reaching the top switches back. onStop saves the upper
 * scroll offset and onResume restores it, only while the detail part is showing.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailCommentItemLay;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.SuitUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.CouponDialog;
import com.dralalio.app.android.widget.CouponListener;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.app.android.widget.GoodOrSuitTimeTextView;
import com.dralalio.app.android.widget.MyGridView;
import com.dralalio.app.android.widget.doublescroll.DoubleScrollContainer;
import com.dralalio.app.android.widget.doublescroll.ScrollStateListener;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScrollStateListener so the container reports each crossing between the detail part
 * and the recommendation list.
 */
public class DPYXDetailDoubleScrollFragment extends BaseWithViewPagerFragment
		implements ScrollStateListener {

	// 底部推荐搭配列表
	CYZSRecyclerView recyclerView;

	RelativeLayout headerLayout;
	/**
	 * The inflated root itself; its top view is the one whose scroll offset is saved in onStop and
	 * restored in onResume.
	 */
	DoubleScrollContainer scrollContainer;
	/**
	 * Assigned only when the arguments carry both a non-empty suit id and a non-empty viewer id;
	 * it is also the value recorded as the analytics variable.
	 */
	String suitId;
	/**
	 * When true, bindSuit binds whatever is already in coupons instead of calling loadCoupons.
	 */
	boolean fromHotCommentClick;
	DPYXRecommendSuitAdapter recommendAdapter;
	CouponDialog couponDialog;
	SuitGoodsAdapter goodsAdapter;
	/**
	 * Guards loadRecommendSuits so the recommendation list is requested only on the first arrival
	 * at the bottom, however often the user scrolls back and forth.
	 */
	boolean dataRequested;
	/**
	 * sourceType, sourceSubType and ydCustom come from the arguments; they go to the goods adapter
	 * and the discount view, and applySourceInfo copies them onto a suit.
	 */
	int sourceType;
	String sourceSubType;
	String ydCustom;
	/**
	 * loadRecommendSuits reads its suit and user ids directly, so it must hold the suit before the
	 * container first reaches the bottom.
	 */
	CYZSSuit currentSuit;
	/**
	 * bindCoupons turns at most the first three entries into slots, though its dialog gets the
	 * whole list.
	 */
	ArrayList<Coupon> coupons = new ArrayList<Coupon>();
	/**
	 * Set in onReload even when the arguments turn out invalid, so the argument load is attempted
	 * only once per instance.
	 */
	boolean loadStarted = false;
	/**
	 * Holds the URL of each image in the suit, cleared and rebuilt in order on every bindSuit
	 * call.
	 */
	private ArrayList<String> imageUrls = new ArrayList<String>();

	View authorLayout;
	CYZSDraweeView avatarView;
	TextView usernameView;
	TextView shopDescView;
	FitImageView shopIconView;
	ImageView brandAuthIcon;
	View topicLayout;
	TextView topicText;
	FitImageView mainImage;
	ChuanyiTagView iconTagView;
	RelativeLayout markContainer;
	TextView contentText;
	View tagsContainer;
	View contentLayout;
	View shopDescLayout;
	CYZSFollowLay followLay;
	FlowLayout tagFlowLayout;
	MyGridView goodsGridView;
	LinearLayout goodsContainer;
	View promiseLayout;
	FitImageView promiseImage;
	private View pageIndicatorView;
	TextView extraTitleView;
	LinearLayout detailActContainer;
	View commentEntry;
	LinearLayout commentContainer;

	// 倒计时
	View timeLimitLayout;
	GoodOrSuitTimeTextView countdownView;
	/** The discount countdown and the task posted to start it, both released in onDestroyView. */
	CountDownTimer countDownTimer;
	private Runnable countdownStartRunnable;

	View feedbackView;

	// 价格预估
	private View priceForecastLayout;
	private TextView priceForecastText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Requires the layout root to be a DoubleScrollContainer. The top part's height is cut by the
	 * action-button minimum height plus 40dp and the bottom part's by the same minimum plus the 30
	 * margin dimension, so each part fits between the surrounding bars. Views are bound only after
	 * the container and list are set up.
	 */
	@Override
	public View createContentView(LayoutInflater layoutInflater,
			ViewGroup container) {
		View v = layoutInflater.inflate(R.layout.dpyx_detail_double_scroll_lay, container, false);
		scrollContainer = (DoubleScrollContainer) v;
		scrollContainer.setScrollStateListener(this);
		int minBtnHeight = ScreenUtils.getActionButtonMinHeight(activity);
		scrollContainer.reduceTopHeight(ScreenUtils.dpToPx(40) + minBtnHeight);
		scrollContainer.reduceBottomHeight(minBtnHeight
				+ resources.getDimensionPixelOffset(R.dimen.margin_30));
		recyclerView = (CYZSRecyclerView) v.findViewById(R.id.recycler_view);
		recyclerView.setClipToPadding(false);
		// Two columns, so recommended suits sit side by side in a staggered grid;
		// SpanOffsetDecoration then adds the item spacing.
		recyclerView.setStaggeredGrid(2, 1);
		recyclerView.addItemDecoration(new SpanOffsetDecoration(this));

		bindViews(v);
		return v;
	}

	@Override
	protected void onReload() {
		// onReload may run more than once; the flag makes the argument load and the analytics
		// variable happen only the first time.
		if (!loadStarted) {
			loadArguments();
			loadStarted = true;

			// 统计打点
			Analytics.getInstance().setFragmentVariable(this, "suit", suitId);
		}
	}

	@Override
	public void onScrollToBottom() {
		// The cast below assumes the host is a DPYXNewDetailActivity. The request happens once,
		// but the flag and title switch happen on every arrival at the bottom.
		if (!dataRequested) {
			loadRecommendSuits();
			dataRequested = true;
		}
		isShowDetail = true;
		DPYXNewDetailActivity dpyxNewDetailActivity = ((DPYXNewDetailActivity) activity);
        dpyxNewDetailActivity.showRecommendTitle();
	}

	public boolean isRecommendShown() {
		return isShowDetail;
	}

	@Override
	public void onScrollToTop() {
		// Clearing the flag lets onStop and onResume save and restore the detail offset again.
		isShowDetail = false;
		((DPYXNewDetailActivity) activity).showDetailTitle();
	}

	private void bindViews(View v) {
		authorLayout = v.findViewById(R.id.author_layout);
		avatarView = (CYZSDraweeView) v.findViewById(R.id.item_avatar);
		usernameView = (TextView) v.findViewById(R.id.username);
		shopDescView = (TextView) v.findViewById(R.id.shop_desc);
		shopIconView = (FitImageView) v.findViewById(R.id.shop_icon);
		brandAuthIcon = (ImageView) v.findViewById(R.id.brand_auth_icon);
		topicLayout = v.findViewById(R.id.topic_layout);
		topicText = (TextView) v.findViewById(R.id.item_topic);
		mainImage = (FitImageView) v.findViewById(R.id.suit_image);
		iconTagView = (ChuanyiTagView) v.findViewById(R.id.icon_tag_view);
		markContainer = (RelativeLayout) v
				.findViewById(R.id.suit_mark_container);
		headerLayout = (RelativeLayout) v.findViewById(R.id.header_layout);
		contentLayout = v.findViewById(R.id.suit_content_layout);
		contentText = (TextView) v.findViewById(R.id.content);
		tagsContainer = v.findViewById(R.id.tags_container);
		dividerView = v.findViewById(R.id.divider);
		shopDescLayout = v.findViewById(R.id.shop_desc_layout);
		followLay = (CYZSFollowLay) v.findViewById(R.id.user_info_layout);
		tagFlowLayout = (FlowLayout) v.findViewById(R.id.tag_flow_layout);
		goodsGridView = (MyGridView) v.findViewById(R.id.goods_grid_view);
		goodsContainer = (LinearLayout) v.findViewById(R.id.goods_container);
		promiseLayout = v.findViewById(R.id.promise_layout);
		promiseImage = (FitImageView) v.findViewById(R.id.promise_image);
		detailActContainer = (LinearLayout) v.findViewById(R.id.detail_act_container);
		commentEntry = v.findViewById(R.id.comment_entry);
		commentContainer = (LinearLayout) v.findViewById(R.id.comment_container);
		extraTitleView = (TextView) v.findViewById(R.id.extra_title);

		// 倒计时
		timeLimitLayout = v.findViewById(R.id.suit_time_limit_layout);
		countdownView = (GoodOrSuitTimeTextView) v
				.findViewById(R.id.suit_time_limit_countdown_text); // 倒计时

		feedbackView = v.findViewById(R.id.recommend_reason);
		priceForecastLayout = v.findViewById(R.id.price_forecast_layout);
		priceForecastText = (TextView) v.findViewById(R.id.price_forecast_tv);
		
		pageIndicatorView = v.findViewById(R.id.page_indicator_view);
	}

	/**
	 * Top view scroll offset saved in onStop; -1 means there is nothing to restore.
	 */
	private int savedScrollY = -1;
    /**
     * True while the recommendation list is the part on screen; set by onScrollToBottom and
     * cleared by onScrollToTop.
     */
    private boolean isShowDetail;

	@Override
	public void onResume() {
		// The offset is applied before super.onResume and only when one was saved and the detail
		// part is showing; resetting it to -1 keeps a later resume from reapplying a stale value.
		if (savedScrollY != -1 && scrollContainer != null
				&& scrollContainer.getTopView() != null && !isRecommendShown()) {
			scrollContainer.getTopView().scrollTo(0, savedScrollY);
			savedScrollY = -1;
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Only while the detail part is showing: the current offset is saved, then the container
		// scrolls back to its origin. When the recommendations are showing, nothing is saved and
		// onResume has nothing to restore.
		if (scrollContainer != null && scrollContainer.getTopView() != null
				&& !isRecommendShown()) {
			savedScrollY = scrollContainer.getTopView().getScrollY();
			scrollContainer.smoothScrollTo(0, 0);
		}
	}

	@Override
	public void onDestroyView() {
		Log.v("TAG", "onDestroyView");
		// Stops the running countdown and drops a pending start task, so neither fires against
		// views that are being destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		timeLimitLayout.removeCallbacks(countdownStartRunnable);
		super.onDestroyView();
	}

	/**
	 * Most sections are shown or hidden by their own data, so binding a different suit resets
	 * them. suit.imageList must hold at least one image, because the first one is read directly as
	 * the main image.
	 */
	void bindSuit(final CYZSSuit suit) {
		// When CYZSUser.isCYZSUser accepts the author id, the whole author row is hidden and none
		// of its views are filled.
		if (CYZSUser.isCYZSUser(suit.userId)) {
			authorLayout.setVisibility(View.GONE);
		} else {
			authorLayout.setVisibility(View.VISIBLE);
			ImageLoadUtils.loadImage(suit.avatar, avatarView);
			authorLayout.setOnClickListener(new AvatarClickListener(this, suit));
			usernameView.setText(suit.username);
			// 显示店铺图标和描述
			if ((suit.shopIcon != null && !TextUtils.isEmpty(suit.shopIcon.image))
					|| !TextUtils.isEmpty(suit.description)) {
				shopDescLayout.setVisibility(View.VISIBLE);
				if (suit.shopIcon != null && !TextUtils.isEmpty(suit.shopIcon.image)) {
					shopIconView.setVisibility(View.VISIBLE);
					// The icon is 10dp tall with width kept to its aspect ratio; for example, if
					// 10dp is 30px, a 60x20 icon gets width 30*60/20 = 90px.
					int height = ScreenUtils.dpToPx(10);
					int width = height * suit.shopIcon.width / suit.shopIcon.height;
					shopIconView.setWidthFromRatio(width, suit.shopIcon.getWidth(), suit.shopIcon.getHeight());
					ImageLoadUtils.loadImageWithHolder(suit.shopIcon.getImage(), shopIconView, null);
				} else {
					shopIconView.setVisibility(View.GONE);
				}
				shopDescView.setText(suit.description);
			} else {
				shopDescLayout.setVisibility(View.GONE);
			}
			// 品牌认证icon
			brandAuthIcon.setVisibility(suit.brandAuth == 1 ? View.VISIBLE
					: View.GONE);
		}
		// The main image spans the screen width minus 20dp. Its height follows the suit's ratio
		// only when both stored dimensions are positive; otherwise the view keeps its current
		// sizing.
		int width = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);
		if (suit.width > 0 && suit.height > 0) {
			mainImage.setWidthFromRatio(width, suit.width, suit.height);
		}
		// suit mainimage
		CYZSImage parentImage = suit.imageList.get(0);
		imageUrls.clear();
		for(CYZSImage image: suit.imageList)
		{
			imageUrls.add(image.image);
		}
		if (!TextUtils.isEmpty(parentImage.getImage())) {
			ImageLoadUtils.loadImageSized(parentImage.getImage(), mainImage, 600);
			mainImage.setOnClickListener(new ImageClickListener(this,
					parentImage));
		}
		// 显示tag
		if (markContainer.getChildCount() > 0) {
			markContainer.removeAllViews();
		}
        SuitUtils.showScaledSuitMarks(activity, suit, markContainer, true);
		// The icon tag is made visible only when AppContext has an icon for suit.iconId with a
		// non-empty image. It is never hidden here.
		if (AppContext.icons.get(suit.iconId) != null
				&& !TextUtils
						.isEmpty(AppContext.icons.get(suit.iconId).icon)) {
			iconTagView.applyIconLayout(1, AppContext.icons.get(suit.iconId));
			iconTagView.setVisibility(View.VISIBLE);
		}
		
		//显示指示器
		if (suit.imageList.size() > 1) {
			pageIndicatorView.setVisibility(View.VISIBLE);
		} else {
			pageIndicatorView.setVisibility(View.GONE);
		}
		
		// show content
		if (!TextUtils.isEmpty(suit.content)) {
			contentLayout.setVisibility(View.VISIBLE);
			contentText.setText(suit.content);
			ImageLoadUtils.setLinkifiedText(activity, contentText,
					suit.content);
		} else {
			contentLayout.setVisibility(View.GONE);
		}
		// 显示tags
		boolean isEmptyTags = suit.getTagList().size() == 0;
		if (isEmptyTags) {
			tagFlowLayout.setVisibility(View.GONE);
			tagsContainer.setVisibility(View.GONE);
		} else {
			tagFlowLayout.removeAllViews();
			tagFlowLayout.setVisibility(View.VISIBLE);
			tagsContainer.setVisibility(View.VISIBLE);
			String[] tags = suit.tags.split(",");
			ViewGroup.LayoutParams tagParams;
			int tagCount = tags.length > 5 ? 5 : tags.length;
			TextView tagView;
			for (int i = 0; i < tagCount; i++) {
				tagParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ScreenUtils.dpToPx(22));
				tagView = createSearchTagView(tags[i]);
				tagFlowLayout.addView(tagView, tagParams);
			}
		}
		// show topic
		if (!TextUtils.isEmpty(suit.mediaId) && !TextUtils.isEmpty(suit.mediaSubject)) {
			topicLayout.setVisibility(View.VISIBLE);
			topicText.setText("《 " + suit.mediaSubject + " 》 主题发布");
			topicLayout.setOnClickListener(new TopicClickListener(this, suit));
		} else {
			topicLayout.setVisibility(View.GONE);
		}
		// 关注cell
		followLay.bind(suit);

		// 显示商品
		List<CYZSGoods> goodses = suit.getGoodsList();
        goodsGridView.setFocusable(false);
		if (goodses.isEmpty()) {
			goodsContainer.setVisibility(View.GONE);
			goodsGridView.setVisibility(View.GONE);
		} else {
			goodsContainer.setVisibility(View.VISIBLE);
			goodsContainer.removeAllViews();
			goodsGridView.setVisibility(View.VISIBLE);
			// The adapter is created on the first bind and reused afterwards, with the new goods
			// list swapped in.
			if (goodsAdapter == null) {
				goodsAdapter = new SuitGoodsAdapter(activity, goodses, sourceType, sourceSubType);
				goodsGridView.setAdapter(goodsAdapter);
			} else {
				goodsAdapter.setGoodsList(goodses);
				goodsAdapter.notifyDataSetChanged();
			}
			CYZSGoods g;
			boolean isDiscount = false;
			int goodLength = goodses.size();
			// isDiscount ends true when there are at least two goods and at least one of them is
			// not sold out. With a single item it stays false, so the package discount view needs
			// two or more goods and a non-null packageDiscount.
			for (int i = 0; i < goodLength; i++) {
				g = goodses.size() > 0 ? goodses.get(i) : new CYZSGoods();
				isDiscount = (!g.isSoldOut && goodLength > 1) || isDiscount;
			}
			if (suit.packageDiscount != null && isDiscount) {
				ImageLoadUtils.addDiscountView(activity, goodsContainer,
						suit.packageDiscount, suit.userId, suit.suitId,
						suit.discount, sourceType, sourceSubType, ydCustom);
			}

		}
		// 处理限时折扣。
		if (suit.timeLimitDiscount != null) {
			// Times are compared in epoch seconds. If the start has passed, the countdown runs to
			// the end; for example, an end 120 seconds away shows that duration and ticks once a
			// second over 120000 ms. If the end has also passed, the section is hidden.
			long secondsLate = suit.timeLimitDiscount.targetStartTime
					- System.currentTimeMillis() / 1000;
			if (secondsLate <= 0) {
				secondsLate = suit.timeLimitDiscount.targetEndTime
						- System.currentTimeMillis() / 1000;
				if (secondsLate > 0) {
					timeLimitLayout.setVisibility(View.VISIBLE);
					countdownView.setTime(DateUtils
							.splitDurationDhms(secondsLate));
					countDownTimer = new FragmentCountdownTimer(this,
							secondsLate * 1000,
							1000).start();
				} else {
					timeLimitLayout.setVisibility(View.GONE);
				}
			} else if (secondsLate > 0) {
				timeLimitLayout.setVisibility(View.GONE);
				countdownStartRunnable = new CountdownStartRunnable(this, suit);
				timeLimitLayout.postDelayed(countdownStartRunnable,
						secondsLate * 1000);
			}
		} else {
			timeLimitLayout.setVisibility(View.GONE);
		}

		// 处理价格预估
		if (suit.priceForecast != null) {
			priceForecastLayout.setVisibility(View.VISIBLE);
			setPriceForecast(suit.priceForecast.content,
					suit.priceForecast.priceColor,
					suit.priceForecast.contentColor);
		} else {
			priceForecastLayout.setVisibility(View.GONE);
		}

		// 品致担保
		if (AppContext.platformServiceInfo != null
				&& !TextUtils.isEmpty(AppContext.platformServiceInfo.promiseImage)) {
			promiseImage.setWidthFromRatio(AppContext.getScreenWidth(),
					AppContext.platformServiceInfo.promiseImageWidth,
					AppContext.platformServiceInfo.promiseImageHeight);
			ImageLoadUtils.loadImageHolder(AppContext.platformServiceInfo.promiseImage,
					promiseImage, 0, R.drawable.img_download_default_style2);
			promiseLayout.setVisibility(View.VISIBLE);
			promiseImage.setOnClickListener(new PromiseClickListener(this));
		} else {
			promiseLayout.setVisibility(View.GONE);
		}

		// 详情页促销活动
		if (suit.detailAct != null) {
			View goodsDescLayout = detailActContainer
					.findViewById(R.id.goods_desc_layout);
			goodsDescLayout.setVisibility(View.VISIBLE);
			TextView goodsDesc = (TextView) detailActContainer
					.findViewById(R.id.descriptionTV);
			goodsDesc.setText(suit.detailAct.subject);
			if (!TextUtils.isEmpty(suit.detailAct.image)) {
				goodsDescLayout.setPadding(0, 0, 0, 0);
				View tiv = goodsDescLayout
						.findViewById(R.id.detail_desc_tv);
				tiv.setVisibility(View.VISIBLE);
				FitImageView img = (FitImageView) goodsDescLayout
						.findViewById(R.id.description_img);
				img.setVisibility(View.VISIBLE);
				img.setWidthFromRatio(AppContext.getScreenWidth()
						- ScreenUtils.dpToPx(20), suit.detailAct.width,
						suit.detailAct.height);
				ImageLoadUtils.loadImageHolder(suit.detailAct.image, img,
						600, R.drawable.img_download_default_style2);
			}
			if (!TextUtils.isEmpty(suit.detailAct.link)) {
				goodsDescLayout.setOnClickListener(new DetailLinkClickListener(
						this, suit));
			}
		}
		// 优惠券。
		if (fromHotCommentClick) {
			bindCoupons(detailActContainer);
		} else {
			loadCoupons(suit.userId, detailActContainer);
		}
		// A count of zero or less hides both the entry and the list. Recent comments are added
		// only while the container is empty, so rebinding keeps the first set instead of
		// duplicating it.
		if (suit.commentCount <= 0) {
			commentEntry.setVisibility(View.GONE);
			commentContainer.setVisibility(View.GONE);
		} else {
			commentEntry.setVisibility(View.VISIBLE);
			commentEntry.setOnClickListener(new SuitCommentClickListener(
					this, suit));
			commentContainer.setOnClickListener(new CommentListClickListener(
					this, suit));
			commentContainer.setVisibility(View.VISIBLE);
			TextView textView = (TextView) commentEntry
					.findViewById(R.id.desc);
			textView.setText(resources.getString(R.string.see_all_comment, suit.commentCount));
			if (commentContainer.getChildCount() == 0) {
				bindRecentComments(suit, commentContainer);
			}
		}

		// Feedback is always wired, whatever the suit's other data.
		feedbackView
		.setOnClickListener(new FeedbackClickListener(this, suit));
	}

	/**
	 * Braces in content mark the price part. They are stripped and the text between them is
	 * coloured. For example, "about {99} yuan" gives start 6 and "}" at 9, minus one for the
	 * removed "{" gives end 8, so "about 99 yuan" colours indices 6 to 7, the "99". Unparseable
	 * colour strings keep white text and the dpyx_pink price colour.
	 */
	private void setPriceForecast(String content, String priceColor,
			String contentColor) {
		int contentIntColor = Color.WHITE;
		int priceIntColor = resources.getColor(R.color.dpyx_pink);
		if (!TextUtils.isEmpty(contentColor)) {
			try {
				contentIntColor = Color.parseColor(contentColor);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		if (!TextUtils.isEmpty(priceColor)) {
			try {
				priceIntColor = Color.parseColor(priceColor);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}

		priceForecastText.setTextColor(contentIntColor);

		int startIndex = content.indexOf("{");
		int endIndex = content.indexOf("}");
		String plainContent = content.replaceAll("\\{", "");
		plainContent = plainContent.replaceAll("\\}", "");
		endIndex = endIndex - 1;
		// The span is applied only when "{" sits after index 0 and both indices fit the stripped
		// text. Otherwise the raw content is shown, braces included.
		if (startIndex > 0 && endIndex > 0 && endIndex > startIndex
				&& startIndex < plainContent.length()
				&& endIndex <= plainContent.length()) {
			SpannableStringBuilder style = new SpannableStringBuilder(plainContent);
			style.setSpan(new ForegroundColorSpan(priceIntColor), startIndex,
					endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			priceForecastText.setText(style);
		} else {
			priceForecastText.setText(content);
		}
	}

	/**
	 * 优惠券。
	 */
	private void loadCoupons(String userId, View goodsDescLayout) {
		// Coupon info is requested for the author's user id; CouponCallback is handed the
		// container so the result can be bound into it.
		CouponController.getInstance(AppContext.baseContext).loadCouponInfo(
				userId, new CouponCallback(this, goodsDescLayout));
	}

	/**
	 * 最新评论。
	 */
	private void bindRecentComments(CYZSSuit suit,
			LinearLayout commentLayout) {
		// One GoodsDetailCommentItemLay is appended per recent comment, in list order. The layout
		// is not cleared first, which is why bindSuit calls this only on an empty container.
		int commentSize = suit.recentComments.size();
		for (int i = 0; i < commentSize; i++) {
			final CYZSComment comment = suit.recentComments.get(i);
			GoodsDetailCommentItemLay lay = new GoodsDetailCommentItemLay(
				activity);
			lay.bind(comment, true, false, false);
			commentLayout.addView(lay);
		}
	}

	private CouponListener createCouponListener(final View goodsDescLayout) {
		// The listener built here is given the same promotion container that bindCoupons fills.
		return new CouponViewCallback(this, goodsDescLayout);
	}

	/**
	 * 显示优惠券。
	 */
	void bindCoupons(View goodsDescLayout) {
		// An empty list leaves the coupon container untouched. Otherwise a new CouponDialog
		// receives every coupon, but only three fixed slots exist. Type 1 shows
		// threshold-and-reduction text and other types show the plain price text. Slots two and
		// three also reveal their divider. Each slot is tagged with its definition id, and status
		// 2 switches it to the muted colour.
		View couponLayout = goodsDescLayout
				.findViewById(R.id.coupon_container);
		if (coupons.size() > 0) {
			couponLayout.setVisibility(View.VISIBLE);
			couponDialog = new CouponDialog(activity, R.style.dialog);
			couponDialog.showCoupons(coupons);
			couponDialog.setListener(createCouponListener(goodsDescLayout));
			View.OnClickListener onClickListener = new DialogShowClickListener(
					this);
			couponLayout.setOnClickListener(onClickListener);
			for (int i = 0; i < coupons.size(); ++i) {
				Coupon coupon = coupons.get(i);
				TextView coupontextView = null;
				View lineView;
				switch (i) {
				case 0:
					coupontextView = (TextView) couponLayout
							.findViewById(R.id.coupon_name1);
					if (coupon.type == 1) {
						coupontextView.setText(resources.getString(R.string.coupon_full_reduction_without_mail,
								coupon.getReachPriceStr(),
								coupon.getFavorablePriceStr()));
					} else {
						coupontextView.setText(resources.getString(R.string.coupon_no_mail, coupon.getPriceStr()));
					}
					coupontextView.setVisibility(View.VISIBLE);
					break;
				case 1:
					coupontextView = (TextView) couponLayout
							.findViewById(R.id.coupon_name2);
					lineView = couponLayout.findViewById(R.id.divide_line2);
					if (coupon.type == 1) {
						coupontextView.setText(resources.getString(R.string.coupon_full_reduction_without_mail,
								coupon.getReachPriceStr(),
								coupon.getFavorablePriceStr()));
					} else {
						coupontextView.setText(resources.getString(R.string.coupon_no_mail, coupon.getPriceStr()));
					}
					lineView.setVisibility(View.VISIBLE);
					coupontextView.setVisibility(View.VISIBLE);
					break;
				case 2:
					coupontextView = (TextView) couponLayout
							.findViewById(R.id.coupon_name3);
					lineView = couponLayout.findViewById(R.id.divide_line3);
					if (coupon.type == 1) {
						coupontextView.setText(resources.getString(R.string.coupon_full_reduction_without_mail,
								coupon.getReachPriceStr(),
								coupon.getFavorablePriceStr()));
					} else {
						coupontextView.setText(resources.getString(R.string.coupon_no_mail, coupon.getPriceStr()));
					}
					lineView.setVisibility(View.VISIBLE);
					coupontextView.setVisibility(View.VISIBLE);
					break;
				}
				if (coupontextView != null) {
					coupontextView.setTag(coupon.definitionId);
					if (coupon.status == 2) {
						coupontextView.setTextColor(resources
								.getColor(R.color.color_7d9abc));
					}
				}
				// Stops after the third coupon because there is no fourth slot.
				if (i == 2) {
					break;
				}
			}
		}
	}

	/**
	 * Builds one clickable chip: 12sp text, single line cut with an ellipsis, 8dp side and 3dp
	 * vertical padding. A null tag shows empty text, but the click listener still receives the
	 * original value.
	 */
	private TextView createSearchTagView(String tag) {
		TextView tagView = new TextView(activity);
		tagView.setClickable(true);
		tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		tagView.setTextColor(resources.getColor(R.color.c0_6));
		int padding = ScreenUtils.dpToPx(8);
		int pTB = ScreenUtils.dpToPx(3);
		tagView.setPadding(padding, pTB, padding, pTB);
		String text = TextUtils.isEmpty(tag) ? "" : tag;
		tagView.setText(text);
		tagView.setGravity(Gravity.CENTER);
		tagView.setMaxLines(1);
		tagView.setEllipsize(TextUtils.TruncateAt.END);
		tagView.setBackgroundResource(R.drawable.tag_bg);
		tagView.setOnClickListener(createSearchClickListener(tag));
		return tagView;
	}

	/**
	 * Protected, so a subclass may supply a different tap action for tag chips.
	 */
	protected DebouncedClickListener createSearchClickListener(final String tag) {
		return new SearchClickListener(this, tag);
	}

	private void loadRecommendSuits() {
		// Uses currentSuit's ids, so the suit must already be set; SuitListCallback receives the
		// result.
		SuitController.getInstance(AppContext.baseContext).getRecommendSuits(
				currentSuit.suitId, currentSuit.userId, new SuitListCallback(this));
	}

	View dividerView;
	boolean couponLoaded;

	protected void loadArguments() {
		// Missing keys fall back to empty strings or zero, and fromHotCommentClick defaults to
		// false. If the suit id or viewer id is empty, an error toast is shown and nothing loads.
		// Otherwise fromPageId is stored app-wide, the loading indicator is shown, and the suit
		// info is requested.
		Bundle bundle = getArguments();
		if (bundle != null) {
			String suitId = AndroidUtils.getStringOrDefault(bundle, "suitId", "");
			String viewUserId = AndroidUtils.getStringOrDefault(bundle,
					"viewUserId", "");
			sourceType = AndroidUtils.getIntOrDefault(bundle, "extra_source_type", 0);
			sourceSubType = AndroidUtils.getStringOrDefault(bundle, "extra_source_sub_type", "");
			ydCustom = AndroidUtils.getStringOrDefault(bundle, "extra_yd_custom", "");
			fromHotCommentClick = bundle.getBoolean("fromHotCommentClick", false);

			if (suitId.equals("") || viewUserId.equals("")) {
				ImageLoadUtils.showToast("出错了！");
			} else {
				this.suitId = suitId;
				AppContext.fromPageId = bundle.getInt("fromPageId");
				activity.showLoading();
				SuitController.getInstance(AppContext.baseContext).getSuitInfo(suitId, viewUserId, ydCustom, new SuitDetailCallback(this));
			}
		}
	}

	void applySourceInfo(final CYZSSuit suit) {
		// A null suit is ignored; otherwise the fragment's three source fields overwrite the
		// suit's.
		if (suit != null) {
			suit.sourceType = sourceType;
			suit.sourceSubType = sourceSubType;
			suit.ydCustom = ydCustom;
		}
	}

	public CYZSSuit getCurrentSuit() {
		return currentSuit;
	}

	public static DPYXDetailDoubleScrollFragment newInstance(String suitId,
			String viewUserId, int fromPageId, int sourceType,
			String sourceSubType, String ydCustom) {
		// Same as the full overload with fromHotCommentClick set to false.
		return newInstance(suitId, viewUserId, false, fromPageId, sourceType,
				sourceSubType, ydCustom);
	}

	public static DPYXDetailDoubleScrollFragment newInstance(String suitId,
			String viewUserId, boolean fromHotCommentClick, int fromPageId,
			int sourceType, String sourceSubType, String ydCustom) {
		DPYXDetailDoubleScrollFragment detailFragment = new DPYXDetailDoubleScrollFragment();
		// These keys must match the ones read back in loadArguments.
		Bundle args = new Bundle();
		args.putString("suitId", suitId);
		args.putString("viewUserId", viewUserId);
		args.putInt("fromPageId", fromPageId);
		args.putBoolean("fromHotCommentClick", fromHotCommentClick);
		args.putInt("extra_source_type", sourceType);
		args.putString("extra_source_sub_type", sourceSubType);
		args.putString("extra_yd_custom", ydCustom);

		detailFragment.setArguments(args);
		return detailFragment;
	}
}
