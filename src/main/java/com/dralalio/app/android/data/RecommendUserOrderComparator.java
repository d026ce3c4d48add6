/*
 * Sorts RecommendUser items by ascending serverOrder; RecommendUserLoader hands out this
 * comparator.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSUser.RecommendUser;

import java.util.Comparator;

class RecommendUserOrderComparator implements Comparator {
    final RecommendUserLoader owner;

    RecommendUserOrderComparator(RecommendUserLoader dataloader) {
        super();
        owner = dataloader;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareOrder((RecommendUser)obj, (RecommendUser)obj1);
    }

    public int compareOrder(RecommendUser recommenduser, RecommendUser recommenduser1)
    {
        // Negative when the first order is smaller: 1 against 4 gives -3.
        return recommenduser.serverOrder - recommenduser1.serverOrder;
    }

}
