/*
 * Extends CYZSGSuitModel with int brandAuth and discount values, the goods in the suit and a
 * packageDiscount block.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class GoodsDetailSuitModel extends CYZSGSuitModel {
    public int brandAuth;
    public int discount;
    /**
     * A non-static inner class, so Java needs an enclosing GoodsDetailSuitModel to create one;
     * here discount is text, unlike the int on the suit, and the boxed prices may be null.
     */
    public class PackageDiscount extends CYZSModel {
        public String description;
        public String discount;
        public Double originalPrice;
        public Double price;
        public String title;
    }

    public List<CYZSGGoodsModel> goods;
    public PackageDiscount packageDiscount;
}
