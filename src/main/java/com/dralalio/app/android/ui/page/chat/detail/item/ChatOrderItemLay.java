/*
 * Renders an order card in a chat bubble: a title formatted from the order id, a status text from
 * CYZSOrder.getStatus, and a row of product thumbnails. inflateBubble caches the views that
 * bindChat fills, so it must run first. Each bind rebuilds the thumbnail row from scratch and
 * attaches a listener that opens the order's link.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class ChatOrderItemLay extends ChatBasicItemLay {

	private View root;

	private View dividerView;

	private TextView titleView;

	private TextView statusView;

	private LinearLayout imageContainer;

	public ChatOrderItemLay(Context context) {
		super(context);
	}

	public ChatOrderItemLay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChatOrderItemLay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void inflateBubble(RelativeLayout parent) {
		root = inflater.inflate(R.layout.chat_layout_order, parent);
		dividerView=root.findViewById(R.id.divider);
		titleView = (TextView) root.findViewById(R.id.order_title);
		statusView = (TextView) root.findViewById(R.id.order_status);
		imageContainer = (LinearLayout) root.findViewById(R.id.image_container);
	}

	@Override
	public void bindChat(CYZSChat chat) {
		super.bindChat(chat);
		applyLayoutWidth();
		LogUtil.debug("聊天页订单：" + chat.chatOrder);
		if (chat.chatOrder != null) {
			dividerView.setVisibility(isLeftSide()?View.VISIBLE:View.GONE);
			titleView.setText(resources.getString(
					R.string.chat_order_title_format, chat.chatOrder.orderId));
			statusView.setText(CYZSOrder.getStatus(chat.chatOrder.status));
			loadImages(chat.chatOrder.images);
			root.setOnClickListener(new OrderClickListener(this,chat));
		}
		// A chat without an order hides the card, though the padding and background from
		// applyLayoutWidth are still applied.
		root.setVisibility(chat.chatOrder == null ? View.GONE : View.VISIBLE);
	}

	/**
	 * Same padding rules as the goods card: 15dp left and 10dp right for left-side bubbles,
	 * mirrored for right-side ones, with 0 top and 10dp bottom.
	 */
	private void applyLayoutWidth() {
		int kitInsetV = ScreenUtils.dpToPx(0);
		int goodsMarginH = ScreenUtils.dpToPx(10);
		int paddingLeft = isLeftSide() ? ScreenUtils.dpToPx(15)
				: ScreenUtils.dpToPx(10);
		int paddingRight = isLeftSide() ? ScreenUtils.dpToPx(10)
				: ScreenUtils.dpToPx(15);
		root.setBackgroundResource(R.color.bg_chat_goods_pd);
		root.setPadding(paddingLeft, kitInsetV, paddingRight, goodsMarginH);
	}

	private void loadImages(List<CYZSImage> images) {
		// The item view is reused across bindings, so old thumbnails are removed before new ones
		// are added, even when the new list is empty.
		imageContainer.removeAllViews();
		if (images == null || images.size() == 0) {
			imageContainer.setVisibility(GONE);
			return;
		}
		imageContainer.setVisibility(VISIBLE);
		// Same square side as the goods thumbnail; at one pixel per dp, contentWidth 360 gives
		// (360 - 37) / 3 = 107.
		int size = (contentWidth - (ScreenUtils.dpToPx(15)
				+ ScreenUtils.dpToPx(10) + ScreenUtils
					.dpToPx(6) * 2)) / 3;
		// One params object is shared by every thumbnail, and each thumbnail gets a 6dp right
		// margin.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
		lp.setMargins(0, 0, ScreenUtils.dpToPx(6), 0);
		for (int i = 0; i < images.size(); i++) {
			CYZSDraweeView imageView = new CYZSDraweeView(context);
			ImageLoadUtils.loadImageSized(images.get(i).image, imageView, 200);
			imageContainer.addView(imageView, lp);
		}
	}

	@Override
	protected int getPreferredWidth() {
		return maxWidth;
	}

}
