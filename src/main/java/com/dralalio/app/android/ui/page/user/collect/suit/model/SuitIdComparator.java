/*
 * Orders suit id strings by their integer value. A key that Integer.parseInt cannot read throws
 * NumberFormatException and aborts the sort.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.model;

import java.util.Comparator;

/**
 * 根据套餐id进行排序,id小的在前
 */
class SuitIdComparator implements Comparator {
	final CollectSuitAdapterModel adapterModel$;

	SuitIdComparator(final CollectSuitAdapterModel adapterModel$) {
        this.adapterModel$ = adapterModel$;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
        // The raw Comparator casts both arguments, so only String keys may be sorted with it.
        return compareIds((String) lhs, (String) rhs);
    }

    public int compareIds(String soleOne, String soleTwo) {
        return Integer.parseInt(soleOne) - Integer.parseInt(soleTwo);
    }
}
