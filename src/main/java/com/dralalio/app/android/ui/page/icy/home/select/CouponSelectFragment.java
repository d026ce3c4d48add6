/*
 * Shows a store's selection page as a two-column list with refresh and load-more disabled. The
 * user id comes from the arguments and is handed to both the adapter and SelectListProvider when
 * they are created. After a successful load the adapter receives the aspect ratio from the mapped
 * model. If the model carried coupons, a second request through CouponController fills coupons and
 * couponDialog via CouponFetchCallback and ShowCouponDialogTask, and showCouponDialog later
 * displays the dialog. GridSpanSizeLookup reads this fragment's recyclerView to size grid cells.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.data.DataCallback2;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.base.list.LazyListFragment;
import com.dralalio.app.android.ui.page.icy.home.ICYActivity;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectListModel;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.CouponDialog;
import com.dralalio.app.android.widget.CouponListener;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;

public class CouponSelectFragment extends LazyListFragment {

    private String userId;
    public CouponDialog couponDialog;
    public ArrayList<Coupon> coupons = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // userId must be read before the superclass call, because createSelectAdapter and
        // createModel copy it when they run.
        loadArguments();
        super.onActivityCreated(savedInstanceState);
    }

    private void loadArguments() {
        userId = AndroidUtils.getStringOrDefault(getArguments(), "collectionStoreUserId", "");
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        // Two spans per row; GridSpanSizeLookup gives goods cells one span and every other row
        // both.
        recyclerView.setGridLayout(2, 1, false);
        recyclerView.setDividerPadding(0);
        recyclerView.setFooterDividerHeight(0);
        recyclerView.setHeaderDividerHeight(ScreenUtils.dpToPx(5.0F));

        recyclerView.setItemAnimator(null);
        // The span lookup is installed only when the layout manager is a GridLayoutManager.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
            ((GridLayoutManager)recyclerView.getLayoutManager()).setSpanSizeLookup(new GridSpanSizeLookup(this));
        }
    }

    @Override
    protected RecyclerListAdapter createAdapter() {
        return createSelectAdapter();
    }

    @Override
    protected DataCallback2 createDataAccessor() {
        return createModel();
    }


    protected SelectAdapter createSelectAdapter() {
        SelectAdapter adapter = new SelectAdapter(activity, new ArrayList<>());
        adapter.setUserId(userId);
        return adapter;
    }

    protected SelectListProvider createModel() {
        SelectListProvider dataAccessor = new SelectListProvider(userId);
        return dataAccessor;
    }

    @Override
    protected void onLoadStarted(boolean refreshing) {
        super.onLoadStarted(refreshing);
    }
    /**
     * 数据刷新完毕
     */
    @Override
    protected void onLoadStateChanged(boolean success) {
        // The adapter gets the aspect ratio only on success, so goods holders can size their
        // images at bind time.
        if (success) {
            ((SelectAdapter) adapter).setImageRatio(((ICYSelectListModel) ((SelectListProvider) dataAccessor).data).aspectRatio);
        }
        super.onLoadStateChanged(success);
        // This check runs after every state change, success or not. couponList is written by
        // ListModelMapper, so the coupon request only follows a mapped response that carried at
        // least one coupon.
        if (((ICYSelectListModel) ((SelectListProvider) dataAccessor).data).aspectRatio != null&&((SelectListProvider) dataAccessor).couponList != null&&((SelectListProvider) dataAccessor).couponList.size()>0) {
            loadCoupons(userId);
        }
    }

    private void loadCoupons(String userId) {
        CouponController.getInstance(AppContext.baseContext).getCouponInfoByViewUserId(userId, new CouponFetchCallback(this));
    }


    /**
     * 为Dialog提供相应的行为
     */
    final CouponListener createCouponListener() {
        return new CouponActionListener(this);
    }


    public void showCouponDialog() {
        // The dialog is shown only if ShowCouponDialogTask has created it and it is not already
        // visible, so repeated calls do not reopen it.
        if (couponDialog != null && !couponDialog.isShowing()) {
            couponDialog.show();
        }
    }

    public void scrollListToTop(){
        if (recyclerView != null){
            recyclerView.scrollToPosition(0);

            // The scroll-to-top control is hidden once the list is back at the first position.
            setScrollToTopVisible(false);
        }
    }


    @Override
    protected void scrollToTop(){
        // The scroll-to-top action is forwarded to ICYActivity.onCancel instead of scrolling;
        // under any other host activity it does nothing.
        if(activity instanceof ICYActivity){
            ((ICYActivity)activity).onCancel();
        }
    }

    public static CouponSelectFragment newInstance(String userId) {
        CouponSelectFragment fragment = new CouponSelectFragment();
        Bundle bundle = new Bundle();
        // The key must match the one loadArguments reads.
        bundle.putString("collectionStoreUserId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

}
