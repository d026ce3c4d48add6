/*
 * Computes suggestion rows for the tag adapter. Android's Filter runs performFiltering on a worker
 * thread and publishResults on the UI thread. performFiltering splits the typed text into earlier
 * words and a current word and stores them on the adapter. It then lists either selected keywords
 * not yet typed (mode 2) or tags whose name or an alias contains the current word (mode 1).
 * publishResults swaps the adapter's visible list.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.text.TextUtils;
import android.widget.Filter;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * filter用来筛选过滤 匹配关键词的过程
 */
class TagSearchFilter extends Filter {

    final SearchTagAdapter adapter;

    TagSearchFilter(SearchTagAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        LogUtil.debug("TAGS_FILTER performFiltering constranint = " + constraint);

        FilterResults results = new FilterResults();
        ArrayList<DPTags> finalResult = new ArrayList<>();
        int count = adapter.allTags.size();
        // Empty text gives no rows, and so does a locked filter; both cases still unlock the
        // filter below.
        if (TextUtils.isEmpty(constraint)) {
            finalResult.clear();
        } else if (!adapter.filterLocked) {

            // 拆分输入：最后一个词为当前输入词，其余为前缀
            ArrayList<String> keywordsInput = StringUtils.splitToUniqueList(String.valueOf(constraint));
            // For split words [red, long, dr], currentWord becomes "dr" and prefix becomes "red
            // long ".
            if (keywordsInput.size() > 0) {
                adapter.currentWord = keywordsInput.get(keywordsInput.size() - 1);



                StringBuilder prefixBuilder = new StringBuilder();
                for (int i = 0; i < keywordsInput.size() - 1; i++) {
                    prefixBuilder.append(keywordsInput.get(i)).append(" ");
                }
                adapter.prefix = prefixBuilder.toString();


            } else {
                // With no words, currentWord is empty. Every string contains the empty string, so
                // in mode 1 every tag with a non-empty name matches.
                adapter.currentWord = "";
                adapter.prefix = "";
            }

            if (adapter.selectedKeywords != null && adapter.selectedKeywords.size() > 0) {
                // The sort reorders the adapter's own selectedKeywords list in place, with
                // keywords that contain the current word first.
                Collections.sort(adapter.selectedKeywords, new KeywordPositionComparator(this));

                for (int i = 0; i < adapter.selectedKeywords.size(); i++) {
                    // The check is a substring test on the whole text, so typing "reddish" also
                    // skips the keyword "red".
                    if (!String.valueOf(constraint).contains(adapter.selectedKeywords.get(i))) {

                        DPTags param = new DPTags();
                        param.showSearchName = adapter.selectedKeywords.get(i);

                        finalResult.add(param);
                    }
                }

                adapter.matchMode = 2;
            } else {
                adapter.matchMode = 1;

                for (int j = 0; j < count; j++) {
                    DPTags h = adapter.allTags.get(j);
                    // Null entries in allTags are skipped.
                    if (h != null) {
                        String name = h.name;
                        if (!TextUtils.isEmpty(name) && name.contains(adapter.currentWord)) {
                            // showSearchName is written onto the shared tag object, so the latest
                            // pass decides what that tag's row displays.
                            h.showSearchName = name;

                            // A tag whose name equals the current word is not suggested, and a
                            // second row with the same display text is dropped by containsTag.
                            if (!TextUtils.equals(adapter.currentWord, h.showSearchName) && !containsTag(finalResult, h)) {
                                finalResult.add(h);
                            }

                        } else {
                            // Aliases are tried only when the name does not match, and the first
                            // fitting alias is used. aliasList is read without a null check, so
                            // tags that reach here need a non-null list.
                            int size1 = h.aliasList.size();
                            boolean searchAlias = true;
                            for (int i = 0; i < size1 && searchAlias; i++) {
                                String alias = h.aliasList.get(i);
                                if (!TextUtils.isEmpty(alias) && alias.contains(adapter.currentWord)) {
                                    h.showSearchName = alias;
                                    // An alias equal to the current word, or one already shown,
                                    // keeps searchAlias true, so the next alias is tried;
                                    // showSearchName still keeps the alias just examined.
                                    if ((!TextUtils.equals(adapter.currentWord, h.showSearchName))
                                            && (!containsTag(finalResult, h))) {
                                        finalResult.add(h);
                                        searchAlias = false;
                                    }

                                }
                            }
                        }
                    }
                }

            }
        }

        // Every pass ends unlocked, so a lock set through setFilterLocked blocks only one pass.
        adapter.filterLocked = false;
        results.values = finalResult;
        results.count = finalResult.size();
        return results;
    }

    /**
     * Compares display texts, not tag objects, so two tags showing the same text count as
     * duplicates. A null or empty list, or a null tag, gives false.
     */
    private boolean containsTag(ArrayList<DPTags> finalResult, DPTags h) {

        if (finalResult == null || finalResult.size() == 0 || h == null) {
            return false;
        }

        boolean containsFlag1 = false;

        for (int i = 0; i < finalResult.size(); i++) {

            // 如果要加入的元素  已经在
            if (TextUtils.equals(finalResult.get(i).showSearchName, h.showSearchName)) {
                containsFlag1 = true;
                break;
            }

        }

        return containsFlag1;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        // The result list becomes visibleTags itself and is not copied; a null value becomes an
        // empty list.
        adapter.visibleTags = (List<DPTags>) results.values;

        if (adapter.visibleTags == null)
            adapter.visibleTags = new ArrayList<DPTags>();

        // A pass with no rows invalidates the data set instead of reporting a change.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
