/*
 * Supplies the drop-down suggestion rows for the search box from a list of tags. allTags holds
 * every tag, while filteredTags holds the rows that getCount, getItem and getView read. The
 * TagFilter that getFilter creates lazily works on this adapter. Each row is a SpannableString
 * built from prefix, highlightChars and the tag's search name according to displayMode, with the
 * matched parts in purple, and tapping a row goes to a TagItemClickListener.
 */
package com.dralalio.app.android.ui.page.search.goods;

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

public class TagsAdapter extends BaseAdapter implements Filterable {
    /**
     * The constructor adds the given tags into this list, so later adds or removes on the caller's
     * list do not reach the adapter.
     */
    ArrayList<DPTags> allTags = new ArrayList<DPTags>();
    List<DPTags> filteredTags = new ArrayList<DPTags>();
    private TagFilter filter;
    Context context;

    /**
     * 展示模式
     * 1: 展示tags名称
     * 2: 展示搜索名称
     */
    int displayMode;
    /**
     * 当前已选择tag
     */
    List<String> selectedNames = new ArrayList<String>();

    public TagsAdapter(Context context, ArrayList<DPTags> tags) {
        this.context = context;
        // A null list leaves the adapter with no tags.
        if (tags != null) {
            LogUtil.debug("TAGS_FILTER allTagsList size = " + tags.size());
            allTags.clear();
            allTags.addAll(tags);
        }
    }

    /**
     * 所以选择tag名称完全匹配
     *
     * @param keywords
     * @return
     */
    public List<String> matchTags(List<String> keywords) {
        List<String> conflicts = new ArrayList<String>();
        // Null or empty input returns an empty list.
        if (keywords == null || keywords.size() == 0) {
            return conflicts;
        }
        List<String> matched = new ArrayList<String>();
        // The method works on a copy of the keywords and leaves the selectedNames field alone.
        // Each tag is compared with every still-unmatched keyword, matches are removed after each
        // tag, and the loop stops once every keyword has matched. For example, keywords [red,
        // dress] with tags dress, shoe, red give [dress, red], in tag order.
        List<String> selectedNames = new ArrayList<String>(keywords);
        for (int i = 0; i < allTags.size(); i++) {
            DPTags tags = allTags.get(i);
            for (int j = 0; j < selectedNames.size(); j++) {
                if (TextUtils.equals(tags.name, selectedNames.get(j))) {
                    matched.add(selectedNames.get(j));
                }
            }
            selectedNames.removeAll(matched);
            if (selectedNames.size() == 0) {
                break;
            }
        }
        return matched;
    }

    /**
     * 设置已选中的tag名称
     *
     * @param selectedNames
     */
    public void setSelectedNames(List<String> selectedNames) {
        // Null or an empty list leaves nothing selected, and a non-empty list has its contents
        // copied in.
        this.selectedNames.clear();
        if (selectedNames != null && selectedNames.size() > 0) {
            this.selectedNames.addAll(selectedNames);
        }
    }


    /**
     * 为关键词匹配
     */
    boolean keywordMode;

    public void setKeywordMode(boolean keywordMode) {
        this.keywordMode = keywordMode;
    }

    /**
     * 匹配给出的字符
     */
    String prefix;
    /**
     * 高亮显示的字符
     */
    String highlightChars = "";

    @Override
    public int getCount() {
        return filteredTags.size();
    }

    @Override
    public Object getItem(int i) {
        return filteredTags.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the row position.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TagViewHolder holder;
        // Rows are recycled. A new row inflates the layout and keeps its views in a TagViewHolder
        // stored as the view's tag, and a reused row reads that holder back.
        if (view == null) {
            holder = new TagViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.search_tags_filter_item_lay, null);
            holder.itemLayout = view.findViewById(R.id.item_lay);
            holder.textView = (TextView) view.findViewById(R.id.txt);
            view.setTag(holder);
        } else {
            holder = (TagViewHolder) view.getTag();
        }
        SpannableString ss = null;
        // Mode 1 shows tag highlights, mode 2 shows search-name highlights; any other value leaves
        // the view's text empty.
        switch (displayMode) {
            case 1:
                ss = buildTagHighlight(filteredTags.get(position));
                break;
            case 2:
                ss = buildHighlight(filteredTags.get(position).showSearchName);
                break;
        }
        if (ss != null) {
            holder.textView.setText(ss);
        } else {
            holder.textView.setText("");
        }
        // A new listener is set on every bind, so a recycled row never keeps the listener of the
        // position it showed before.
        holder.itemLayout.setOnClickListener(new TagItemClickListener(this, holder));
        return view;
    }

    /**
     * Builds a displayMode 2 row. If the text contains highlightChars, the row starts with prefix,
     * otherwise with prefix, highlightChars and a space, and this whole lead-in is purple. When
     * the text contains highlightChars, each later occurrence of each of its characters is also
     * purple. For example, prefix "#" and highlightChars "ab" turn "xaby" into "#xaby" with #, a
     * and b purple, and turn "xy" into "#ab xy" with "#ab " purple. Empty text gives null.
     */
    private SpannableString buildHighlight(String text) {
        SpannableString ss = null;
        if (TextUtils.isEmpty(text)) {
            return ss;
        }
        String prefixString = text.contains(highlightChars) ? prefix : prefix + highlightChars + " ";
        String value = prefixString + text;
        ss = new SpannableString(value);
        // An empty lead-in returns the text with no spans at all.
        if (TextUtils.isEmpty(prefixString)) {
            return ss;
        } else if (text.contains(highlightChars)) {
            for (int cc = 0; cc < highlightChars.length(); cc++) {
                char codeChar = highlightChars.charAt(cc);
                int findCode = prefixString.length();
                do {
                    findCode = value.indexOf(codeChar, findCode);
                    if (findCode != -1) {
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cyzs_purple_D075EA)), findCode, findCode + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        findCode += 1;
                    }
                } while (findCode != -1 && findCode < value.length());
            }
        }
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cyzs_purple_D075EA)), 0, prefixString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * Builds a displayMode 1 row from prefix plus the entry's showSearchName. The prefix is purple
     * when it is non-empty, and so is every later occurrence of each highlightChars character. For
     * example, prefix "#", highlightChars "ac" and name "cat" give "#cat" with #, c and a purple.
     */
    private SpannableString buildTagHighlight(DPTags entry) {
        SpannableString ss = null;
        if (TextUtils.isEmpty(entry.showSearchName)) {
            return ss;
        }
        String value = prefix + entry.showSearchName;
        ss = new SpannableString(value);
        if (!TextUtils.isEmpty(prefix)) {
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cyzs_purple_D075EA)), 0, prefix.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        for (int cc = 0; cc < highlightChars.length(); cc++) {
            char codeChar = highlightChars.charAt(cc);
            // The search starts after the prefix, so characters inside the prefix are not marked a
            // second time.
            int findCode = prefix.length();
            do {
                findCode = value.indexOf(codeChar, findCode);
                if (findCode != -1) {
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cyzs_purple_D075EA)), findCode, findCode + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // Stepping one past each hit finds the next occurrence, and the loop ends when
                    // none is left or the end of the text is reached.
                    findCode += 1;
                }
            } while (findCode != -1 && findCode < value.length());
        }
        return ss;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first call and reused after that.
        if (filter == null) {
            filter = new TagFilter(this);
        }
        return filter;
    }
}
