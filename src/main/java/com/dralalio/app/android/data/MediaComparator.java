/*
 * Orders media for MediaListLoader by sort value, then by publishTime, both descending.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSMedia;

import java.util.Comparator;

class MediaComparator implements Comparator {
    final MediaListLoader loader;

    MediaComparator(MediaListLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareBySortThenTime((CYZSMedia) first, (CYZSMedia) second);
    }

    public int compareBySortThenTime(CYZSMedia a, CYZSMedia b) {
        // A higher sort comes first. Only when the sorts tie, for example both 5, does the later
        // publishTime decide the order.
        int result = b.sort - a.sort;
        if (result == 0) {
            return (b.publishTime - a.publishTime);
        } else {
            return result;
        }
    }
}
