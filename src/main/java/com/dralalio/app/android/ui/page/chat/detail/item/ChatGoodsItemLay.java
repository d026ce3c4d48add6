/*
 * Renders a goods card inside a chat bubble. inflateBubble inflates the card layout once and
 * caches its views, and bindChat fills them from the chat's goods each time the item is bound.
 * bindChat depends on the views cached by inflateBubble, so that must run first. Padding and
 * background follow the bubble side, the thumbnail is sized from contentWidth, and a tap routes to
 * the goods link.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class ChatGoodsItemLay extends ChatBasicItemLay {

	private View root;

	private View dividerView;

	private TextView priceView;

	private TextView originalPriceView;

	private TextView titleView;

	private FitImageView goodsImageView;

	public ChatGoodsItemLay(Context context) {
		super(context);
	}

	public ChatGoodsItemLay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChatGoodsItemLay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void inflateBubble(RelativeLayout parent) {
		root = inflater.inflate(R.layout.chat_layout_goods, parent);
		dividerView=root.findViewById(R.id.divider);
		priceView = (TextView) root.findViewById(R.id.price);
		originalPriceView = (TextView) root.findViewById(R.id.original_price);
		titleView = (TextView) root.findViewById(R.id.tv_title);
		goodsImageView = (FitImageView) root.findViewById(R.id.image);
		// setFlags adds strikethrough to the existing paint flags. It is set once here, because
		// the view is reused across bindings.
		originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	@Override
	public void bindChat(CYZSChat chat) {
		super.bindChat(chat);
		updateBackground();
		LogUtil.debug("聊天页商品：" + chat.chatGoods);
		if (chat.chatGoods != null) {
			// The divider is shown only for left-side bubbles; right-side bubbles hide it.
			dividerView.setVisibility(isLeftSide()?View.VISIBLE:View.GONE);
			// A non-empty subCategory becomes a prefix ending in a full-width colon, so
			// subCategory "A" with name "B" gives the title "A：B"; otherwise the title is the name
			// alone.
			String type="";
			if(!TextUtils.isEmpty(chat.chatGoods.subCategory)){
				type=chat.chatGoods.subCategory+"：";
			}
			titleView.setText(type+chat.chatGoods.name);
			priceView.setText(resources.getString(R.string.yuan_format,
					"" + chat.chatGoods.price));
			originalPriceView
					.setText(resources.getString(R.string.yuan_format, ""
							+ chat.chatGoods.originalPrice));
			applyLayoutWidth();
			bindImage(chat.chatGoods.image);
			// A new listener is made on every bind and captures this chat, so a tap opens the
			// goods link of the most recently bound message.
			root.setOnClickListener(new GoodsClickListener(this,chat));
		}
		// With no goods the whole card is hidden rather than cleared.
		root.setVisibility(chat.chatGoods == null ? View.GONE : View.VISIBLE);
	}

	/**
	 * 设置图片边长为(内容宽度-15dp-10dp-两个6dp间距)/3
	 */
	private void applyLayoutWidth() {
		// Example at one pixel per dp: contentWidth 300 leaves 300 - 37 = 263, and integer
		// division gives a square side of 87.
		int size = (contentWidth - (ScreenUtils.dpToPx(15)
				+ ScreenUtils.dpToPx(10) + ScreenUtils
					.dpToPx(6) * 2)) / 3;
		ViewGroup.LayoutParams lp = goodsImageView.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Width and height both take size, which makes the image square.
		lp.width = size;
		lp.height = size;
	}

	/**
	 * Left-side bubbles get 15dp left and 10dp right padding, and right-side bubbles the mirror;
	 * top is 0 and bottom is 10dp, over the shared goods background colour.
	 */
	private void updateBackground() {
		int kitInsetV = ScreenUtils.dpToPx(0);
		int goodsMarginH = ScreenUtils.dpToPx(10);
		int paddingLeft = isLeftSide() ? ScreenUtils.dpToPx(15)
				: ScreenUtils.dpToPx(10);
		int paddingRight = isLeftSide() ? ScreenUtils.dpToPx(10)
				: ScreenUtils.dpToPx(15);
		root.setBackgroundResource(R.color.bg_chat_goods_pd);
		root.setPadding(paddingLeft, kitInsetV, paddingRight, goodsMarginH);
	}

	private void bindImage(CYZSImage image) {
		if (image == null) {
			goodsImageView.setVisibility(View.GONE);/*为空时隐藏*/
		} else {
			goodsImageView.setVisibility(View.VISIBLE);
			ImageLoadUtils.loadImageSized(image.image, goodsImageView, 200);
		}
	}

	@Override
	protected int getPreferredWidth() {
		return maxWidth;
	}

}
