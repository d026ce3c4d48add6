/*
 * Goods model filled by Gson, with the originalPrice and buyLink keys mapped by annotation, that
 * converts into the CYZSGoods bean and supplies an id through the shopping-source base class.
 */
package com.dralalio.app.android.bean;

import com.google.gson.annotations.SerializedName;
import com.dralalio.common.util.StringUtils;

public class CYZSGGoodsModel extends CYZSShoppingSourceModel {
	/** 标识 */
	public String id;
	public String goodsId;
	public String image;
	public int width;
	public int height;
	public String link;
	public double price;
	/** 原价 */
	@SerializedName(value="originalPrice")
	public double originPrice;
	public int soldInOuter;
	public int iconId;
	public String name;
	public int goodsType;
	public boolean isSoldOut;
	public int collectCount;
	public boolean isCollected;
	public int hasSuit;
	@SerializedName(value="buyLink")
	public String buyLink;
	public String activityTag;

	
	/**
	 * Copies the display, price and collect fields plus the source fields inherited from
	 * CYZSShoppingSourceModel; id, link, buyLink and hasSuit are not carried over. Returns null
	 * for a null model.
	 */
	public static CYZSGoods converToGoods(CYZSGGoodsModel model) {
		if (model == null) {
			return null;
		}
		
		CYZSGoods goods = new CYZSGoods();
		goods.goodsId = StringUtils.toPlainNumber(model.goodsId);
		goods.price = model.price;
		goods.originPrice = model.originPrice;
		goods.soldInOuter = model.soldInOuter;
		goods.image = model.image;
		goods.goodsType = model.goodsType;
		goods.iconId = model.iconId;
		goods.width = model.width;
		goods.height = model.height;
		goods.name = model.name;
		goods.isSoldOut = model.isSoldOut;
		goods.collectCount = model.collectCount;
		goods.isCollected = model.isCollected;
		goods.sourceSubType = model.sourceSubType;
		goods.sourceType = model.sourceType;
        goods.ydCustom = model.ydCustom;
		goods.activityTag	= model.activityTag;
		return goods;
	}
	
	/**
	 * goodsId is passed through StringUtils.toPlainNumber here and in converToGoods, so both give
	 * the same form of the id.
	 */
	public String getGoodsId() {
		return StringUtils.toPlainNumber(goodsId);
	}

	@Override
	public String getExtraId() {
		return getGoodsId();
	}
}
