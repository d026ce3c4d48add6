/*
 * Local list model that gathers suits from history pages and exposes them through findList.
 */
package com.dralalio.app.android.ui.page.user.track.suit.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGSuitModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 套装历史适配model本地model
 */
public class TrackSuitAdapterModel extends CYZSBaseListModel {
    private List<CYZSGSuitModel> list = new ArrayList<>();

    public void convert(SuitHistoryListModel historyListModel) {
        // Appends rather than replaces; historyListModel.list must not be null, since addAll
        // throws NullPointerException on null.
        list.addAll(historyListModel.list);
    }

    @Override
    public List findList() {
        // Returns the held list itself, not a copy.
        return list;
    }

}
