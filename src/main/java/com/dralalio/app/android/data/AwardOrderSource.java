/*
 * Paged loader for orders of the given types. Each loadData call asks OrderController for one page
 * and hands the response to an AwardOrderCallback, which sets awardInfo on a first page and
 * delivers results through the activity when there is one. hasLocalData returns false and the pre-
 * and post-load hooks do nothing.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.order.award.OrderArardModel;

import java.util.List;

public class AwardOrderSource extends BaseDataLoader {

    private OrderController controller = OrderController.getInstance(AppContext.baseContext);
    public BaseActivity activity;
    private int[] orderTypes;
    public OrderArardModel awardInfo;

    public AwardOrderSource(BaseActivity activity, int... orderTypes) {
        this.activity = activity;
        this.orderTypes = orderTypes;
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    @Override
    public void loadData(ResultCallback callback, boolean isFirstPage) {
        controller.getOrderList(getPage(isFirstPage), getPageSize(), new AwardOrderCallback(this, isFirstPage, callback), orderTypes);
    }

    @Override
    protected void onPostLoad(List list, int flag) {

    }

    @Override
    protected void onPreLoad(List list, int flag) {

    }
}
