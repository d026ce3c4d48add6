/*
 * Supplies the suggestion drop-down of the search input. It keeps the known tags in allTags and
 * shows visibleTags, which TagSearchFilter replaces after each filtering pass. The filter also
 * sets currentWord, prefix and matchMode, which getView reads to build each row. Mode 1 rows show
 * matched tag or alias names and mode 2 rows show selected keywords, each led by the earlier typed
 * words, with characters of the current word coloured. Tapping a row hands its full text to the
 * hosting search activity.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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
 * 搜索输入框的标签联想列表
 */
public class SearchTagAdapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * Filled from the constructor's list into a list the adapter owns, so later changes to the
     * caller's list do not reach it.
     */
    ArrayList<DPTags> allTags = new ArrayList<>();
    /**
     * Replaced, not edited, by the filter's publishResults; getCount, getItem and getView read it.
     */
    List<DPTags> visibleTags = new ArrayList<DPTags>();
    /**
     * When it is non-empty, filtering switches to mode 2 and lists these keywords instead of tags.
     */
    List<String> selectedKeywords = new ArrayList<String>();
    /**
     * 当前正在输入的字符串
     */
    String currentWord = "";
    /**
     * The typed words before the current one, each followed by a space. It is null until a
     * filtering pass sets it.
     */
    String prefix;
    /**
     * Stays 0 until the first filtering pass; getView leaves rows blank for any value other than 1
     * or 2.
     */
    int matchMode;// 1 tag 2 keyword


    /**
     * 是否锁定Filter
     */
    boolean filterLocked;
    private TagSearchFilter filter;

    /**
     * A null list leaves allTags empty, so every mode 1 filtering pass then yields no rows.
     */
    public SearchTagAdapter(Context context, ArrayList<DPTags> tags1) {
        this.context = context;
        if (tags1 != null) {
            LogUtil.debug("TAGS_FILTER allTagsList size = " + tags1.size());
            allTags.clear();
            allTags.addAll(tags1);
        }
    }

    /**
     * 传入一个list 分类 返回其中被匹配到的字符串
     */
    public List<String> matchTags(List<String> inputs) {

        // Returns the input words that equal some tag name, in tag order. Each tag is checked
        // against the words still unmatched, and the scan stops once none remain. A word is added
        // only once, even if several tags share its name. Example: tags [dress, red] and inputs
        // [red, dress, x] give [dress, red].
        List<String> result1 = new ArrayList<>();
        if (inputs == null || inputs.size() == 0) {
            return result1;
        }
        // Working on a copy keeps the caller's list intact while matched words are removed from
        // it.
        List<String> inputKeywords = new ArrayList<>(inputs);
        for (int i = 0; i < allTags.size(); i++) {
            DPTags h = allTags.get(i);
            for (int j = 0; j < inputKeywords.size(); j++) {
                if (TextUtils.equals(h.name, inputKeywords.get(j))) {
                    result1.add(inputKeywords.get(j));
                }
            }
            inputKeywords.removeAll(result1);

            if (inputKeywords.size() == 0) {
                break;
            }
        }
        return result1;
    }

    /**
     * The keywords are copied in; null or an empty list clears the selection.
     */
    public void setSelectedKeywords(List<String> selectedKeywords1) {
        selectedKeywords.clear();
        if (selectedKeywords1 != null && selectedKeywords1.size() > 0) {
            selectedKeywords.addAll(selectedKeywords1);
        }
    }

    /**
     * While locked, the next filtering pass returns no rows, and that pass unlocks the filter
     * again.
     */
    public void setFilterLocked(boolean b) {
        filterLocked = b;
    }

    @Override
    public int getCount() {
        return visibleTags.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across filtering passes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder = null;
        // Rows are recycled. A new row stores its holder as the view tag, and a reused row gets
        // its holder back from that tag.
        if (convertView == null) {

            holder = new TagViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_input_tag_item, null);
            holder.view = convertView.findViewById(R.id.tag_item_container);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }

        SpannableString ss = null;
        // Mode 1 builds from the tag's display name; mode 2 treats the selected keyword as text
        // and may insert the current word.
        switch (matchMode) {
            case 1:
                ss = buildTagHighlight(visibleTags.get(position));

                break;
            case 2:
                ss = buildHighlight(visibleTags.get(position).showSearchName);

                break;
            default:
                break;
        }

        // ss is null for an empty name or an unknown mode. A recycled row then shows no text.
        if (ss != null) {
            holder.textView.setText(ss);
        } else {
            holder.textView.setText("");
        }

        // A new listener is set on each bind; it reads the row's text when tapped.
        holder.view.setOnClickListener(new TagItemClickListener2(this, holder));


        return convertView;
    }

    /**
     * Builds a mode 2 row. If the keyword contains the current word, the row is prefix + keyword;
     * otherwise it is prefix + currentWord + " " + keyword. The head before the keyword is
     * coloured. Example: prefix "red ", currentWord "sk", keyword "dress" gives "red sk dress"
     * with "red sk " coloured. Empty keywords give null.
     */
    private SpannableString buildHighlight(String keyword) {

        SpannableString ss = null;
        if (!TextUtils.isEmpty(keyword)) {

            String head = null;

            if (keyword.contains(currentWord)) {
                head = prefix;
            } else {
                head = prefix + currentWord + " ";
            }

            String showSearchName = head + keyword;
            ss = new SpannableString(showSearchName);

            // An empty head (no earlier words and the keyword already holds the current word)
            // leaves the whole row uncoloured, including the current word's characters.
            if (!TextUtils.isEmpty(head)) {
                if (keyword.contains(currentWord)) {
                    // 高亮当前输入词中的每个字
                    for (int i = 0; i < currentWord.length(); i++) {
                        char ch = currentWord.charAt(i);
                        // The search starts after the head, so only characters in the keyword are
                        // coloured. Example: "red dress" with head "red " and character 's'
                        // colours indexes 7 and 8.
                        int searchIndex = showSearchName.indexOf(ch, head.length());
                        if (searchIndex != -1) {
                            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                                    searchIndex, searchIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // indexOf returns -1 once no later occurrence exists, which ends the loop.
                        while (searchIndex != -1 && searchIndex < showSearchName.length()) {
                            searchIndex = showSearchName.indexOf(ch, searchIndex + 1);
                            if (searchIndex != -1) {
                                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                                        searchIndex, searchIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }
                    }
                }

                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, head.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * Builds a mode 1 row as prefix + the tag's display name. It colours the prefix and every
     * occurrence, after the prefix, of each character in the current word. It returns null when
     * the display name is empty.
     */
    private SpannableString buildTagHighlight(DPTags h) {
        SpannableString ss = null;

        if (!TextUtils.isEmpty(h.showSearchName)) {

            String showSearchName = prefix;
            showSearchName += h.showSearchName;
            ss = new SpannableString(showSearchName);

            if (!TextUtils.isEmpty(prefix)) {

                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, prefix.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            for (int i = 0; i < currentWord.length(); i++) {
                char ch = currentWord.charAt(i);
                int searchIndex = showSearchName.indexOf(ch, prefix.length());
                if (searchIndex != -1) {
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                            searchIndex, searchIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                while (searchIndex != -1 && searchIndex < showSearchName.length()) {
                    searchIndex = showSearchName.indexOf(ch, searchIndex + 1);
                    if (searchIndex != -1) {
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                                searchIndex, searchIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }

        }
        return ss;
    }

    @Override
    public Filter getFilter() {
        // The filter is made once and then reused, so every pass works on this adapter's fields.
        if (filter == null) {
            filter = new TagSearchFilter(this);
        }
        return filter;
    }


}
