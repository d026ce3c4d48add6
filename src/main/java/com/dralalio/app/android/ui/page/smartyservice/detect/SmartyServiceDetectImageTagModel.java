/*
 * Plain model for one detection result, with two string fields: tag and ext.
 */
package com.dralalio.app.android.ui.page.smartyservice.detect;

import com.dralalio.app.android.bean.CYZSModel;

public class SmartyServiceDetectImageTagModel extends CYZSModel{

    public String tag;
    public String ext;
}
