/*
 * Orders tab keys by their integer value for MyCollectAdapterModel.convert.
 */
package com.dralalio.app.android.ui.page.user.collect.bean;

import java.util.Comparator;

class TabKeyComparator implements Comparator {

    final MyCollectAdapterModel model;

    TabKeyComparator(MyCollectAdapterModel model) {
        this.model = model;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareTabKeys((String)o1, (String)o2);
    }

    public int compareTabKeys(String key1, String key2){
        // Both keys must parse as ints, or parseInt throws NumberFormatException, e.g. "3" versus
        // "12" gives -9.
        return Integer.parseInt(key1) - Integer.parseInt(key2);
    }
}
