/*
 * Renders a link card in a chat bubble that is visible only when the chat carries a non-empty
 * link, and opens that link on tap. inflateBubble inflates the layout and finds the divider that
 * bindChat later uses, so the two must run in that order.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.common.util.ScreenUtils;

public class ChatLinkItemLay extends ChatBasicItemLay {

	private View root;

	private View dividerView;

	public ChatLinkItemLay(Context context) {
		super(context);
	}

	public ChatLinkItemLay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChatLinkItemLay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void inflateBubble(RelativeLayout parent) {
		root = inflater.inflate(R.layout.chat_layout_link, parent);
		dividerView=root.findViewById(R.id.divider);
	}

	@Override
	public void bindChat(CYZSChat chat) {
		super.bindChat(chat);
		applyLayoutWidth();
		dividerView.setVisibility(isLeftSide()?View.VISIBLE:View.GONE);
		// Visibility and the listener follow the same emptiness test, so a visible card always has
		// a listener for its current link.
		root.setVisibility(TextUtils.isEmpty(chat.link)?View.GONE:View.VISIBLE);
		if(!TextUtils.isEmpty(chat.link)){
			root.setOnClickListener(new LinkClickListener(this,chat));
		}
	}

	/**
	 * Sets only side-dependent padding, 15dp and 10dp mirrored by bubble side with 0 top and 10dp
	 * bottom, plus the background colour shared with the goods card.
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

	@Override
	protected int getPreferredWidth() {
		return maxWidth;
	}

}
