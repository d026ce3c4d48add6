/*
 * Holds a page of issues together with share info.
 */
package com.dralalio.app.android.bean.stylist;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class StyListIssueList extends CYZSBaseListModel {
    public ArrayList<StyListIssue> list = new ArrayList<StyListIssue>();
    public ShareInfo shareInfo;

    /**
     * Returns the list field itself as a raw List; the field starts empty.
     */
    @Override
    public List findList() {
        return list;
    }
}
