/*
 * Holds goods models alongside series entries, categories, series spacing and height, and an
 * aspect ratio; every list starts empty, never null.
 */
package com.dralalio.app.android.bean.icy;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSImageRatio;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsList extends CYZSBaseListModel
{
    public ArrayList<Series> seriesList = new ArrayList<Series>();
    public ArrayList<Category> categoryList = new ArrayList<Category>();
    public int seriesSpace;
    public int seriesHeight;
    public CYZSImageRatio aspectRatio;
    public ArrayList<CYZSGGoodsModel> list = new ArrayList<CYZSGGoodsModel>();

    @Override
    public List findList()
    {
        // Only the goods list is returned, as the live field rather than a copy, so edits through
        // it change this object.
        return list;
    }

    public static class Category
    {
        public String categoryId;
        public String name;
    }

    public static class Series
    {
        public String image;
        public String link;
        public int width;
        public int height;
    }
}
