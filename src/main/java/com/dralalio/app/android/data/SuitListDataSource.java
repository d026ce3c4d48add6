/*
 * Base for suit lists that are kept per category. It orders suits with SuitServerOrderComparator
 * and builds SuitListResponseHandler callbacks that carry the category. Successful pages are
 * written to SuitDb: saveSuitList replaces the category's rows when currentPage is 2 and inserts
 * them otherwise, while saveSuitsMore always replaces. Only a request status of 1 writes anything.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.SuitDb;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class SuitListDataSource extends BaseDataLoader {
    public ArrayList<CYZSSuit> suits = new ArrayList<>();

    @Override
    protected Comparator<CYZSSuit> createComparator() {
        return new SuitServerOrderComparator(this);
    }

    protected JsonResponseHandler createCallback(final ResultCallback<CYZSSuit> callback, boolean loadMore, int category) {
        return new SuitListResponseHandler(this, category, loadMore, callback);
    }

    protected void saveSuitList(List<CYZSSuit> suitsTemp, int requestStatus, int category) {
        if (1 == requestStatus) {
            if (2 == currentPage) {
                SuitDb.replaceSuits(suitsTemp, category);
            } else {
                SuitDb.insertSuits(suitsTemp, category);
            }
        }
    }

    protected void saveSuitsMore(List<CYZSSuit> suitsTemp, int requestStatus, int category) {
        if (1 == requestStatus) {
            SuitDb.replaceSuits(suitsTemp, category);
        }
    }
}
