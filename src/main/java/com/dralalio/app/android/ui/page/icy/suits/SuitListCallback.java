/*
 * Handles the activity's collection request. On any error it hides loading and shows the tappable
 * error view. Network, JSON and API errors also show a toast; other errors do not. On success it
 * fills the owner info, title, suitModels and tabs, then installs a new SuitPagerAdapter.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.icy.suits.bean.ICYSuitListModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SuitListCallback extends SimpleSubscriber<ICYSuitListModel> {
    final ICYSuitActivity activity;

    SuitListCallback(ICYSuitActivity activity) {
        this.activity = activity;
    }

    @Override public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.network_data_error);
        activity.hideLoading();
        activity.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onJsonError() {
        ImageLoadUtils.showResToast(R.string.network_data_error);
        activity.hideLoading();
        activity.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiError(AnalysisException api) {
        // Uses the server's message when it is not empty, and otherwise the generic network-data
        // error text.
        String message = api.getAnalysis().msg.message;
        if(!TextUtils.isEmpty(message)){
            ImageLoadUtils.showToast(message);
        }else{
            ImageLoadUtils.showResToast(R.string.network_data_error);
        }
        activity.hideLoading();
        activity.errorView.setVisibility(View.VISIBLE);
    }

    @Override public void onOtherError(Throwable t) {
       activity.hideLoading();
        activity.errorView.setVisibility(View.VISIBLE);
    }

    @Override public void onNext(ICYSuitListModel model) {
        activity.hideLoading();
        activity.errorView.setVisibility(View.GONE);
        // Loading and the error view are handled before this check, so a null model just leaves
        // the page unchanged.
        if(model == null){
            return;
        }
        activity.avatarLayout.bindOwnerInfo(model.ownerInfo);
        if(!TextUtils.isEmpty(model.title)){
            activity.titleView.setText(model.title);
        }else{
            activity.titleView.setText("");
        }
        //合集
        if(!model.list.isEmpty()){
            activity.suitModels.clear();
            activity.suitModels.addAll(model.list);
        }
        //tag
        if(!model.tags.isEmpty()){
            activity.tabTitles.clear();
            // Tags ["a","b"] give the tabs "全部", "a" and "b", so each tab index matches a pager
            // position.
            activity.tabTitles.add("全部");
            activity.tabTitles.addAll(model.tags);
            activity.tabLayout.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            // A new adapter is set each time, so the pages are rebuilt from the updated tabTitles.
            activity.viewPager.setAdapter(new SuitPagerAdapter(activity,activity.getSupportFragmentManager()));
            activity.tabLayout.setViewPager(activity.viewPager,activity.tabTitles.toArray(new String[activity.tabTitles.size()]));
            activity.tabLayout.setCurrentTab(0);
        }else{
            // 显示空页面
            activity.viewPager.setAdapter(new SuitPagerAdapter(activity,activity.getSupportFragmentManager()));
            activity.tabLayout.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

}
