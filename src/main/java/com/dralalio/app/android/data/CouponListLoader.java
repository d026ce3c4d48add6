/*
 * Pages the current user's coupons of one type from CouponController, 50 per page, and never reads
 * local data. loadData wraps each request in CouponListCallback. That callback fills the public
 * link and tip fields from the response before reporting, so those fields hold the values of the
 * latest successful response.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class CouponListLoader extends BaseDataLoader {

    public BaseActivity activity;
    private int couponType = 0;

    public int flag;

    public CouponListLoader(BaseActivity activity, int couponType) {
        this.activity = activity;
        this.couponType = couponType;
    }

    @Override
    public int getPageSize() {
        // Overrides the inherited page size, so each request asks for 50 coupons.
        return 50;
    }

    public void setFlag(boolean showFlag) {
        // Stored as 1 or 0 because getCouponList takes the flag as an int. Set it before loadData,
        // since it is read when the request is built.
        flag = showFlag ? 1 : 0;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List list, int strategy) {

    }

    @Override
    protected void onPostLoad(List list, int strategy) {

    }

    //额外信息
    public String instructionLink;//使用须知
    public String exchangeCouponLink;
    public String entryLink;
    public String entryName;
    public String willOverTimeTip;



    @Override
    protected void loadData(ResultCallback callback, boolean append) {
        // Sends AppContext.userId as read at call time, together with couponType and flag.
        couponController.getCouponList(getPage(append), getPageSize(), AppContext.userId, couponType, flag, createCallback(callback, append));
    }

    private CouponController couponController = CouponController.getInstance(AppContext.baseContext);
    private JsonResponseHandler createCallback(final ResultCallback callback, final boolean append) {
        return new CouponListCallback(this, append, callback);
    }


}
