/*
 * List adapter for search suggestions built on SearchDirectLink items. Each row shows the link
 * title with the first match of the current keyword coloured orange_theme, and a click on the
 * title goes to SuggestItemClickListener. The keyword must be set before rows bind for the
 * highlight to follow the typed text. getFilter wraps the same items in a SuggestAdapterFilter.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

/**
 * 搜索建议Adapter
 */
public class SearchSuggestAdapter extends AbstractListAdapter implements Filterable {
    /**
     * Starts empty, so nothing is highlighted until setKeyword runs; a null keyword also turns
     * highlighting off.
     */
    private String keyword = "";

    public SearchSuggestAdapter(Context context, List<SearchDirectLink> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.suggest_list_item_layout;
    }

    @Override
    protected void bindView(View convertView, int position) {
        // The holder is stored as the view's tag, and bindItem casts it back to SuggestViewHolder.
        final SuggestViewHolder holder = new SuggestViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.suggest_title);
        convertView.setTag(holder);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindItem(Object holderObj, Object itemObj, int position) {
        if (itemObj == null || !(itemObj instanceof SearchDirectLink)) {
            return;
        }
        SearchDirectLink link = (SearchDirectLink) itemObj;
        final SuggestViewHolder holder = (SuggestViewHolder) holderObj;
        // Example: title "red dress" with keyword "dress" gives start 4 and a span over 4 to 9. A
        // keyword not in the title keeps −1 and plain text.
        int start = -1;
        if (!TextUtils.isEmpty(link.title) && !TextUtils.isEmpty(keyword)) {
            // indexOf is case-sensitive and finds only the first occurrence.
            start = link.title.indexOf(keyword);
        }
        // highlight the typed keyword inside the suggestion title
        if (start >= 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(link.title);
            final int color = resources.getColor(R.color.orange_theme);
            style.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.title.setText(style);
        } else {
            holder.title.setText(link.title);
        }
        // A fresh listener on every bind makes a recycled row open the link it now shows.
        holder.title.setOnClickListener(new SuggestItemClickListener(this, link));
    }

    @Override
    public Filter getFilter() {
        return new SuggestAdapterFilter(this);
    }
}
