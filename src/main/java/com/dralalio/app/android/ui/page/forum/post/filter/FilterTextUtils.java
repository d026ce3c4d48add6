/*
 * Builds the label strings for filter items, one at a time or as lists in the same order as the
 * input.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;

import java.util.ArrayList;

public class FilterTextUtils {
    /**
     * Prefers the selected sub-item's subtitle, then its name, then the item's own name. For
     * example, a selection with an empty subtitle and name "B" on item "A" gives "B"; no selection
     * gives "A".
     */
    public static String getDisplayName(FilterItem item) {
        String result;
        if (item.getSelected() == null || (TextUtils.isEmpty(item.getSelected().getSubtitle()) && TextUtils.isEmpty(item.getSelected().getName()))) {
            result = item.getName();
        } else {
            if (!TextUtils.isEmpty(item.getSelected().getSubtitle())) {
                result = item.getSelected().getSubtitle();
            } else if (!TextUtils.isEmpty(item.getSelected().getName())) {
                result = item.getSelected().getName();
            } else {
                result = item.getName();
            }
        }
        return result;
    }

    /**
     * Uses the selected sub-item's name and ignores its subtitle. It falls back to the item's name
     * when there is no selection or that name is empty.
     */
    public static String getAltName(FilterItem item) {
        String result;
        if (item.getSelected() == null || TextUtils.isEmpty(item.getSelected().getName())) {
            result = item.getName();
        } else {
            result = item.getSelected().getName();
        }
        return result;
    }

    public static ArrayList<String> getDisplayNames(ArrayList<FilterItem> data) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FilterItem item = data.get(i);
            list.add(getDisplayName(item));
        }
        return list;
    }

    public static ArrayList<String> getAltNames(ArrayList<FilterItem> data) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FilterItem item = data.get(i);
            list.add(getAltName(item));
        }
        return list;
    }

    /**
     * Unlike the two lists above, these are always the items' own names, whatever is selected.
     */
    public static ArrayList<String> getTagNames(ArrayList<FilterItem> data) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FilterItem item = data.get(i);
            list.add(item.getName());
        }
        return list;
    }
}
