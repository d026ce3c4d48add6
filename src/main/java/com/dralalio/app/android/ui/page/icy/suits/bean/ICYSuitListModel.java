/*
 * Response model for a page of suits, carrying owner info, a title and tags. findList returns the
 * suits list as the page's items. Both lists start empty rather than null.
 */
package com.dralalio.app.android.ui.page.icy.suits.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.ui.page.icy.bean.ICYOwnerInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ICYSuitListModel extends CYZSBaseListModel {

    public ICYOwnerInfoModel ownerInfo;
    public String title;

    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<CYZSGSuitModel> list = new ArrayList<>();

    @Override
    public List findList() {
        return list;
    }
}
