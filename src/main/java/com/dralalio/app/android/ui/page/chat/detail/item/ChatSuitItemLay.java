/*
 * Renders a suit card in a chat bubble, with a price, a struck-through original price, a goods
 * count and one image, and opens the suit's link on tap. inflateBubble finds the views and sets
 * the strikethrough once. bindChat fills those views on every bind and hides the card when the
 * chat has no suit.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class ChatSuitItemLay extends ChatBasicItemLay {
	private View root;

	private View dividerView;

	private TextView priceView;

	private TextView originalPriceView;

	private TextView countView;

	private FitImageView suitImageView;

	public ChatSuitItemLay(Context context) {
		super(context);
	}

	public ChatSuitItemLay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChatSuitItemLay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void inflateBubble(RelativeLayout parent) {
		root = inflater.inflate(R.layout.chat_layout_suit_kit, parent);
		priceView = (TextView) root.findViewById(R.id.price);
		dividerView=root.findViewById(R.id.divider);
		originalPriceView = (TextView) root.findViewById(R.id.original_price);
		countView = (TextView) root.findViewById(R.id.kit_count);
		suitImageView = (FitImageView) root.findViewById(R.id.image);
		// setFlags adds strikethrough to the existing paint flags.
		originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	@Override
	public void bindChat(CYZSChat chat) {
		super.bindChat(chat);
		applyLayoutWidth();
		if (chat.chatSuit != null) {
			dividerView.setVisibility(isLeftSide()?View.VISIBLE:View.GONE);
			// Each price is concatenated into a string before it is passed to the yuan_format
			// resource, so the format receives the value's plain Java string form.
			priceView.setText(resources.getString(R.string.yuan_format, ""
					+ chat.chatSuit.price));
			originalPriceView
					.setText(resources.getString(R.string.yuan_format, ""
							+ chat.chatSuit.originalPrice));
			// goodsCount is passed directly as the argument of the suit_kit_count format.
			countView.setText(resources.getString(R.string.suit_kit_count,
					chat.chatSuit.goodsCount));
			bindImage(chat.chatSuit.image);
			// The listener captures this chat, whose chatSuit has just been checked non-null.
			root.setOnClickListener(new SuitClickListener(this,chat));
		}
		root.setVisibility(chat.chatSuit == null ? View.GONE : View.VISIBLE);
	}

	/**
	 * Padding mirrors by side: left-side bubbles get 15dp left and 10dp right, right-side bubbles
	 * the reverse, with 0 top and 10dp bottom.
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

	private void bindImage(CYZSImage image) {
		if (image == null) {
			suitImageView.setVisibility(View.GONE);/*为空时隐藏*/
		} else {
			suitImageView.setVisibility(View.VISIBLE);
			// Unlike the goods card, the base here is a plain third of contentWidth, so 300 gives
			// 100, and the image's own width and height go to setWidthFromRatio with it.
			int size = contentWidth / 3;
			suitImageView.setWidthFromRatio(size, image.width, image.height);
			ImageLoadUtils.loadImageSized(image.image, suitImageView, 200);
		}
	}

	@Override
	protected int getPreferredWidth() {
		return maxWidth;
	}
}
