/*
 * Dialog shown when the user backs out of payment. The host calls setImageLink and setRedirectUrl
 * before showing it; setImageLink falls back to a bundled default image when the link is null or
 * unusable. Once the activity exists, bindDistrictImage sizes the image to the screen width and
 * places a clickable overlay over the link's district, whose bounds are percentages of the image.
 * A tap on the content view goes to a hide listener and a tap on the overlay goes to a confirm
 * listener. goBackAfterCancel closes the payment pages and opens either the redirect URL or the
 * unpaid order list.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageLink;
import com.dralalio.app.android.bean.CYZSImageLinkDistrict;
import com.dralalio.app.android.ui.dialog.BaseDialogStub;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 付款中间页 - 放弃支付弹框
 */
public class OrderPayCancelDialog extends BaseDialogStub {
    private String redirectUrl;
    private CYZSImageLink imageLink;
    private RelativeLayout container;
    private FitImageView image;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_order_pay_cancel;
    }

    @Override
    protected void initViews(View v) {
        container = (RelativeLayout) v.findViewById(R.id.container);
        image = (FitImageView) v.findViewById(R.id.image);

        // A tap anywhere on the dialog content goes to the hide listener.
        contentView.setOnClickListener(new OrderPayCancelDialogHideListener(this));
    }

    public void setImageLink(CYZSImageLink imageLink) {
        if (imageLink != null && imageLink.isWHImageCanUse()) {
            this.imageLink = imageLink;
        } else {
            this.imageLink = createDefaultImageLink();
        }
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindDistrictImage();
    }

    private void bindDistrictImage() {
        // imageLink is still null when setImageLink was never called; in that case the dialog
        // closes itself instead of showing.
        if (imageLink == null || !imageLink.isWHImageCanUse()) {
            dismiss();
            return;
        }

        // The image width is the screen width minus 25 dp on each side, and the height keeps the
        // link's ratio. With the 598×471 default and width 1000 px, integer division gives a
        // height of 787.
        int width = AppContext.mScreenWidth - ScreenUtils.dpToPx(25) * 2;
        int height = (width * imageLink.height) / imageLink.width;

        /*设置点击区域(仅当图片连接中存在 || 数据不存在时为 默认数据)*/
        if (imageLink.imageDistrict != null) {
            // Any existing child at index 1 is removed before a new overlay is added.
            View distView = container.getChildAt(1);
            if (distView != null) {
                container.removeView(distView);
            }
            distView = new View(hostActivity);
            // Bounds are percentages of the sized image. For the default district, width is
            // 0.01×35.28×1000 = 352 and height is 0.01×18.47×787 = 145, with margins of 105 (left)
            // and 616 (top).
            int distorationWidth = (int) (0.01 * (imageLink.imageDistrict.x2 - imageLink.imageDistrict.x1) * width);
            int distorationHeight = (int) (0.01 * (imageLink.imageDistrict.y2 - imageLink.imageDistrict.y1) * height);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(distorationWidth, distorationHeight);
            params.setMargins((int) (0.01 * imageLink.imageDistrict.x1 * width), (int) (0.01 * imageLink.imageDistrict.y1 * height), 0, 0);
            container.addView(distView, params);
            distView.setOnClickListener(new OrderPayCancelDialogConfirmListener(this));
        }
        image.setWidthFromRatio(width, imageLink.width, imageLink.height);
        ImageLoadUtils.loadImageNoHolder(imageLink.image, image, 0);
    }

    final void goBackAfterCancel() {
        //回到我的订单页(待付款)
        hostActivity.finish();
        // After the host finishes, MyPayActivity and then MyOrderActivity are popped if either is
        // on top of ActivityStack.
        if (ActivityStack.getInstance().peekTopActivity() instanceof MyPayActivity)
            ActivityStack.getInstance().finishTopActivity();
        if (ActivityStack.getInstance().peekTopActivity() instanceof MyOrderActivity)
            ActivityStack.getInstance().finishTopActivity();
        // With a redirect, a web page on top is also popped before the URI is routed; otherwise
        // the order list opens with the unfinished-payment message.
        if (!TextUtils.isEmpty(redirectUrl)) {
            if (ActivityStack.getInstance().peekTopActivity() instanceof CyzsWebActivity)
                ActivityStack.getInstance().finishTopActivity();
            DeepLinkRouter.openUri(redirectUrl, hostActivity, true);
        } else {
            MyOrderActivity.start(hostActivity, getString(R.string.order_pay_unfinished));
        }
    }

    /**
     * 创建默认图片
     */
    public CYZSImageLink createDefaultImageLink() {
        CYZSImageLink imageLink = new CYZSImageLink();
        imageLink.image = "res://com.dralalio.app.android/" + R.drawable.order_preview_bg_img;
        imageLink.width = 598;
        imageLink.height = 471;
        CYZSImageLinkDistrict district = new CYZSImageLinkDistrict();
        district.x1 = 10.53;
        district.y1 = 78.34;
        district.x2 = 45.81;
        district.y2 = 96.81;

        imageLink.imageDistrict = district;
        return imageLink;
    }
}
