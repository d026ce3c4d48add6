/*
 * Chat item layout that renders an order card: the order number, a status text from
 * CYZSOrder.getStatus, a row of product thumbnails, and a tap that opens the order link. Each bind
 * styles the card for the message side, fills the views from chatOrder, and hides the card when
 * chatOrder is null. inflateBody must run first to look up the views used by binding.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class FeedbackOrderItemLay extends FeedbackBasicItemLay {
    private View itemView;
    private View separatorView;
    private TextView orderNumberView;
    private TextView statusView;
    private LinearLayout imageContainer;

    public FeedbackOrderItemLay(Context context) {
        super(context);
    }

    public FeedbackOrderItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackOrderItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateBody(RelativeLayout body) {
        itemView = inflater.inflate(R.layout.chat_item_order, body);
        separatorView = itemView.findViewById(R.id.separator4);
        orderNumberView = (TextView) itemView.findViewById(R.id.order_number);
        statusView = (TextView) itemView.findViewById(R.id.order_status);
        imageContainer = (LinearLayout) itemView.findViewById(R.id.image_container);
    }

    @Override
    public void bindFeedback(CYZSFeedback feedback){
        super.bindFeedback(feedback);
        applyWidth();
        LogUtil.debug("聊天页订单：" + feedback.chatOrder);
        if(feedback.chatOrder != null) {
            separatorView.setVisibility(isLeft()?VISIBLE:GONE);
            orderNumberView.setText(resources.getString(R.string.order_number, feedback.chatOrder.orderId));
            statusView.setText(CYZSOrder.getStatus(feedback.chatOrder.status));
            showImages(feedback.chatOrder.images);
            itemView.setOnClickListener(new FeedbackOrderClickListener(this, feedback));
        }
        // This is set outside the if, so a null chatOrder hides a card that an earlier bind left
        // visible.
        itemView.setVisibility(feedback.chatOrder == null?GONE:VISIBLE);
    }

    @Override
    protected int getPreferredWidth() {
        // Order cards take the full maxWidth.
        return maxWidth;
    }

    /**
     * Sets the background and the side-dependent padding, not a width. The left side gets 15dp
     * left and 10dp right, the other side the reverse, with 0dp top and 10dp bottom.
     */
    private void applyWidth() {
        int padding3 = ScreenUtils.dpToPx(0);
        int padding4 = ScreenUtils.dpToPx(10);
        int padding1 = isLeft()?ScreenUtils.dpToPx(15):ScreenUtils.dpToPx(10);
        int padding2 = isLeft()?ScreenUtils.dpToPx(10):ScreenUtils.dpToPx(15);
        itemView.setBackgroundResource(R.drawable.chat_item_btn_bg1);
        itemView.setPadding(padding1, padding3, padding2, padding4);
    }

    /**
     * Rebuilds the thumbnail row from scratch on each bind. Removing the old views first keeps
     * thumbnails from an earlier order from staying in the row. A null or empty list hides the
     * row.
     */
    private void showImages(List<CYZSImage> images) {
        imageContainer.removeAllViews();
        if(images == null || images.size() == 0) {
            imageContainer.setVisibility(GONE);
            return;
        }
        imageContainer.setVisibility(VISIBLE);
        int margin1 = ScreenUtils.dpToPx(15);
        int margin2 = ScreenUtils.dpToPx(10);
        int separator = ScreenUtils.dpToPx(6) * 2;
        // Each square thumbnail is a third of the content width left after 15dp and 10dp margins
        // and two 6dp gaps. For example, 900px at density 3 gives (900 - 111) / 3 = 263px.
        int w = (contentWidth - (margin1 + margin2 + separator)) / 3;
        // One params object is shared by every thumbnail, and each thumbnail gets a 6dp right
        // margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        params.setMargins(0, 0, ScreenUtils.dpToPx(6), 0);
        for(int i=0; i<images.size(); i++) {
            CYZSDraweeView imageView = new CYZSDraweeView(context);
            ImageLoadUtils.loadImageSized(images.get(i).image, imageView, 200);
            imageContainer.addView(imageView, params);
        }
    }
}
