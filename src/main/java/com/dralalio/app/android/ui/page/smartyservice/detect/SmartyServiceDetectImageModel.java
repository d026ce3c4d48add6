/*
 * List model for detection results. findList hands the tag list to the base class, and message is
 * a string field beside it.
 */
package com.dralalio.app.android.ui.page.smartyservice.detect;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.List;

public class SmartyServiceDetectImageModel extends CYZSBaseListModel{

    public String message;
    public List<SmartyServiceDetectImageTagModel> list;

    @Override
    public List findList() {
        return list;
    }
}
