/*
 * Plain data holder read by SureBodyInfoActivity.applyModel: three numbers for the wheels, three
 * labels for the image grids and a list of tag labels.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class SureBodyInfoModel extends CYZSModel {
    public int age;
    public String bodyType;
    public String color;
    public String faceShape;
    public int height;
    public List<String> weaknesses;
    public int weight;
}
