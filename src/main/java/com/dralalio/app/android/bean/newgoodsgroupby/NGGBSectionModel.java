/*
 * Describes one page section: an id, a type code, titles, banner and icon images, a remaining
 * time, the items it shows and a tip text.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

import com.dralalio.app.android.bean.CYZSImage;

import java.util.List;

public class NGGBSectionModel {

    public static final int SECTION_TYPE_DYNAMIC_GOODS_ADV = 1; /*动态商品广告位*/

    public static final int SECTION_TYPE_PERSONALITY_GOODS_RECOMMEND = 2; /*个性好货*/

    public static final int SECTION_TYPE_GOODS_SINGLE_ROW = 3; /*一行两商品*/

    public static final int SECTION_TYPE_STORE_NEW_ARRIVAL = 4; /*单品新货*/

    public static final int SECTION_TYPE_ACTIVITY_COMBINE = 5; /*组合x元*/

    public static final int SECTION_TYPE_SINGLE_ROW_ADV = 6; /*专题单行广告位*/

    public long sectionId;

    /**
     * Holds one of the SECTION_TYPE codes 1 to 6 declared above. Any other value has no constant
     * in this class.
     */
    public int type;

    public String title;

    public String subTitle;

    public CYZSImage banner;

    public CYZSImage icon;

    public int timeLeft;

    public List<NGGBSectionDetailModel> list;

    public String tips;
}
