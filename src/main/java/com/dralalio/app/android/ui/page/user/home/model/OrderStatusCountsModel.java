/*
 * Holds order counts by status: unpaid, unshipped, shipped, refund and awaiting comment.
 */
package com.dralalio.app.android.ui.page.user.home.model;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * 用途：订单状态
 */
public class OrderStatusCountsModel extends CYZSModel {
    public int notPaid;
    public int notShipped;
    public int shipped;
    public int refund;
    public int canComment;
}
