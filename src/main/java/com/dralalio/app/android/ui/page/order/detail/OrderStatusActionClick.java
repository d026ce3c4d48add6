/*
 * Routes taps on the order's main action button by the numeric status of the detail captured at
 * construction. Status 2 shares an opening group buy or else sends a shipping reminder, 4 asks for
 * receipt confirmation, and 8, 16 and 128 open goods evaluation only when canComment is true. Any
 * other status does nothing.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.bean.GroupInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;
import com.dralalio.app.android.ui.page.order.evaluate.GoodsEvaluateActivity;

import com.dralalio.app.android.bean.GroupInfo$FinalStatus;
import com.dralalio.app.android.bean.GroupInfo$ShareInfo;
class OrderStatusActionClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    OrderStatusActionClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (detail.status) {
            case 2:
                // Sharing needs all three conditions: a group-buy order, non-null group info and a
                // final group status of OPENING. Any other status-2 tap sends a shipping reminder
                // instead.
                if (detail.isGroupBuy && detail.groupInfo != null
                        && activity.getGroupFinalStatus(detail.groupInfo) == GroupInfo$FinalStatus.OPENING) {
                    GroupInfo$ShareInfo shareInfo = detail.groupInfo.shareInfo;
                    ShareActivity.startGroupBuyShare(activity, 43,
                            shareInfo.shareLink, shareInfo.content, shareInfo.title,
                            shareInfo.imageUrl, shareInfo.path, shareInfo.groupBuyId + "", shareInfo.copyId + "");
                    // This break stops an opening group buy from also sending a reminder.
                    break;
                }
                activity.remindShipping(detail);
                break;
            case 4:
                activity.showConfirmReceiveDialog(detail);
                break;
            case 8:
                //评价跳转
                if (detail.canComment)
                    GoodsEvaluateActivity.startForResult(activity, detail.orderId,
                            27, detail.status);
                break;
            case 128:
            // Statuses 128 and 16 make the same evaluation call as 8, passing the order's own
            // status, so the screen receives 128 or 16.
            case 16:
                //查看评价
                if (detail.canComment)
                    GoodsEvaluateActivity.startForResult(activity, detail.orderId,
                            27, detail.status);
                break;
        }
    }
}
