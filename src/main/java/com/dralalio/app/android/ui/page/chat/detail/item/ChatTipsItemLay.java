/*
 * Shows a vertical list of tip lines. The part of each title inside braces is coloured with the
 * accent colour, and a tip with a link opens that link on tap. setIds stores ids that
 * createTipView appends to feedback links, so it must be called before setTips for them to take
 * effect. setTips rebuilds every row for a non-null list and skips null or untitled tips.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatLink;

import java.util.List;

public class ChatTipsItemLay extends LinearLayout {

	private List<ChatLink> tips;

	private String goodsId;
	private String suitId;
	private String userId;
	private String orderId;

	public ChatTipsItemLay(Context context) {
		super(context);
		initView();
	}

	public ChatTipsItemLay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ChatTipsItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		setOrientation(LinearLayout.VERTICAL);
	}

	public void setTips(List<ChatLink> tips) {
		// A null list leaves the current rows unchanged.
		if (tips != null) {
			removeAllViews();
			this.tips = tips;
			View view;
			for (int i = 0; i < tips.size(); i++) {
				view = createTipView(tips.get(i));
				if (view != null) {
					addView(view);
				}
			}
		}
	}

	public void setIds(String goodsId, String suitId, String userId,
			String orderId) {
		this.goodsId = goodsId;
		this.suitId = suitId;
		this.userId = userId;
		this.orderId = orderId;
	}

	private View createTipView(ChatLink tip) {
		if (tip == null || TextUtils.isEmpty(tip.title)) {
			return null;
		}
		// The row is inflated with a null parent, so it gets default layout params when it is
		// added.
		View tipView = LayoutInflater.from(getContext()).inflate(
				R.layout.chat_layout_tip, null);
		TextView tipTextView = (TextView) tipView.findViewById(R.id.tip_text);
		int start = tip.title.indexOf("{");
		int end = tip.title.indexOf("}");
		// Every brace is removed from the text, but only the positions of the first '{' and the
		// first '}' are used.
		String text = tip.title.replaceAll("\\{", "").replaceAll("\\}", "");
		end = end - 1;/*去掉“{”后结束位置前移一位*/
		// Example: "a{bc}d" gives start 1, end 3 after the shift, text "abcd", and colours "bc". A
		// missing brace shows the raw title, braces included.
		if (start >= 0 && end > 0 && end > start && start < text.length()
				&& end <= text.length()) {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			builder.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.accent)), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tipTextView.setText(builder);
		} else {
			tipTextView.setText(tip.title);
		}
		if (!TextUtils.isEmpty(tip.link)) {
			Uri uri = Uri.parse(tip.link);
			// Only links whose host is feedback get the ids as query parameters, joined with '?'
			// when the link has no query and with '&' otherwise.
			if (TextUtils.equals(uri.getHost(), "feedback")) {
				RequestParams params = new RequestParams();
				params.put("goodsId", goodsId);
				params.put("suitId", suitId);
				params.put("userId", userId);
				params.put("orderId", orderId);
				String query = params.toString();
				// tip.link is rewritten in place, so the endsWith test stops the same ids from
				// being appended again when the same tip is rebuilt.
				if (!TextUtils.isEmpty(query) && !tip.link.endsWith(query)) {
					tip.link = tip.link + (uri.getQuery() == null ? "?" : "&") + query;
				}
			}
			tipTextView.setOnClickListener(new TipsClickListener(this,tip));
		}
		return tipView;
	}

}
