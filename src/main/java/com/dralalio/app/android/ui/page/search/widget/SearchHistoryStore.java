/*
 * Keeps keyword history in AppConfig as one string array per key, with the newest keyword first.
 * Adding reads the stored array, moves the keyword to the front, trims the list to a size limit
 * and writes it back; the default limit is 12. Reading and clearing work on the same stored array.
 */
package com.dralalio.app.android.ui.page.search.widget;

import com.dralalio.app.android.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchHistoryStore {
    public static ArrayList<String> addKeyword(String key, String keyword) {
        return addKeywordWithLimit(key, keyword, 12);
    }

    public static ArrayList<String> addKeywordWithLimit(String key, String keyword, int limit) {
        String[] oldHistory = AppConfig.getInstance().getStringArray(key);
        ArrayList<String> history = new ArrayList<String>(Arrays.asList(oldHistory));

        // A repeated keyword is removed first, so it ends up only once, at the front.
        if (history.contains(keyword)) {
            history.remove(keyword);
        }
        // Trimming to limit - 1 leaves room for the new keyword. With limit 12, a stored list of
        // 12 drops its last entry to reach 11, then grows back to 12.
        while (history.size() >= limit) {
            history.remove(history.size() - 1);
        }

        if (history.size() == 0) {
            history.add(keyword);
        } else {
            history.add(0, keyword);
        }

        AppConfig.getInstance().putStringArray(key, history.toArray(new String[history.size()]));
        return history;
    }

    public static ArrayList<String> getHistory(String key) {
        String[] oldHistory = AppConfig.getInstance().getStringArray(key);
        return new ArrayList<String>(Arrays.asList(oldHistory));
    }

    public static void clearHistory(String key) {
        AppConfig.getInstance().putStringArray(key, new String[0]);
    }
}
