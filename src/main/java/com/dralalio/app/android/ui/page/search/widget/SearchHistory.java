/*
 * Stores search keywords as a string array in AppSettings under a key the caller chooses, newest
 * first and capped in length.
 */
package com.dralalio.app.android.ui.page.search.widget;

import com.dralalio.app.android.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 搜索历史
 */
public class SearchHistory {


    public static ArrayList<String> addHistoryKey(String historyKey, String key) {
        return addHistoryKey(historyKey, key, 15);
    }

    public static ArrayList<String> addHistoryKey(String historyKey, String key, int maxSize) {
        String[] keywords = AppSettings.getInstance().getStringArray(historyKey);

        ArrayList<String> list = new ArrayList<>(Arrays.asList(keywords));

        // 重复搜索时
        list.remove(key);

        // After any earlier copy of key is removed, entries are dropped from the tail until there
        // is room for one more. For example, with 15 stored, maxSize 15 and a new key, the list is
        // trimmed to 14 and the key goes to index 0, giving 15.
        while (list.size() >= maxSize) {
            list.remove(list.size() - 1);
        }

        if (list.size() == 0) {
            list.add(key);
        } else {
            list.add(0, key);
        }

        AppSettings.getInstance().putStringArray(historyKey, list.toArray(new String[list.size()]));

        return list;
    }

    public static ArrayList<String> getHistory(String historyKey) {
        String[] keywords = AppSettings.getInstance().getStringArray(historyKey);

        // Returns a new list, so callers can change it without touching the stored array.
        return new ArrayList<>(Arrays.asList(keywords));
    }

    public static void clearHistory(String historyKey) {
        AppSettings.getInstance().putStringArray(historyKey, new String[]{});
    }
}
