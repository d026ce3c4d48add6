/*
 * Supplies the tag suggestions of the search box. It keeps the full tag list and hands out a
 * ProductTagFilter, which fills filteredTags and keyword. getView draws each filtered tag with
 * every keyword character highlighted and attaches a click listener. Row count and items come only
 * from filteredTags, so nothing shows until a filtering pass publishes.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索中，自动提示的adapter
 */
public class SearchProductTagAdapter extends BaseAdapter implements Filterable {

    /**
     * allTags is a copy of the constructor list. filteredTags is what the list shows and is
     * replaced by ProductTagFilter.publishResults.
     */
    ArrayList<DPTags> allTags = new ArrayList<>();

    /**
     * Empty until the filter publishes; getCount, getItem and getView read only this list.
     */
    List<DPTags> filteredTags = new ArrayList<>();

    /**
     * Characters highlighted in each row, set by the filter after a matching pass or by
     * setKeyword.
     */
    String keyword = "";

    /**
     * One-shot flag: the filter's next run reads it and then sets it back to false.
     */
    boolean skipFilter;

    Context context;

    private ProductTagFilter tagFilter;

    public SearchProductTagAdapter(Context context, ArrayList<DPTags> list) {
        this.context = context;
        if (list != null) {
            LogUtil.debug("TAGS_FILTER allTagsList size = " + list.size());
            allTags.clear();
            // A null list leaves allTags empty, so every filtering pass returns nothing.
            allTags.addAll(list);
        }

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSkipFilter(boolean skipFilter) {
        this.skipFilter = skipFilter;
    }

    @Override
    public int getCount() {
        return filteredTags.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever filteredTags is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductTagViewHolder holder;
        if (convertView == null) {
            holder = new ProductTagViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_auto_tag2, null);
            holder.view = convertView.findViewById(R.id.container);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);

            // Stored here so a recycled convertView gives its holder back in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ProductTagViewHolder) convertView.getTag();
        }

        DPTags tags = filteredTags.get(position);

        // showSearchName is set by ProductTagFilter to the matched name or to the first matching alias.
        if (!TextUtils.isEmpty(tags.showSearchName)) {

            // 高亮名称中每一个出现在关键词里的字符
            SpannableString spannableName = new SpannableString(tags.showSearchName);
            // Each keyword character is colored at every position where it occurs, not as a
            // contiguous substring: keyword "ab" on "banana" colors the b at 0 and the a at 1, 3
            // and 5. A repeated keyword character re-spans the same positions.
            for (int i = 0; i < keyword.length(); i++) {
                int start = 0;
                char c = keyword.charAt(i);
                do {
                    start = tags.showSearchName.indexOf(c, start);
                    if (start != -1) {
                        spannableName.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange_theme)), start, start + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // The scan resumes after the hit; the loop ends when indexOf finds nothing
                        // or start passes the last index.
                        start++;
                    }
                } while (start != -1 && start < tags.showSearchName.length());
            }
            holder.nameView.setText(spannableName);

        } else {
            holder.nameView.setText("");
        }

        // A new listener is set on every bind, so a recycled row opens its current tag.
        holder.view.setOnClickListener(new TagItemClickListener(this, tags));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every getFilter call returns the same instance bound to this
        // adapter.
        if (tagFilter == null) {
            tagFilter = new ProductTagFilter(this);
        }
        return tagFilter;

    }


}
