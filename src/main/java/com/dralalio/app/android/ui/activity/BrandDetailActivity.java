/*
 * Shows one brand group as a pull-to-refresh list with a brand header, goods rows and an optional
 * forecast footer for upcoming items. onCreate builds the views, shows the loading state and asks
 * BrandGroupController for the group named by the "brand_group_id" extra; the reply goes to a
 * BrandDetailCallback holding this activity. refreshViews and initAdapter read brandGroupon, so it
 * must be set before either runs. showState switches visibility among the loading indicator, the
 * no-data tip, an alternative layout and the list. AppContext.fromPageId is set to 5 on creation
 * and on every resume.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.BrandGroupon;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.BrandGroupController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.brandstreet.BrandStreetGoodsAdapter;
import com.dralalio.app.android.utils.FollowViewUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌逛详情
 *
 */
public class BrandDetailActivity extends BaseActivity {

	PullToRefreshListView pullToRefreshList;
	private View loadingView;
	protected RelativeLayout stateLayout;

	/**
	 * The same list object is handed to the goods adapter, so changes to it show after the adapter
	 * is notified.
	 */
	List<CYZSGoods> goodsList = new ArrayList<CYZSGoods>();
	AbstractListAdapter goodsAdapter;
	String brandGroupId;
	BrandGroupon brandGroupon;
	BrandGroupController controller = new BrandGroupController(this);

	private View headerView;
	private View footerView;

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request code 33 with RESULT_OK is handled; both positions fall back to -1 when
		// missing.
		if (requestCode == 33 && resultCode == RESULT_OK) {
			if (intent != null) {
				int extraIndex = intent.getIntExtra("enter_position", -1);
				int currentIndex = intent.getIntExtra("exit_position", -1);
				if (extraIndex != currentIndex && currentIndex != -1) {
					// Halves the reported item position into a list row, then skips the header
					// views; exit_position 7 with one header selects row 7/2+1=4.
					int index = currentIndex / 2;
					pullToRefreshList.getRefreshableView().setSelection(index + pullToRefreshList.getRefreshableView().getHeaderViewsCount());
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_group_detail_lay);
		AppContext.fromPageId = 5;
		setupViews();
		addLoadingView();

		brandGroupId = getIntent().getStringExtra("brand_group_id");
		controller.getBrandGroup(brandGroupId, createCallback());
		// Sets queryParams to "brandGrouponId=" plus the group id from the intent.
		queryParams = "brandGrouponId=" + brandGroupId;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppContext.fromPageId = 5;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final JsonResponseHandler createCallback() {
		return new BrandDetailCallback(this);
	}

	/**
	 * Binds the top bar, then the header, then the footer. Only the top bar checks brandGroupon
	 * for null, so the other two need it set.
	 */
	final void refreshViews() {
		bindTopBar();
		bindHeaderView();
		bindForecastFooter();
	}
	
	/**
	 * 顶部栏
	 */
	private void bindTopBar() {
		if(brandGroupon != null) {
			TextView title = (TextView) findViewById(R.id.title);
			title.setText(brandGroupon.title);
			
			View shareButton = findViewById(R.id.top_default_button);
			shareButton.setOnClickListener(new BrandShareClickListener(this));
		}
	}
	
	/**
	 * 上新预告栏
	 */
	private void bindForecastFooter() {
		ListView listView = pullToRefreshList.getRefreshableView();
		// The footer is removed first so repeated refreshes never add it twice; it goes back only
		// when a forecast exists, so a group without one ends up with no footer.
		listView.removeFooterView(this.footerView);
		if(brandGroupon.forecast != null) {
			TextView forecastTitle = (TextView) footerView.findViewById(R.id.brand_detail_forecast_title);
			TextView forecastDiscount = (TextView) footerView.findViewById(R.id.brand_detail_forecast_discount);
			TextView forecastShipping = (TextView) footerView.findViewById(R.id.brand_detail_shipping_text);
			CYZSDraweeView forecastBrand = (CYZSDraweeView) footerView.findViewById(R.id.brand_detail_forecast_brand);
			CYZSDraweeView forecastImage = (CYZSDraweeView) footerView.findViewById(R.id.brand_detail_forecast_image);
			View forecastBottomFrame = footerView.findViewById(R.id.brand_detail_forecast_bottom_frame);
			
			forecastTitle.setText(brandGroupon.forecast.title);
			SpannableString discountText = new SpannableString(brandGroupon.forecast.discountText);
			// The first character of the discount text is drawn at twice the normal size.
			discountText.setSpan(new RelativeSizeSpan(2.0f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			forecastDiscount.setText(discountText);
			if(brandGroupon.forecast.isShippingFree) {
				forecastShipping.setVisibility(View.VISIBLE);
			} else {
				forecastShipping.setVisibility(View.GONE);
			}
			ImageLoadUtils.loadImageWithHolder(brandGroupon.forecast.brandImage, forecastBrand, null);
			ImageLoadUtils.loadImageSize400(brandGroupon.forecast.image, forecastImage, null);
			// Width is the screen width minus 20dp; the image gets two thirds and the bottom frame
			// one third. At 1080px and 3x density: 1080-60=1020, image 680, frame 340.
			int width = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);
			if(forecastImage.getLayoutParams() != null) {
				forecastImage.getLayoutParams().width = width * 2/ 3;
			}
			if(forecastBottomFrame.getLayoutParams() != null) {
				forecastBottomFrame.getLayoutParams().width = width  / 3;
			}
			listView.addFooterView(this.footerView);
		}
	}
	
	/**
	 * 品牌介绍栏
	 */
	private void bindHeaderView() {
		// Fills the brand header from brandGroupon: follow button, name, description, discount,
		// shipping, sold count, time left and brand image.
		View follow = headerView.findViewById(R.id.card_follow);
		CYZSDraweeView brandImage = (CYZSDraweeView) headerView.findViewById(R.id.brand_detail_brand_img);
		TextView brandName = (TextView) headerView.findViewById(R.id.brand_detail_brand_name);
		TextView brandDescription = (TextView) headerView.findViewById(R.id.brand_detail_brand_description);
		TextView discountText = (TextView) headerView.findViewById(R.id.brand_detail_discount_text);
		TextView soldCountText = (TextView) headerView.findViewById(R.id.brand_detail_card_sell_count);
		TextView leftTimeText = (TextView) headerView.findViewById(R.id.brand_detail_card_left_time);
		TextView shippingText = (TextView) headerView.findViewById(R.id.brand_detail_shipping_text);
		
		bindFollowButton(follow);
		brandName.setText(brandGroupon.brandName);
		brandDescription.setText(brandGroupon.description);
		SpannableString discountSpan = new SpannableString(brandGroupon.discountText);
		// As with the forecast, the first character of the discount text is enlarged to twice its
		// size.
		discountSpan.setSpan(new RelativeSizeSpan(2.0f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		discountText.setText(discountSpan);
		if(brandGroupon.isShippingFree) {
			shippingText.setVisibility(View.VISIBLE);
		} else {
			shippingText.setVisibility(View.GONE);
		}
		
		soldCountText.setText(resources.getString(2131230957, brandGroupon.soldCount));
		// endTime is compared in seconds with the current time in seconds. 7384 seconds left gives
		// 2 hours and 184/60=3 minutes; when no time is left the text is not changed.
		long leftTime = brandGroupon.endTime - System.currentTimeMillis() / 1000;
		if(leftTime > 0) {
			int hourLeft = (int) (leftTime / 3600);
			int minuteLeft = (int) (leftTime % 3600 / 60);
			leftTimeText.setText(resources.getString(2131230958, hourLeft, minuteLeft));
		}
		
		ImageLoadUtils.loadImageWithHolder(brandGroupon.brandImage, brandImage, null);
		// The brand image is clickable only when user info exists; otherwise passing null clears
		// any earlier listener.
		brandImage.setOnClickListener(brandGroupon.userinfo != null ? new BrandAvatarClickListener(this) : null);
	}
	
	private void bindFollowButton(View follow) {
		// The follow button shows only for user info whose id is not empty and differs from the
		// signed-in user; in every other case it is hidden.
		if (brandGroupon.userinfo != null && !brandGroupon.userinfo.userId.equals(AppContext.userId)) {
			if(TextUtils.isEmpty(brandGroupon.userinfo.userId)) {
				follow.setVisibility(View.GONE);
			} else {
				follow.setVisibility(View.VISIBLE);
				boolean following = brandGroupon.userinfo.isFollowed;
				boolean fueding = brandGroupon.userinfo.isFans;
				// Current following and fan flags are passed in, and a BrandFollowListener holding
				// this activity is notified of follow changes.
				FollowViewUtils.bindFollowButton(this,
						follow, brandGroupon.userinfo.userId, following, fueding, new BrandFollowListener(this), null);
			}

		} else {
			follow.setVisibility(View.GONE);
		}
	}

	private void setupViews() {
		stateLayout = (RelativeLayout)findViewById(R.id.state_layout);
		loadingView = findViewById(R.id.loading_layout);
		pullToRefreshList = (PullToRefreshListView)findViewById(R.id.brand_detail_list);

		// State 2 shows the loading indicator and hides the list, alternative layout and no-data
		// tip until the reply arrives.
		showState(2);

		if (pullToRefreshList == null) {
			pullToRefreshList = (PullToRefreshListView)findViewById(R.id.brand_detail_list);
		}

		pullToRefreshList.getRefreshableView().setDrawSelectorOnTop(true);
		pullToRefreshList.getRefreshableView().setDivider(null);
		// No dividers and 10dp of bottom padding under the last row.
		pullToRefreshList.getRefreshableView().setPadding(0, 0, 0, ScreenUtils.dpToPx(10));

		pullToRefreshList.getLoadingLayoutProxy().setPullLabel("\u4e0b\u62c9\u5237\u65b0");
		pullToRefreshList.getLoadingLayoutProxy().setReleaseLabel("\u677e\u5f00\u5373\u53ef\u66f4\u65b0");
		pullToRefreshList.getLoadingLayoutProxy().setRefreshingLabel("\u6b63\u5728\u594b\u529b\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u7b49~");
		pullToRefreshList.setClickable(true);

		// Pulling from the start, the only mode getPullMode returns, goes to a
		// BrandRefreshListener holding this activity.
		pullToRefreshList.setOnRefreshListener(new BrandRefreshListener(this));
		pullToRefreshList.setMode(getPullMode());

		pullToRefreshList.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);

		// The alternative layout shown in state 4 has a buy button handled by
		// BrandBuyClickListener.
		loadingView.findViewById(R.id.btn_buy).setOnClickListener(new BrandBuyClickListener(this));

		// The header is added once here; the footer is only inflated, and bindForecastFooter
		// decides whether to attach it.
		headerView = layoutInflater.inflate(R.layout.brand_group_header, null);
		pullToRefreshList.getRefreshableView().addHeaderView(headerView);
		
		footerView = layoutInflater.inflate(R.layout.brand_group_footer_lay, null);
	}

	/**
	 * The first call builds the goods adapter with the group's detail flag and sets its page id to
	 * the group id; later calls only update the adapter's compact flag from the group.
	 */
	protected void initAdapter() {
		if(goodsAdapter == null) {
			goodsAdapter = new BrandStreetGoodsAdapter(this, brandGroupon.isShowGoodsDetail, goodsList, 1);
			((BrandStreetGoodsAdapter)goodsAdapter).setPageId(brandGroupId);
		} else {
			((BrandStreetGoodsAdapter)goodsAdapter).compact = brandGroupon.isShowGoodsDetail;
		}
	}

	protected void loadBrandGroup() {
		controller.getBrandGroup(brandGroupId, createCallback());
	}
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	/**
	 * State 1 shows the list, 3 the no-data tip layout, and 4 the alternative layout with the buy
	 * button. State 2 and any other value show the loading indicator and hide all three.
	 */
	protected void showState(int state) {
		switch (state) {
		case 2:
			showLoading();
			stateLayout.setVisibility(View.GONE);
			pullToRefreshList.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			break;
		case 3:
			hideLoading();
			pullToRefreshList.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			stateLayout.setVisibility(View.VISIBLE);
			break;
		case 4:
			hideLoading();
			stateLayout.setVisibility(View.GONE);
			pullToRefreshList.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			break;
		case 1:
			hideLoading();
			stateLayout.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			pullToRefreshList.setVisibility(View.VISIBLE);
			break;
		default:
			showLoading();
			stateLayout.setVisibility(View.GONE);
			pullToRefreshList.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * The local loadingView here is the inflated no-data tip, not the field of the same name; it
	 * is added to stateLayout, which state 3 reveals.
	 */
	protected void addLoadingView() {
		if (stateLayout != null) {
			View loadingView = layoutInflater.inflate(R.layout.tip_no_data, null);
			if (loadingView != null) {
				AndroidUtils.setBackgroundResourceCompat(loadingView.findViewById(R.id.footer_bottom_layout), 2130838462);
				TextView textView = (TextView)loadingView.findViewById(R.id.footer_bottom_text);
				textView.setText(2131231974);
				stateLayout.addView(loadingView);
			}
		}
	}

	/**
	 * Launches the screen with the group id in the "brand_group_id" extra that onCreate reads.
	 */
	public static void start(Context context, String brandId) {
		Intent intent = new Intent(context, BrandDetailActivity.class);
		intent.putExtra("brand_group_id", brandId);
		context.startActivity(intent);
	}
	
	@Override
	protected String getPageUrlPath() {
		return "brandgroupon";
	}

}
