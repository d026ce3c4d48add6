/*
 * Page of suits as returned by the list API, with a content text used as the list header title.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.List;

/**
 * 美搭组合列表 Model
 *
 */
public class SmartyServiceSuitListModel extends CYZSBaseListModel {

    public String content;
    public List<SmartServiceSuitModel> list;

    /**
     * Returns the list as parsed; this is null if the response had none.
     */
    @Override
    public List findList() {
        return list;
    }
}
