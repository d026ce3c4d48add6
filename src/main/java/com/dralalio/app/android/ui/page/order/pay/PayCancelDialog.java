/*
 * Shows a dialog after payment is cancelled: a full-width image with a rectangular hot spot that
 * leads to the order list, while a tap elsewhere on the root closes it. setImageLink must run
 * before onActivityCreated, because refreshImage then sizes the image and places the hot spot from
 * the link's percentages, and dismisses the dialog if no usable link is set. goToOrders clears pay
 * and order screens off the activity stack before opening a fresh order list.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageLink;
import com.dralalio.app.android.bean.CYZSImageLinkDistrict;
import com.dralalio.app.android.ui.dialog.BaseDialogFragment;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

/**
 * exp: 支付取消的的Dialog
 *
 */
public class PayCancelDialog extends BaseDialogFragment {

    private RelativeLayout contentLayout;
    private FitImageView imageView;
    private CYZSImageLink imageLink;

    @Override
    protected int getLayoutId() {
        return R.layout.order_pay_cancel_dialog;
    }

    @Override
    protected void setupViews(View rootView) {
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_lay);
        imageView = (FitImageView) rootView.findViewById(R.id.image);

        this.rootView.setOnClickListener(new DialogCloseListener(this));
    }

    public void setImageLink(CYZSImageLink link) {
        // A missing link, or one whose size data isn't usable, falls back to the built-in default,
        // so after this call imageLink is never null.
        if (link == null || !link.isWHImageCanUse()) {
            imageLink = defaultImageLink();
        } else {
            imageLink = link;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshImage();
    }

    private void refreshImage() {
        if (imageLink == null || !imageLink.isWHImageCanUse()) {
            dismiss();
            return;
        }
        int paddingRight = 25;
        // 25dp is removed from each side of the screen width.
        int imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(paddingRight) * 2;
        int imageHeight = (imageLink.height * imageWidth) / imageLink.width;

        if (imageLink.imageDistrict != null) {
            // The child at index 1 is treated as the hot spot from an earlier refresh; removing it
            // keeps repeated refreshes from stacking hot spots.
            View oldClickView = contentLayout.getChildAt(1);
            if (null != oldClickView) {
                contentLayout.removeView(oldClickView);
            }

            View clickLay = new View(activity);
            // District coordinates are percentages of the image, 0 to 100. With the default link
            // and a 980px image width: hot spot width 0.01*(45.81-10.53)*980 = 345, left margin
            // 0.01*10.53*980 = 103, image height 471*980/598 = 771.
            int clickLayWidth = (int) (0.01 * (imageLink.imageDistrict.x2 - imageLink.imageDistrict.x1) * imageWidth);
            int clickLayHeight = (int) (0.01 * (imageLink.imageDistrict.y2 - imageLink.imageDistrict.y1) * imageHeight);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(clickLayWidth, clickLayHeight);
            int leftMargin = (int) (0.01 * imageLink.imageDistrict.x1 * imageWidth);
            int topMargin = (int) (0.01 * imageLink.imageDistrict.y1 * imageHeight);
            params.setMargins(leftMargin, topMargin, 0, 0);
            contentLayout.addView(clickLay, params);

            clickLay.setOnClickListener(new GoToOrdersListener(this));
        }

        imageView.setWidthFromRatio(imageWidth, imageLink.width, imageLink.height);
        ImageLoadUtils.loadImageSized(imageLink.image, imageView, 0);
    }

    final void goToOrders() {
        /* 查看订单 */
        activity.finish();
        Activity topAcitivity = ActivityStack.getInstance().peekTopActivity();
        // After the host activity is finished the stack top is checked twice, so a pay screen and
        // an order list beneath it are both closed before a new order list starts.
        if( topAcitivity instanceof MyPayActivity ) {
            ActivityStack.getInstance().finishTopActivity();
        }
        topAcitivity = ActivityStack.getInstance().peekTopActivity();
        if( topAcitivity instanceof MyOrderActivity  ) {
            ActivityStack.getInstance().finishTopActivity();
        }
        MyOrderActivity.start(activity, getString(R.string.order_need_pay));
    }

    public CYZSImageLink defaultImageLink() {
        CYZSImageLink link = new CYZSImageLink();
        link.image = "res://com.dralalio.app.android/2130838407";
        link.width = 598;
        link.height = 471;
        CYZSImageLinkDistrict district = new CYZSImageLinkDistrict();
        district.x1 = 10.53;
        district.y1 = 78.34;
        district.x2 = 45.81;
        district.y2 = 96.81;
        link.imageDistrict = district;
        return link;
    }
}
