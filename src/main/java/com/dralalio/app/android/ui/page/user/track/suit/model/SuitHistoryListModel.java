/*
 * One page of suit history: SuitApi.getHistory is given this class for its response, and list
 * holds that page's suits.
 */
package com.dralalio.app.android.ui.page.user.track.suit.model;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * 套装历史
 */
public class SuitHistoryListModel extends CYZSModel {
    public List<CYZSGSuitModel> list;
}
