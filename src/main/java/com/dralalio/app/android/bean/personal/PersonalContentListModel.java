/*
 * Holds one tab of personal content: tab id, tab name and the tab's entries.
 */
package com.dralalio.app.android.bean.personal;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.List;

public class PersonalContentListModel extends CYZSBaseListModel {

    public static final int TAB_TYPE_POST = 0;
    public static final int TAB_TYPE_REPLY = 1;
    public static final int TAB_TYPE_POST_COLLECTED = 2;
    public static final int TAB_TYPE_WOKR = 3;

    public int tabId;
    public String tabName;
    public List<PersonalContentDetailModel> list;

    /**
     * Returns the list field itself, which stays null until assigned because it has no
     * initializer.
     */
    @Override
    public List findList() {
        return list;
    }
}
