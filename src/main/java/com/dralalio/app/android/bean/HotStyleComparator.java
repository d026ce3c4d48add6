/*
 * Orders HotStyle tags by descending sort, for example a tag with sort 5 before one with sort 2.
 */
package com.dralalio.app.android.bean;

import java.util.Comparator;

/**
 * 按 sort 值从大到小排序
 */
final class HotStyleComparator implements Comparator<HotStyle> {
    @Override
    public int compare(HotStyle lhs, HotStyle rhs) {
        return rhs.sort - lhs.sort;

    }
}
