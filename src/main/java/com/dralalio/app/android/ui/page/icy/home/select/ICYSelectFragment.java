/*
 * Hosts the select page as a grid in which goods rows take one span and other rows take two. It
 * reads the store user id from its arguments and hands it to both the adapter and the loader. When
 * the load state changes, the loaded model has an aspect ratio and the loader holds at least one
 * coupon, it requests coupon info. The callback fills coupons and builds couponDialog, which
 * showCouponDialog displays later if it is not already showing. Pull refresh and load more are
 * both switched off.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment;
import com.dralalio.app.android.ui.page.icy.home.ICYActivity;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectListModel;
import com.dralalio.app.android.widget.CouponDialog;
import com.dralalio.app.android.widget.CouponListener;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class ICYSelectFragment extends BaseRecyclerWithViewPagerFragment {
    private String collectionStoreUserId;

    /**
     * Filled by CouponListCallback and read by CouponDialogTask when the dialog is built.
     */
    public ArrayList<Coupon> coupons = new ArrayList<>();
    /**
     * Null until coupons have loaded and CouponDialogTask has run.
     */
    public CouponDialog couponDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments are read before the superclass call, so collectionStoreUserId is already set
        // if that call creates the adapter or loader.
        readArguments();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     *  取参数
     */
    private void readArguments() {
        // Falls back to an empty string when no id was passed.
        this.collectionStoreUserId = AndroidUtils.getStringOrDefault(getArguments(), "collectionStoreUserId", "");
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView customRecyclerView) {
        customRecyclerView.setCustomLayoutManager(2, 1, false);
        customRecyclerView.setDividerSpacing(0);
        customRecyclerView.setFooterHeight(0);
        customRecyclerView.setHeaderHeight(ScreenUtils.dpToPx(5.0F));
        customRecyclerView.setItemAnimator(null);

        // The span lookup is installed only when the layout manager is a GridLayoutManager.
        if (customRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) customRecyclerView.getLayoutManager()).setSpanSizeLookup(new ICYSelectSpanSizeLookup(this));
        }
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void scrollToTop() {
        // Delegated to ICYActivity; in any other host activity nothing happens.
        if (activity instanceof ICYActivity) {
            ((ICYActivity)activity).scrollToTop();
        }
    }

    public void scrollListToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            this.setTopButtonVisible(false);
        }
    }

    /**
     *  创建适配器
     */
    protected ICYSelectAdapter createSelectAdapter(){
        ICYSelectAdapter adapter = new ICYSelectAdapter(activity, new ArrayList<>());
        adapter.setStoreUserId(collectionStoreUserId);
        return adapter;
    }

    /**
     * 创建数据加载器
     */
    protected ICYSelectLoader createSelectLoader() {
        return new ICYSelectLoader(this.collectionStoreUserId);
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter(){
        return createSelectAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createSelectLoader();
    }

    @Override
    protected void onHasMoreChanged(boolean hasMore) {
        // After the base handling, the adapter takes the aspect ratio from the ICYSelectListModel
        // that ICYSelectMapper built.
        super.onHasMoreChanged(hasMore);
        ((ICYSelectAdapter)this.adapter).setImageRatio(((ICYSelectListModel)((ICYSelectLoader)this.dataAccessor).data).aspectRatio);
    }

    @Override
    protected void onLoadStateChanged(boolean loading) {
        super.onLoadStateChanged(loading);

        // Coupons are requested only when the loaded model has an aspect ratio and the loader
        // holds at least one coupon.
        if (((ICYSelectListModel)((ICYSelectLoader)this.dataAccessor).data).aspectRatio == null) {
            return;
        }
        if (((ICYSelectLoader)this.dataAccessor).couponList != null && ((ICYSelectLoader)this.dataAccessor).couponList.size() > 0) {
            this.requestCoupons(this.collectionStoreUserId);
        }
    }

    private void requestCoupons(String storeUserId) {
        // The response goes to CouponListCallback, which fills coupons and builds the dialog.
        CouponController.getInstance(AppContext.baseContext).loadCouponInfo(storeUserId, new CouponListCallback(this));
    }

    final CouponListener createCouponListener() {
        return new CouponClickListener(this);
    }

    public void showCouponDialog() {
        // Nothing happens before the dialog exists or while it is already showing.
        if (couponDialog != null && !couponDialog.isShowing()) {
            CouponDialog dialog = couponDialog;
            // Dialog instances are shown through VdsAgent.showDialog; any other instance calls
            // show() directly.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }

    public static ICYSelectFragment newInstance(String storeUserId) {
        ICYSelectFragment instance = new ICYSelectFragment();
        Bundle bundle = new Bundle();
        // Same key that readArguments reads.
        bundle.putString("collectionStoreUserId", storeUserId);
        instance.setArguments(bundle);
        return instance;
    }

}
