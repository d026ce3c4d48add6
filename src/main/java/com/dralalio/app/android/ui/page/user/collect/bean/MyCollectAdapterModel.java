/*
 * Holds the collect tab order as a list of ints, filled by convert from a
 * MyCollocationTabSortModel. Values are ordered by their numeric string keys.
 */
package com.dralalio.app.android.ui.page.user.collect.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyCollectAdapterModel extends CYZSBaseListModel {

    private int mSelectTab;

    private List<Integer> mResultList = new ArrayList<>();

    public void convert(MyCollocationTabSortModel m) {
        // Input without exactly six entries is ignored, and the previous list and selected tab are
        // kept.
        if (m.tabSorts == null || m.tabSorts.size() != 6) return;
        mSelectTab = m.selectTab;

        mResultList.clear();
        List<String> keys = new ArrayList<>(m.tabSorts.keySet());
        // Keys sort numerically, not as text, e.g. "10","2","3" becomes "2","3","10".
        Collections.sort(keys, new TabKeyComparator(this));
        for (String key : keys) {
            // Each Double is truncated to an int, e.g. 2.0 becomes 2.
            mResultList.add(m.tabSorts.get(key).intValue());
        }
    }

    @Override
    public List findList() {
        return mResultList;
    }

    public int getSelectTab() {
        return mSelectTab;
    }

}
