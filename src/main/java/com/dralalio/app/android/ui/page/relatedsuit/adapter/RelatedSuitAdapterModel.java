/*
 * Holds the suits and the suit discount taken from one related-suit response, and exposes the
 * suits through findList as the generic list that list code reads.
 */
package com.dralalio.app.android.ui.page.relatedsuit.adapter;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.relatedsuit.model.RelatedSuitListModel;
import com.dralalio.app.android.ui.page.relatedsuit.model.RelatedSuitModel;

import java.util.ArrayList;
import java.util.List;

public class RelatedSuitAdapterModel extends CYZSBaseListModel {
    private List<CYZSModel> mResultList = new ArrayList<>();
    private int mSuitDiscount;

    /**
     * Appends rather than replaces, so a second call adds to the suits already held; a null
     * response, a null list or an empty list leaves both the list and the discount (0 by default)
     * unchanged.
     */
    public void convert(RelatedSuitListModel relatedSuitListModel) {
        if (relatedSuitListModel!=null&&relatedSuitListModel.getList()!=null&&relatedSuitListModel.getList().size()>0) {
            for (RelatedSuitModel model : relatedSuitListModel.getList())
                mResultList.add(model);
            mSuitDiscount = relatedSuitListModel.getSuitDiscount();
        }
    }

    @Override
    public List findList() {
        // Returns the live list, so changes made by the caller show up here.
        return mResultList;
    }

    public int getSuitDiscount() {
        return mSuitDiscount;
    }

}
