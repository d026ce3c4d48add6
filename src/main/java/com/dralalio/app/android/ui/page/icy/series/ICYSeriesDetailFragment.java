/*
 * Shows one series as a paged screen: a title bar with a share button, a header with banner and
 * owner avatar, a hidden tab bar, and a single goods-list page. The user and series ids come from
 * the arguments and are passed to the list fragment in createFragment, which also attaches a
 * SeriesLoadListener. When the list's first page arrives, that listener reveals the tab bar and
 * calls bindSeries, which fills the header and title and stores seriesModel for sharing. Tab
 * clicks go through TabSelectListener to the list's loadPage.
 */
package com.dralalio.app.android.ui.page.icy.series;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.ViewPagerBaseFragment;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.icy.widget.ICYCommonAvatarLay;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchTabLay;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class ICYSeriesDetailFragment extends ViewPagerBaseFragment {
	String userId;
	String seriesId;
	
	private TextView titleView;
	
	private FitImageView bannerView;
	
	private ICYCommonAvatarLay avatarView;
	
	SearchTabLay tabLayout;
	
	ICYSeriesListModel seriesModel;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Arguments are read before the base setup runs, so the ids are already set if that setup
		// creates the list page.
		readArguments();
		super.onActivityCreated(savedInstanceState);
	}
	private void readArguments() {
		// Missing keys fall back to an empty string rather than null, so the ids passed on are
		// never null.
		userId = AndroidUtils.getStringOrDefault(getArguments(),"collectionStoreUserId","");
		seriesId = AndroidUtils.getStringOrDefault(getArguments(),"seriesId","");
	}
	
	@Override
	protected View createTitleView() {
		View titleLayout = layoutInflater.inflate(R.layout.title_has_back_share_cart_btn, null);
		titleView = (TextView) titleLayout.findViewById(R.id.title_txt);
		View shareBtn = titleLayout.findViewById(R.id.share_btn);
		shareBtn.setOnClickListener(new ShareClickListener(this));
		titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50f)));
		return titleLayout;
	}
	
	@Override
	protected View createHeaderView() {
		View header = layoutInflater.inflate(R.layout.icy_series_header_lay, null);
		bannerView = (FitImageView) header.findViewById(R.id.image_banner);
		avatarView = (ICYCommonAvatarLay) header.findViewById(R.id.avatar_lay);
		avatarView.setOnAvatarClickListener(new AvatarClickListener(this));
		return header;
	}
	
	@Override
	protected int getPageCount() {
		// A single page means the pager holds only the one series list fragment.
		return 1;
	}
	
	@Override
	protected View createTopSuspendView() {
		tabLayout = new SearchTabLay(activity);
		tabLayout.setSortType(0);
		tabLayout.setOnTabSelectListener(new TabSelectListener(this));
		tabLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44f)));
		// Kept hidden until SeriesLoadListener shows it after the list reports loaded data.
		tabLayout.setVisibility(View.GONE);
		return tabLayout;
	}
	
	@Override
	protected boolean isEmptyLayoutEnabled() {
		return false;
	}
	
	@Override
	protected void loadData() {
		// This page fetches nothing itself; its content arrives through the list fragment, and the
		// listener updates the load state from there.
		setLoadState(0);
	}
	
	@Override
	protected BaseFragment createFragment(int position) {
		ICYSeriesListFragment listFragment = ICYSeriesListFragment.newInstance(
                userId, seriesId);
		// The listener links the list's load results back to this fragment's header, title and
		// load state.
		listFragment.setListener(new SeriesLoadListener(this));
		return listFragment;
	}
	
	void bindSeries(ICYSeriesListModel series){
		// A null series is ignored, leaving any earlier seriesModel and header content in place.
		if (series != null) {
			seriesModel = series;
			// The banner is hidden when it is absent or its size data is unusable; otherwise its
			// size is set from the screen width and the banner's width and height before the image
			// loads.
			if (series.banner == null || !series.banner.isWHImageCanUse()) {
				bannerView.setVisibility(View.GONE);
			} else {
				bannerView.setVisibility(View.VISIBLE);
				bannerView.setWidthFromRatio(AppContext.getScreenWidth(), series.banner.width, series.banner.height);
				ImageLoadUtils.loadImageSized(series.banner.image, bannerView,600);
				bannerView.setOnClickListener(new BannerClickListener(this,series));
			}

			avatarView.setOwnerInfo(series.ownerInfo);
			
			// A null or empty title is shown as blank text.
			titleView.setText(TextUtils.isEmpty(series.title) ? "" : series.title);
		}
	}
	
	final void doShare(){
		// Does nothing until a series carrying share data has been bound.
		if (seriesModel != null && seriesModel.share != null) {
			CYZSShareModel share = seriesModel.share;
			CYZSShareViewChooser.startType35Share(activity, share.link, share.content, share.title, share.image);
		}
	}
	
	public void onTick() {
		scrollLayout.scrollToTop();
	}
	/**
	 * These argument keys must match the ones read in readArguments.
	 */
	public static ICYSeriesDetailFragment newInstance(String userId, String seriesId) {
		ICYSeriesDetailFragment detailFragment = new ICYSeriesDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("collectionStoreUserId", userId);
		bundle.putString("seriesId", seriesId);
		detailFragment.setArguments(bundle);
		return detailFragment;
	}
}
