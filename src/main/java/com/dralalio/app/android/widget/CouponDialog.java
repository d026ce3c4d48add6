/*
 * Bottom-anchored dialog that lists coupons as inflated rows inside a LinearLayout container.
 * showCoupons rebuilds every row, and updateStatus styles each row's status label. For status 1,
 * updateStatus attaches a CouponDialogClickListener built from the dialog, the coupon and that
 * label. CouponUpdateRunnable calls updateStatus again after a server response and reads the
 * package-visible context and listener fields. Because of this, those fields are shared with the
 * helper classes.
 */
package com.dralalio.app.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class CouponDialog extends Dialog {
    Context context;
    private LinearLayout couponContainer;
    CouponController couponController;

    /**
     * Optional; while null, status restyles and used coupons are not reported to anyone.
     */
    CouponListener listener;

    public void setListener(CouponListener listener) {
        this.listener = listener;
    }

    /**
     * initView runs inside the constructor, so the layout and the coupon container exist before
     * showCoupons can be called.
     */
    public CouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.initView();
    }

    private void initView() {
        this.setContentView(R.layout.coupon_layout);
        this.getWindow().getAttributes().width = AppContext.getScreenWidth();
        // Height is 60% of the content height, with the division done first. Content 1920 gives
        // 1920 / 10 * 6 = 1152, and 1925 also gives 1152 because the division truncates.
        this.getWindow().getAttributes().height =
                ScreenUtils.getContentHeight() / 10 * 6;
        this.getWindow().setWindowAnimations(R.style.popup_window_anim_style);
        this.setCanceledOnTouchOutside(true);
        this.findViewById(R.id.coupon_arrow)
                .setOnClickListener(new CloseDialogClickListener(this));
        this.getWindow().setGravity(Gravity.BOTTOM);
        couponContainer = (LinearLayout) findViewById(R.id.coupon_container);
    }

    public void showCoupons(List<Coupon> coupons) {
        // The controller is set here before any row exists. CouponDialogClickListener relies on it
        // being non-null.
        if (couponController == null) {
            couponController = CouponController.getInstance(AppContext.baseContext);
        }
        // Clearing first makes repeated calls replace the rows instead of appending duplicates; an
        // empty list leaves the container empty.
        couponContainer.removeAllViews();
        int size = coupons.size();
        for (int i = 0; i < size; i++) {
            Coupon coupon = coupons.get(i);
            couponContainer.addView(createCouponView(coupon));
        }
    }

    private View createCouponView(Coupon coupon) {
        // Inflated without a parent, so the item root's XML layout params are not applied. Full
        // width and a 60dp height are set explicitly below.
        View root = LayoutInflater.from(context).inflate(R.layout.item_coupon_del,
                null);
        root.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dpToPx(60.0F)));
        TextView couponTitleView = (TextView) root.findViewById(R.id.coupon_title_view);
        TextView couponTimeView = (TextView) root.findViewById(R.id.coupon_date_view);
        TextView couponStatusView = (TextView) root.findViewById(R.id.coupon_used_view);
        // Type 1 shows a title built from a reach price and a favorable price; every other type
        // shows a single price string.
        if (coupon.type == 1) {
            couponTitleView.setText(context.getResources().getString(
                    R.string.coupon_discount_fmt, coupon.getReachPriceStr(), coupon.getFavorablePriceStr()));
        } else {
            couponTitleView.setText(context.getResources().getString(
                    R.string.coupon_minus_fmt, coupon.getPriceStr()));
        }
        // The validity period joins the start and end dates with a hyphen, each formatted by
        // DateUtils.formatDotDateOnly.
        couponTimeView.setText("使用期限: " + DateUtils.formatDotDateOnly(coupon.startTime) + "-"
                + DateUtils.formatDotDateOnly(coupon.endTime));
        updateStatus(coupon, couponStatusView);

        return root;
    }

    /**
     * Restyles one status label for coupon.status and then notifies the listener. It runs once per
     * row while the rows are built, and again when a status update arrives.
     */
    final void updateStatus(Coupon coupon, TextView couponStatusView) {
        switch (coupon.status) {
            // Status 1 is the only state that gets a click listener. The listener captures this
            // coupon and this label, so a later response restyles the same row.
            case 1:
                couponStatusView.setClickable(true);
                couponStatusView.setText(R.string.coupon_unreceived);
                couponStatusView.setBackgroundResource(R.drawable.bg_coupon_unreceived);
                couponStatusView.setTextColor(ContextCompat.getColor(context, R.color.bg_tips));
                couponStatusView.setOnClickListener(createClickListener(coupon, couponStatusView));
                break;
            // Statuses 2 and 4 both become non-clickable and share the received background; they
            // differ only in text and text color.
            case 2:
                couponStatusView.setClickable(false);
                couponStatusView.setText(R.string.coupon_used_already);
                couponStatusView.setTextColor(ContextCompat.getColor(context, R.color.coupon_status_color));
                couponStatusView.setBackgroundResource(R.drawable.bg_coupon_received);
                break;
            case 4: // 过期
                couponStatusView.setClickable(false);
                couponStatusView.setText(R.string.coupon_outdate);
                couponStatusView.setTextColor(ContextCompat.getColor(context, R.color.coupon_outdate_color));
                couponStatusView.setBackgroundResource(R.drawable.bg_coupon_received);
                break;
            // Any other status leaves the label as inflated, but the listener below is still
            // notified.
            default:
                break;
        }
        if (listener != null) {
            listener.onStatusChanged(coupon);
        }
    }


    /**
     * Each row gets its own listener instance holding the dialog, that row's coupon and its label.
     */
    private View.OnClickListener createClickListener(Coupon coupon, TextView statusView) {
        return new CouponDialogClickListener(this, coupon, statusView);
    }
}
