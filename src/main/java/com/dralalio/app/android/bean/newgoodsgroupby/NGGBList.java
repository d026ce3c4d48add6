/*
 * One page of NGGBGoods for a list response, together with an aspect ratio for the card images.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImageRatio;

import java.util.ArrayList;
import java.util.List;

public class NGGBList extends CYZSBaseListModel {

    public List<NGGBGoods> list = new ArrayList<>();

    /** 宽高比 **/
    public CYZSImageRatio aspectRatio;

    /**
     * Gives the base class the goods list. It starts as an empty ArrayList, so it is non-null
     * unless reassigned.
     */
    @Override
    public List findList() {
        return list;
    }
}
