/*
 * Groups the size table, its description, the property list and the size images. The model counts
 * as usable when any one of these four parts has data.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.SizeTable;

import java.util.List;

/**
 * desc ： 商品详情页尺寸材质搭配
 */

public class GoodsDetailMeterialModel extends CYZSModel {
    public SizeTable sizeTable;
    public String sizeTableDescription;
    public List<GoodsDetailPropertiesModel> properties;
    public List<CYZSImage> sizeImages;

    @Override
    public boolean dataCanUse() {
        // Returns true as soon as any one part is usable, so a model with only a size description
        // still passes. ExtraGToListMapper checks this before adding a size section.
        return this.isPropertiesCanUse() || this.isSizeTableCanUse() || this.isSizeTableDescCanUse() || this.isSizeImageCanUse();
    }

    /**
     * A non-null but empty list counts as unusable, and the same holds for sizeImages below.
     */
    public boolean isPropertiesCanUse() {
        return this.properties != null && this.properties.size() > 0;
    }

    public boolean isSizeTableCanUse() {
        return this.sizeTable != null && this.sizeTable.dataCanUse();
    }

    public boolean isSizeTableDescCanUse() {
        return !TextUtils.isEmpty(this.sizeTableDescription);
    }

    public boolean isSizeImageCanUse() {
        return this.sizeImages != null && this.sizeImages.size() > 0;
    }
}
