/*
 * Suit model with ORMLite columns and a Gson-mapped isCollected flag that converts into CYZSSuit
 * or CYZSGoods. Ids are normalized with StringUtils.toPlainNumber both in the converters and in
 * the getters, and getExtraId combines them.
 */
package com.dralalio.app.android.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitModel;
import com.dralalio.common.util.StringUtils;

public class CYZSGSuitModel extends CYZSShoppingSourceModel {
	@DatabaseField
	public int height;
	@DatabaseField
	public String suitId;
	@DatabaseField
	public int collectCount;
	@DatabaseField
	public int iconId;
	@DatabaseField
	public String image;
	@DatabaseField
	public String content;
	@DatabaseField
	public String userId;
	/**
	 * -1 means no value is set; then the boolean isCollected decides the collected state in
	 * convertToSuit.
	 */
	@DatabaseField
	public int isCollect = -1;
	@DatabaseField
	public int width;
	@DatabaseField
	public String name;
	@DatabaseField
	public String link;
	@DatabaseField
	public String playTime;

	@SerializedName("isCollected")
	public boolean isCollected;

	public float price;
	public int goodsCount;
	public int isSoldOut;

	/**
	 * Returns null for a null model; price, name, link, width and playTime are not copied.
	 */
	public static CYZSSuit convertToSuit(CYZSGSuitModel model) {
		if (model == null) {
			return null;
		}

		CYZSSuit suit = new CYZSSuit();
		suit.userId = StringUtils.toPlainNumber(model.userId);
		suit.suitId = StringUtils.toPlainNumber(model.suitId);
		suit.content = model.content;
		suit.image = model.image;
		suit.image = model.image;
		suit.height = model.height;
		suit.collectCount = model.collectCount;
		// Example: isCollect -1 with isCollected true gives true; isCollect 0 gives false whatever
		// isCollected holds; isCollect 1 gives true.
		suit.isCollected = model.isCollect == -1 ? model.isCollected : model.isCollect == 1;
		suit.sourceType = model.sourceType;
		suit.sourceSubType = model.sourceSubType;
        suit.ydCustom = model.ydCustom;
		suit.goodsCount = model.goodsCount;
		return suit;
	}


	
	/**
	 * Builds a suit from the discovery SuitModel; the image, width and height stay unset when
	 * getImage() is null.
	 */
	public static CYZSSuit convertToSuit(SuitModel model) {
		if (model == null) {
			return null;
		}
		
		CYZSSuit suit = new CYZSSuit();
		suit.userId = StringUtils.toPlainNumber(model.getUserId());
		suit.suitId = StringUtils.toPlainNumber(model.getSuitId());
		if (model.getImage() != null) {
			suit.image = model.getImage().image;
			suit.width = model.getImage().width;
			suit.height = model.getImage().height;
		}
		suit.collectCount = model.getCollectCount();
		suit.isCollected = model.isCollected();
		return suit;
	}

	/**
	 * Unlike convertToSuit, collected is true only for isCollect == 1, so the boolean isCollected
	 * is ignored; the name fills both name and description, and goodsCount becomes soldCount.
	 */
	public static CYZSGoods convertToGoods(CYZSGSuitModel model) {
		if (model == null) {
			return null;
		}

		CYZSGoods goods = new CYZSGoods();
		goods.userId = StringUtils.toPlainNumber(model.userId);
		goods.name = goods.description = model.name;
		goods.image = model.image;
		goods.image = model.image;
		goods.height = model.height;
		goods.collectCount = model.collectCount;
		goods.isCollected = model.isCollect == 1;
		goods.sourceType = model.sourceType;
		goods.sourceSubType = model.sourceSubType;
        goods.ydCustom = model.ydCustom;
		goods.soldCount = model.goodsCount;
		return goods;
	}

	public boolean isCollect() {
		return isCollect == 1;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public String getSuitId() {
		return StringUtils.toPlainNumber(suitId);
	}

	public String getUserId() {
		return StringUtils.toPlainNumber(userId);
	}

	/**
	 * Joins the normalized suit and user ids with an underscore, for example suitId "12" and
	 * userId "34" give "12_34".
	 */
	@Override
	public String getExtraId() {
		return getSuitId() + "_" + getUserId();
	}
}
