/*
 * Page list model whose findList returns modelList, which holds any CYZSModel entries and starts
 * as an empty list rather than null.
 */
package com.dralalio.app.android.ui.page.icy.home.select.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.List;

public class ICYSelectListModel extends CYZSBaseListModel {

    public CYZSImageRatio aspectRatio;

    public List<CYZSModel> modelList = new ArrayList<>();

    @Override
    public List findList() {
        return modelList;
    }

}
