/*
 * List adapter for the suggestion dropdown: each row is a view_suggestion_item layout whose title
 * has every character that appears in the current keyword coloured. SuggestionUpdateTask sets the
 * keyword before the items, and bindItem needs that order because it reads keyword.length().
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

public class SuggestionAdapter extends AbstractListAdapter {
	private String keyword;

	public SuggestionAdapter(Context context, List<?> list) {
		super(context, list);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_suggestion_item;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	protected void bindView(View rootView, int position) {
		// On each call, a fresh holder caching the title view is stored as the row view's tag.
		SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(this);
		suggestionViewHolder.titleView = (TextView) rootView.findViewById(R.id.title);
		rootView.setTag(suggestionViewHolder);
	}

	@Override
	protected void bindItem(Object viewHolder, Object data, int position) {
		if (data == null || !(data instanceof String)) return;
		String title = (String) data;
		SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
		SpannableString spannableString = new SpannableString(title);
		// Each keyword character is coloured at every position it appears, not only where the
		// whole keyword matches in a row. Example: keyword "ab" with title "abca" colours 'a' at
		// indices 0 and 3 and 'b' at index 1.
		for (int i = 0; i < keyword.length(); i++) {
			char ch = keyword.charAt(i);
			int index = 0;
			do {
				index = title.indexOf(ch, index);
				if (index != -1) {
					spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.brand_primary_dark)), index, index + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					index++;
				}
			} while (index != -1 && index < title.length());
		}
		suggestionViewHolder.titleView.setText(spannableString);
	}

}
