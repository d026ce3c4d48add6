/*
 * Describes one adapter row of the extra-detail list. The row kind is held in the inherited
 * adapterItemType, and each kind fills only some fields.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * desc ： 列表的数据结构
 */

public class GoodsDetailExtraModel extends CYZSModel {
    /**
     * Row kinds run from 100 to 110, and their values must stay distinct because they are compared
     * to choose each row's layout.
     */
    public static final int TYPE_TITLE = 100;
    public static final int TYPE_IMG = 101;
    public static final int TYPE_SELLER_MESSAGE = 102;
    public static final int TYPE_METERIAL = 103;
    public static final int TYPE_SUIT = 104;//被搭配征挑页
    public static final int TYPE_FIXED = 105;//直接自定义的页
    public static final int TYPE_GOODS_TITLE = 106;
    public static final int TYPE_GOODS = 107;//商品信息
    public static final int TYPE_COMMENT = 108;//单个评论
    public static final int TYPE_COMMENT_EMPTY= 109;//暂无评论
    public static final int TYPE_ALL_COMMENT = 110;//全部评论
    public String titleZh;
    public String titleEn;
    public String sellerMessage;
    public GoodsDetailImageModel image;
    public GoodsDetailMeterialModel meterial;
    public CYZSGoods goods;
    public List<GoodsDetailSuitModel> suits;
    public CommentMoreModel commentMore;
    public String goodsId;
    public boolean isFutureGoods;//是否是期货商品

    /**
     * The type is the only thing fixed at construction; ExtraGToListMapper sets the fields that
     * type needs: titles for TITLE, image for IMG, sellerMessage for SELLER_MESSAGE, meterial for
     * METERIAL, goodsId and isFutureGoods for FIXED.
     */
    public GoodsDetailExtraModel(int type) {
        this.adapterItemType = type;
    }
}
