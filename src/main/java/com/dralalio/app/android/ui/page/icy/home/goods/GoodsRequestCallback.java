/*
 * Handles the parent page's first goods request and fills ICYAllGoodsFragment from the response.
 * Each failure path hides the loading indicator and shows the error view, whose tap retries;
 * network and JSON errors also show a generic toast, and API errors prefer the server message. On
 * success the goods, series strip and category tabs are each refreshed only when the response
 * carries data for them, and the pager gets a new adapter built from the updated categories.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

class GoodsRequestCallback extends SimpleSubscriber<StoreGoodsList> {
    final ICYAllGoodsFragment fragment;

    GoodsRequestCallback(ICYAllGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.network_error);
        fragment.activity.hideLoading();
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onJsonError() {
        ImageLoadUtils.showResToast(R.string.network_error);
        fragment.activity.hideLoading();
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiError(AnalysisException e) {
        // Uses the server's message when present, falling back to the generic network error text.
        String msg = e.getAnalysis().msg
                .message;
        if (!TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(msg);
        } else {
            ImageLoadUtils.showResToast(R.string.network_error);
        }
        fragment.activity.hideLoading();
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOtherError(Throwable e) {
        fragment.activity.hideLoading();
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(StoreGoodsList goodsList) {
        // Loading and error views are reset before the null check, so a null body still clears
        // them but changes no data.
        fragment.activity.hideLoading();
        fragment.errorView.setVisibility(View.GONE);
        if (goodsList == null) {
            return;
        }
        fragment.aspectRatio = goodsList.aspectRatio;
        // An empty or missing list leaves the previously loaded goods in place rather than
        // clearing them.
        if (goodsList.list != null && !goodsList.list.isEmpty()) {
            fragment.goods.clear();
            fragment.goods.addAll(goodsList.list);
        }
        if (goodsList.seriesList != null && !goodsList.seriesList.isEmpty()) {
            fragment.series.clear();
            // series is filled before the adapter is made, because SeriesAdapter reads
            // fragment.series for its count and rows.
            fragment.series.addAll(goodsList.seriesList);
            fragment.seriesContainer.setVisibility(View.VISIBLE);
            fragment.updateSeriesDecoration(goodsList);
            SeriesAdapter adapter = new SeriesAdapter(fragment);
            // seriesHeight is converted with designToPx and used as the image width; SeriesAdapter
            // substitutes 200dp when this comes out 0.
            adapter.setImageWidth(ScreenUtils.designToPx(goodsList.seriesHeight));
            fragment.seriesRecyclerView.setAdapter(adapter);
        } else {
            fragment.seriesContainer.setVisibility(View.GONE);
        }
        if (goodsList.categoryList != null && !goodsList.categoryList.isEmpty()) {
            fragment.categories.clear();
            // The list is rebuilt with an extra leading all entry, so server category i ends up at
            // pager position i + 1.
            StoreGoodsList.Category allCategory = new StoreGoodsList.Category();
            allCategory.name = "全部";
            fragment.categories.add(allCategory);
            fragment.categories.addAll(goodsList.categoryList);
            fragment.tabContainer.setVisibility(View.VISIBLE);

            //tab title
            ArrayList<String> tabList = new ArrayList<String>();
            // Titles follow the same order as categories, so tab index and page index match.
            for (StoreGoodsList.Category category : fragment.categories) {
                tabList.add(category.name);
            }
            fragment.viewPager.setAdapter(new CategoryPagerAdapter(fragment,
                    fragment.getChildFragmentManager()));
            fragment.tabLayout.setViewPager(fragment.viewPager, tabList.toArray(new String[tabList.size()]));
            fragment.tabLayout.setCurrentTab(0);
        } else {
            // Without categories the pager still gets an adapter over whatever categories holds,
            // which after onCreate is the single leading entry, and the tab bar is hidden.
            fragment.viewPager.setAdapter(new CategoryPagerAdapter(fragment,
                    fragment.getChildFragmentManager()));
            fragment.tabContainer.setVisibility(View.GONE);
        }
    }
}
