/*
 * Caches suit tags in one table, where root tags (type 0, mIsSonTag false) and son tags (mIsSonTag
 * true) share a tagName. getRootTags rebuilds that tree by giving each root its son tags in
 * aliasList, and flattenTags turns such a tree back into a single list. mergeSearchState carries
 * the search state of the three most recently searched tags onto a new list, then replaces the
 * whole table with that list. Errors are logged, and reads fall back to an empty list.
 */
package com.dralalio.app.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.SuitTagUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签数据库
 */
public class SuitTagDb {

    /**
     * Package-visible so SuitTagUpsertTask can write through it.
     */
    static Dao<SuitTag, String> suitTagDao = AppContext.getDBHelper().getSuitTagDao();

    public static void upsertTags(final List<SuitTag> list) {
        try {
            suitTagDao.callBatchTasks(new SuitTagUpsertTask(list));
        } catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * For roots A with aliases a1 and a2 and B with none, the result is A, a1, a2, B; only one
     * level is expanded, and each tag's aliasList must be non-null.
     */
    public static List<SuitTag> flattenTags(List<SuitTag> list) {
        List<SuitTag> result = new ArrayList<SuitTag>();
        for (SuitTag tag : list) {
            result.add(tag);
            for (SuitTag aliasTag : tag.aliasList) {
                result.add(aliasTag);
            }
        }
        return result;
    }

    public static void mergeSearchState(List<SuitTag> list) {
        try {
            // Only the three most recently searched tags are read, so older search state is lost
            // once the table is rewritten.
            List<SuitTag> searchedTags = getRecentSearchedTags();
            for (SuitTag st : searchedTags) {
                for (SuitTag item : list) {
                    // Tags match by showName, and each matching item takes both the flag and the
                    // time.
                    if (st.showName.equals(item.showName)) {
                        item.hasSearched = st.hasSearched;
                        item.searchTime = st.searchTime;
                    }
                }
            }
            // Emptying the table first drops tags missing from the new list before the merged list
            // is written.
            suitTagDao.deleteBuilder().delete();
            upsertTags(list);
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    public static List<SuitTag> getRootTags() {
        List<SuitTag> result = new ArrayList<SuitTag>();
        try {
            QueryBuilder<SuitTag, String> queryBuilder = suitTagDao.queryBuilder();
            Where<SuitTag, String> where = queryBuilder.where();
            where.eq("type", 0).and();
            where.eq("mIsSonTag", false);
            // Roots come from the first query, and the same builder is reused below for their son
            // tags.
            result.addAll(queryBuilder.query());
            // where.reset clears the root conditions, so each pass queries son tags with the
            // root's tagName; the son query does not filter on type.
            for (SuitTag tag : result) {
                where.reset();
                where.eq("tagName", tag.tagName).and();
                where.eq("mIsSonTag", true);
                tag.aliasList.addAll(queryBuilder.query());
            }

            // Records on SuitTagUtils whether any root tags are cached; after an SQL error the
            // flag keeps its earlier value.
            if (result.isEmpty()) {
                SuitTagUtils.loaded = false;
            } else {
                SuitTagUtils.loaded = true;
            }

        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return result;
    }

    public static List<SuitTag> getRecentSearchedTags() {
        List<SuitTag> result = new ArrayList<SuitTag>();
        try {
            QueryBuilder<SuitTag, String> queryBuilder = suitTagDao.queryBuilder();
            queryBuilder.where().eq("hasSearched", true);
            // Newest first by searchTime, at most three rows.
            queryBuilder.offset(0L).limit(3L).orderBy("searchTime", false);
            result = queryBuilder.query();
        } catch (SQLException e) {
            LogUtil.error(e.getMessage(), e);
        }
        return result;
    }
}
