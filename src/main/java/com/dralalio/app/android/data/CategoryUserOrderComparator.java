/*
 * Sorts CategoryUser entries for SearchUserLoader by ascending serverOrder. The raw compare casts
 * both arguments to CategoryUser and defers to compareOrder.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CategoryUser;

import java.util.Comparator;

class CategoryUserOrderComparator implements Comparator {
    final SearchUserLoader owner;

    CategoryUserOrderComparator(SearchUserLoader loader) {
        super();
        owner = loader;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareOrder((CategoryUser)obj, (CategoryUser)obj1);
    }

    public int compareOrder(CategoryUser categoryuser, CategoryUser categoryuser1)
    {
        // Returns the difference of the two orders: 2 against 5 gives -3, so the first user sorts
        // earlier.
        return categoryuser.serverOrder - categoryuser1.serverOrder;
    }

}
