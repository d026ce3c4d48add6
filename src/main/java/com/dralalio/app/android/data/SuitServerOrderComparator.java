/*
 * Orders suits by ascending serverOrder, e.g. 3 comes before 7 because 3 - 7 is negative. compare
 * casts both arguments to CYZSSuit, so other element types throw ClassCastException.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSSuit;

import java.util.Comparator;

class SuitServerOrderComparator implements Comparator {
    final SuitListDataSource owner;

    public int compareByServerOrder(CYZSSuit first, CYZSSuit second) {
        return first.serverOrder - second.serverOrder;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByServerOrder((CYZSSuit) first, (CYZSSuit) second);
    }

    SuitServerOrderComparator(SuitListDataSource owner) {
        this.owner = owner;

    }
}
