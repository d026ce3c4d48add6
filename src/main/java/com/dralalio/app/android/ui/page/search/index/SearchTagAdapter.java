/*
 * Lists suit tags that match the typed text, backed by TagFilter. allTags holds the full set. The
 * filter computes matches off the UI thread and copies them into filteredTags, which getCount,
 * getItem and getView read. Rows show the tag text plus a suffix, with the typed characters
 * coloured orange, and a tap goes to TagClickListener.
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
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.SuitTagUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 搜索页面搭配标签 adapter
 */
public class SearchTagAdapter extends BaseAdapter implements Filterable {

    /**
     * One-shot flag read by TagFilter. When it is set, the next filtering pass yields an empty
     * list, and TagFilter clears the flag after every pass.
     */
    boolean skipFilter;
    private TagFilter tagFilter;
    /**
     * Holds the same text that getView treats as the no-results placeholder.
     */
    private final SuitTag emptyTag = new SuitTag("没有搜索结果~", "没有搜索结果~");
    private List<SuitTag> allTags = new ArrayList<>();
    List<SuitTag> filteredTags = new ArrayList<>();
    private String suffix = "";

    /**
     * Characters to highlight. TagFilter replaces this with each non-empty constraint it actually
     * filters.
     */
    String currentKeyword = "";

    Context context;

    public SearchTagAdapter(Context context, List<SuitTag> allTagsList, String suffix) {
        this.context = context;
        // A null list leaves allTags empty. Otherwise the references are copied into a list this
        // adapter owns.
        if (allTagsList != null) {
            LogUtil.debug("---> TAGS_FILTER allTagsList size = " + allTagsList.size());
            allTags.clear();
            allTags.addAll(allTagsList);
        }
        this.suffix = suffix;
    }

    public void setAllTags(List<SuitTag> tags) {
        // A null argument keeps the current tags. A new set affects only the next filtering pass,
        // not the rows already shown.
        if (tags != null) {
            allTags.clear();
            allTags.addAll(tags);
        }
    }

    public void setCurrentKeyword(String currentKeyword) {
        this.currentKeyword = currentKeyword;
    }

    public void setSkipFilter(boolean skip) {
        skipFilter = skip;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder = null;
        // Views are inflated and cached only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new TagViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.search_category_item_layout, null);
            holder.container = convertView.findViewById(R.id.recommend_suit_label_group);
            holder.label = (TextView) convertView.findViewById(R.id.recommend_suit_label_text_view);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        SuitTag tag = filteredTags.get(position);
        String text;
        // The display text is keywords when present. Otherwise it is searchName without its last
        // three characters when longer than three, so "abcdef" shows "abc" and "abc" stays as is.
        if (!TextUtils.isEmpty(tag.keywords)) {
            text = tag.keywords;
        } else {
            if (!TextUtils.isEmpty(tag.searchName) && tag.searchName.length() > 3) {
                text = tag.searchName.substring(0, tag.searchName.length() - 3);
            } else {
                text = tag.searchName;
            }
        }
        boolean isEmpty = "没有搜索结果~".equals(text);
        if (!TextUtils.isEmpty(text)) {
            SpannableString string;
            // The placeholder text is shown alone, with no suffix and no highlighting.
            if (!isEmpty) {
                string = new SpannableString(text + suffix);
                // Every occurrence in text of every keyword character is coloured. With text
                // "coat" and keyword "oa", positions 1 and 2 each get a one-character span. Spans
                // cover only text, never the appended suffix.
                for (int index = 0; index < currentKeyword.length(); index++) {
                    char tempChar = currentKeyword.charAt(index);
                    int nexttempCharPosition = 0;
                    while ((nexttempCharPosition = text.indexOf(tempChar, nexttempCharPosition)) != -1) {
                        string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_orange_color)), nexttempCharPosition, nexttempCharPosition + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        if (nexttempCharPosition >= text.length()) {
                            break;
                        }
                        nexttempCharPosition++;
                    }
                }
            } else {
                string = new SpannableString(text);
            }
            holder.label.setText(string);
        } else {
            holder.label.setText("");
        }
        // A fresh listener on each bind carries the shown text and the tag, so a recycled row acts
        // on its current tag.
        holder.container.setOnClickListener(new TagClickListener(this, text, tag));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (tagFilter == null) {
            tagFilter = new TagFilter(this);
        }
        return tagFilter;
    }

    /**
     * Tries a match for each non-null tag in allTags. A non-empty match keeps the tag and is
     * written into its searchName, which changes the same object allTags holds.
     */
    ArrayList<SuitTag> filterTags(CharSequence constraint) {
        ArrayList<SuitTag> newData = new ArrayList<SuitTag>();
        int count = allTags.size();
        for (int i = 0; i < count; i++) {
            SuitTag tempTag = allTags.get(i);
            if (tempTag == null) {
                continue;
            }
            String match = SuitTagUtils.matchShowName(tempTag, constraint.toString());
            if (!TextUtils.isEmpty(match)) {
                // Compares the candidate's current searchName with those already kept and skips
                // the tag on equality.
                if (!containsTag(newData, tempTag)) {
                    tempTag.searchName = match;
                    newData.add(tempTag);
                }
            }
        }
        return newData;
    }

    /**
     * Returns false for a null or empty list or a null tag. Otherwise it returns true at the first
     * entry whose searchName equals tag.searchName; TextUtils.equals counts two nulls as equal.
     */
    private boolean containsTag(List<SuitTag> list, SuitTag tag) {
        boolean contains = false;
        if (list != null && list.size() != 0 && tag != null) {
            for (int i = 0; i < list.size(); i++) {
                SuitTag inner = list.get(i);
                if (TextUtils.equals(inner.searchName, tag.searchName)) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }
}
