/*
 * Shows one associate suggestion row: the item's keyword with the longest prefix of its icon
 * string found in it coloured, plus a click listener built from the item's url.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 文章联想Holder
 */
public class SearchArticleAssociateViewHolder extends BaseViewHolder<SearchAssociateItem> {
	private SearchAssociateItem content;
	private TextView aritcle;

	public SearchArticleAssociateViewHolder(Context context, ViewGroup parent) {
		super(context, parent, R.layout.layout_search_aritcle_associate);
	}

	@Override
	public void findView(View root) {
		aritcle = (TextView) root.findViewById(R.id.left_mid_right);
	}

	@Override
	public void bindTo(SearchAssociateItem content, int index) {
		// The comparison is by reference, so rebinding the same item object does nothing.
		if (this.content != content) {
			this.content = content;
			String title = this.content.getKeyword();
			String title2 = this.content.getIcon();
			String title3 = getLongestSubStr(title,title2);
			// With no shared prefix, the title is shown without colour.
			if(!TextUtils.isEmpty(title3)){
				int length = title3.length();
				// Example: title "summer dress sale" and icon "dresses" give "dress", found at 7,
				// so characters 7 to 12 are coloured.
				int start = title.indexOf(title3);
				SpannableString style = new SpannableString(title);//设置字体颜色
				style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.x_nine_color)), start, start + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				aritcle.setText(style);
			} else {
				aritcle.setText(title);
			}
			setItemClickListener(new AssociateItemClickListener(SearchArticleAssociateViewHolder.this, this.content.getUrl()));
		}
	}

	/**
	 * 返回s2在s1中出现的最长前缀
	 */
	private String getLongestSubStr(String s1,String s2){
		// Either string empty or null yields null.
		if(TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)){
			return null;
		}
		int endIndex = s2.length();

		String temp = s2.substring(0,endIndex);
		// The prefix shrinks one character at a time; substring(0, 0) is "", which every string
		// contains, so the loop always stops, at "" when not even the first character occurs.
		while (!s1.contains(temp)){
			endIndex--;
			temp = s2.substring(0,endIndex);
		}
		return temp;
	}
}
