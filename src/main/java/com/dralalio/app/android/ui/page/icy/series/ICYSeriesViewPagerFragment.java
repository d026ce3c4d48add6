/*
 * Builds the series detail page from a title bar, a header and a tab bar above a single
 * ICYSeriesFragment. The child fragment's list callback, PagerSeriesCallback, shows the tab bar
 * and calls bindSeries. bindSeries fills the banner, owner and title and keeps the model for
 * sharing. The package-private fields are shared with the click and tab listeners in this package.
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
import com.dralalio.app.android.ui.base.fragment.BaseTopViewPagerFragment;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.icy.widget.ICYCommonAvatarLay;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * 图册详情页的ViewPagerFragment
 */
public class ICYSeriesViewPagerFragment extends BaseTopViewPagerFragment {

    private TextView titleView;
    private FitImageView bannerView;
    private ICYCommonAvatarLay avatarView;
    com.dralalio.app.android.ui.page.search.shopGoods.SearchTabLay tabLayout;
    String userId;
    String seriesId;
    ICYSeriesListModel seriesInfo;

    @Override
    protected View createFirstView() {
        // The title bar is 50 dp tall and its right button starts sharing.
        View titlebarView = layoutInflater.inflate(R.layout.layout_icy_series_titlebar, null);
        titleView = (TextView) titlebarView.findViewById(R.id.zs_text_title);
        titlebarView.findViewById(R.id.title_right).setOnClickListener(new ShareClickListener(this));
        titlebarView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(50)));
        return titlebarView;
    }

    @Override
    protected View createHeaderView() {
        View headerView = layoutInflater.inflate(R.layout.layout_icy_series_header, null);
        bannerView = (FitImageView) headerView.findViewById(R.id.headerImage);
        avatarView = (ICYCommonAvatarLay) headerView.findViewById(R.id.icyAvatar);
        avatarView.setCallback(new AvatarClickListener(this));
        return headerView;
    }

    @Override
    protected View createSuspendView() {
        // The tab bar is 44 dp tall, starts on index 0 and stays hidden until the first list load
        // makes it visible.
        tabLayout = new com.dralalio.app.android.ui.page.search.shopGoods.SearchTabLay(activity);
        tabLayout.setSelectedIndex(0);
        tabLayout.setTabSelectListener(new SeriesTabSelectListener(this));
        tabLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(44)));
        tabLayout.setVisibility(View.GONE);
        return tabLayout;
    }

    @Override
    protected void loadData() {
        setState(0);
    }

    @Override
    protected BaseFragment createFragment(int index) {
        // getPageCount is 1, so only index 0 is built; each child gets a callback tied to this
        // pager.
        ICYSeriesFragment seriesFragment = ICYSeriesFragment.newInstance(userId, seriesId);
        seriesFragment.setListener(new PagerSeriesCallback(this));
        return seriesFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The ids are read before the base setup so createFragment can pass them on.
        readArguments();
        super.onActivityCreated(savedInstanceState);
    }

    private void readArguments() {
        userId = AndroidUtils.getStringOrDefault(getArguments(), "collectionStoreUserId", "");
        seriesId = AndroidUtils.getStringOrDefault(getArguments(), "seriesId", "");
    }

    /**
     * A null model is ignored and the previous seriesInfo stays; a non-null model replaces it for
     * doShare and for the pager callback's state check.
     */
    void bindSeries(ICYSeriesListModel model) {
        if (model != null) {
            seriesInfo = model;
            // 设置图册的banner
            if (model.banner != null && model.banner.isWHImageCanUse()) {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setWidthFromRatio(AppContext.mScreenWidth, model.banner.width, model.banner.height);
                ImageLoadUtils.loadImageSized(model.banner.image, bannerView, 600);
                bannerView.setOnClickListener(new BannerClickListener(this, model));
            } else {
                bannerView.setVisibility(View.GONE);
            }

            // 设置图册的拥有者信息
            avatarView.bindOwnerInfo(model.ownerInfo);

            // 设置图册的标题
            titleView.setText(TextUtils.isEmpty(model.title) ? "" : model.title);
        }
    }

    @Override
    protected int getPageCount() {
        return 1;
    }

    @Override
    protected boolean shouldShowTipView() {
        return false;
    }

    public void refreshList() {
        stickyNavLayout.scrollToTop();
    }

    /**
     * Does nothing until a model with share settings has been bound.
     */
    final void doShare() {
        if (seriesInfo != null && seriesInfo.share != null) {
            CYZSShareModel shareModel = seriesInfo.share;
            CYZSShareViewChooser.startType35Share(activity, shareModel.link, shareModel.content, shareModel.title, shareModel.image);
        }
    }

    /**
     * Uses the same argument keys that readArguments reads.
     */
    public static ICYSeriesViewPagerFragment newInstance(String userId, String seriesId) {
        ICYSeriesViewPagerFragment fragment = new ICYSeriesViewPagerFragment();
        Bundle data = new Bundle();
        data.putString("collectionStoreUserId", userId);
        data.putString("seriesId", seriesId);
        fragment.setArguments(data);
        return fragment;
    }
}
