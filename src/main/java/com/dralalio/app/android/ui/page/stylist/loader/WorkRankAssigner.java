/*
 * Assigns shared ranks by fansCount in list order: a work whose count equals the previous one
 * shares its rank, and the next different count jumps to its position. For fans 10, 10, 8 the
 * ranks are 1, 1, 3.
 */
package com.dralalio.app.android.ui.page.stylist.loader;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.bean.stylist.StyListWorkList;

class WorkRankAssigner implements rx.functions.Func1<StyListWorkList, StyListWorkList> {
    final RankedWorkListLoader owner;

    WorkRankAssigner(RankedWorkListLoader owner) {
        this.owner = owner;
    }

    @Override
    public StyListWorkList call(StyListWorkList model) {
        for (StyListWork work : model.findList()) {
            // The very first work skips counting and keeps the starting rank of 1.
            if (owner.lastFansCount != -1) {
                owner.count ++;
                if (work.fansCount != owner.lastFansCount) {
                    owner.rank = owner.count;
                }
            }

            work.rank = owner.rank;
            owner.lastFansCount = work.fansCount;
        }

        return model;
    }
}
