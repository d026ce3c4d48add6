/*
 * Models one SKU line of an order or cart. parseObjectFromJSON builds it from a server JSON
 * object. parseListFromJSON turns a keyed JSON object of such entries into a list, stamping each
 * with a user and promotion ID. Parcelable carries a set of its fields between Android components.
 * ORMLite keeps rows keyed by skuId. Selection goes through isHasSelect and setHasSelect, which
 * pick one of two flags by isEditStatus. Equality and hashing rest on skuId alone.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class OrderSKU implements Parcelable {

	public static final String PARAM_SKU_ID = "skuId";
	/**
	 * The refund states are distinct powers of two (1, 2, 4, 8, 16, 32), so each occupies its own
	 * bit and any two can be told apart with a bitwise AND.
	 */
	public static final int REFUND_STATUS_GOING = 0x01; // 退款中
	public static final int REFUND_STATUS_AGREE = 0x02;
	public static final int REFUND_STATUS_REJECT = 0x04;
	public static final int REFUND_STATUS_COMPLETE = 0x08;
	public static final int REFUND_STATUS_CANCEL = 0x10;
	public static final int REFUND_STATUS_TIMEOUT = 0x20;

	public String goodsId;

	@DatabaseField(id = true)
	public String skuId; // 商品SKUID

	public String id; // 商品ID

	public String userId = "";
	public String promotionId;
	public String name; // 商品标题
	public int count; // 购买数量
	public int stock; // 商品库存
	/**
	 * These SerializedName values equal the field names, so the Gson keys stay the same even if
	 * the fields are renamed.
	 */
	@SerializedName("color")
	public String color; // 商品颜色
	@SerializedName("size")
	public String size; // 商品尺码
	@SerializedName("image")
	public String image; // 商品主图
	@SerializedName("price")
	public double price = 0; // 商品现价
	@SerializedName("originalPrice")
	public double originalPrice = 0; // 商品原价
	public boolean isSoldOut; // 是否已下架
	/**
	 * Cart selection, read by isHasSelect outside edit mode; unlike the edit flag it is saved with
	 * the table row.
	 */
	@DatabaseField
	public boolean mHasSelected = false;// 默认选中
	public String comment; // 好评或者差评的时候填写的文本
	public String commentId;
	public int vote; // 1好评，-1差评 0未评论
	public boolean canBuy = true; // 是否可购买
	public boolean showCanBuy; // 是否显示可买，如果有显示可买，而不是显示库存不足
	public ArrayList<CommentImage> uploadImages = new ArrayList<CommentImage>(); // 评论里面重新评论后合并的图片
	public String businessReply; // 店家回复
	public String appendComment; // 增加评论
	public TimeLimitDiscount limitDiscount; // 使用已了购买接口会返回限时折扣
	public boolean futureGoods; // 未来货源
	public int futureDays;
	public CYZSGoodsCard goodsCard;// 只有搭配详情接口才在用
	public String futureGoodsShippingTip; // 大约预计8-12个工作日内到货
	public int refundStatus;
	public int sourceType; // 原创 1
	public String ydCustom;
	public String refundDetailLink;
	public int createTime;
	public int goodsBuyLimit;
	public GoodsPriceForecast priceForecast;
	public boolean isOverseasShopping;
	public String overseasShoppingShippingTip;
	public String sourceSubType; // 原创的自带标签
	public ArrayList<String> commentTags = new ArrayList<String>();
	public boolean isEditStatus; // 是否是编辑状态
	public boolean mEditHasSelect; // 编辑状态下的是否选中，不可以作为购物车选中来操作
	public String userTag;

	/**
	 * Missing keys turn strings into "" and numbers into 0 through optString and optInt, so any
	 * non-null object, even an empty one, yields a SKU; only a null object yields null.
	 */
	public static OrderSKU parseObjectFromJSON(JSONObject object) {
		OrderSKU orderSKU = null;
		if (object == null) {
			return orderSKU;
		}
		orderSKU = new OrderSKU();
		orderSKU.goodsId = object.optString("goodsId");
		orderSKU.skuId = object.optString("skuId");
		orderSKU.id = object.optString("id");
		orderSKU.commentId = object.optString("commentId");
		orderSKU.name = object.optString("name");
		orderSKU.color = object.optString("color");
		orderSKU.size = object.optString("size");
		orderSKU.image = object.optString("image");

		orderSKU.count = object.optInt("count");
		orderSKU.stock = object.optInt("stock");
		orderSKU.price = object.optDouble("price", 0);
		orderSKU.vote = object.optInt("vote");
		orderSKU.comment = object.optString("comment");
		orderSKU.originalPrice = object.optDouble("originalPrice", 0);

		// isSoldOut is read in two passes. A JSON true sets it here. A JSON 1 makes optBoolean
		// false, so the optInt check below sets it instead. For example {"isSoldOut":1} ends as
		// true, while false or a missing key ends as false.
		if (object.has("isSoldOut")) {
			orderSKU.isSoldOut = object.optBoolean("isSoldOut");
		}
		orderSKU.refundDetailLink = object.optString("refundDetailLink");

		if (!orderSKU.isSoldOut) {
			// isSoldOut 也可能以 1/0 的整数形式返回
			orderSKU.isSoldOut = object.optInt("isSoldOut") == 1;
		}

		// Derived rather than read: a SKU is buyable only if not sold out and the count fits the
		// stock. Count 3 with stock 2 gives false, count 2 with stock 2 gives true, and both keys
		// missing gives 0 <= 0, true.
		orderSKU.canBuy = !orderSKU.isSoldOut && orderSKU.count <= orderSKU.stock;
		orderSKU.appendComment = object.optString("appendComment");
		orderSKU.businessReply = object.optString("businessReply");

		// 解析图片
		JSONObject imagesObject = object.optJSONObject("images");
		// Each value under "images" becomes a CommentImage with only url set, appended in key
		// iteration order; path, localPath and the size stay unset.
		if (imagesObject != null) {
			for (String key : CollectionUtils.toList(imagesObject.keys())) {
				CommentImage commentImage = new CommentImage();
				commentImage.url = imagesObject.optString(key);
				orderSKU.uploadImages.add(commentImage);
			}
		}

		// limitDiscount stays null unless the key exists.
		if (object.has("timeLimitDiscount")) {
			orderSKU.limitDiscount = TimeLimitDiscount.parseJsonToObj(object.optJSONObject("timeLimitDiscount"));
		}
		orderSKU.futureGoods = object.optBoolean("futureGoods");
		orderSKU.futureGoodsShippingTip = object.optString("futureGoodsShippingTip");
		orderSKU.futureDays = object.optInt("futureDays");
		orderSKU.refundStatus = object.optInt("refundStatus");
		// 评论原创标识--1 原创 0 自填
		orderSKU.sourceType = object.optInt("sourceType");
		orderSKU.sourceSubType = object.optString("sourceSubType");
		// 评论时候使用过的标签
		if (object.has("commentTags")) {
			// Tags are the string values of a keyed object, and empty ones are dropped, so
			// {"a":"x","b":""} yields [x].
			JSONObject commentTagsObject = object.optJSONObject("commentTags");
			if (commentTagsObject != null) {
				for (String key : CollectionUtils.toList(commentTagsObject.keys())) {
					String commentTag = commentTagsObject.optString(key);
					if (!TextUtils.isEmpty(commentTag)) {
						orderSKU.commentTags.add(commentTag);
					}
				}
			}
		}
		orderSKU.createTime = object.optInt("createTime");
		orderSKU.ydCustom = object.optString("ydCustom");

		orderSKU.goodsBuyLimit = object.optInt("goodsBuyLimit");
		orderSKU.priceForecast = GoodsPriceForecast.parseToObj(object.optJSONObject("priceForecast"));
		// Overseas shopping is sent as an integer and counts only when it is exactly 1.
		orderSKU.isOverseasShopping = object.optInt("isOverseasShopping") == 1;
		orderSKU.overseasShoppingShippingTip = object.optString("overseasShoppingShippingTip");
		orderSKU.userTag = object.optString("userTag");

		return orderSKU;
	}

	/**
	 * 将一个Json对象中的各项解析为SKU对象的列表
	 * 
	 * @param object 以任意键保存各SKU的Json对象
	 * @param userId 写入每个SKU的用户ID
	 * @param promotionId 写入每个SKU的活动ID
	 * @return SKU列表，object为空时返回空列表
	 */
	public static List<OrderSKU> parseListFromJSON(JSONObject object, String userId, String promotionId) {
		// A value that is not a JSON object gives null from optJSONObject and then from
		// parseObjectFromJSON, so it is skipped rather than added.
		List<OrderSKU> orderSKUs = new ArrayList<OrderSKU>();
		if (object != null) {
			for (String key : CollectionUtils.toList(object.keys())) {
				JSONObject jsonObject = object.optJSONObject(key);
				OrderSKU orderSKU = parseObjectFromJSON(jsonObject);
				if (orderSKU != null) {
					// Overwrites the "" default of userId; a null argument is stored as null.
					orderSKU.userId = userId;
					orderSKU.promotionId = promotionId;
					orderSKUs.add(orderSKU);
				}
			}
		}
		return orderSKUs;
	}

	/**
	 * Edit mode keeps its own selection, so ticking items while editing leaves the stored cart
	 * selection alone. isEditStatus must not change between setHasSelect and isHasSelect, or the
	 * two calls address different flags.
	 */
	public boolean isHasSelect() {
		if (isEditStatus) {
			return mEditHasSelect;
		}
		return mHasSelected;
	}

	public void setHasSelect(boolean hasSelected) {
		if (isEditStatus) {
			mEditHasSelect = hasSelected;
		} else {
			mHasSelected = hasSelected;
		}
	}

	/**
	 * 标签所有者信息
	 */
	public static class OwenerInfo {
		public String userId;
		public String username;
		public int fansCount;
		public int goodCount;

		public int userType; // 0--普通用户 1--设计师
		public String avatar;
		public int servicePoint;
		public int serviceDelta;

		public boolean isFollowed;
		public boolean isFans;

		/**
		 * Returns null only for a null object; absent counts read as 0 and absent flags as false.
		 */
		public static OwenerInfo parseJsonToObject(JSONObject jsonObject) {
			if (jsonObject == null)
				return null;
			OwenerInfo owenerInfo = new OwenerInfo();
			owenerInfo.userId = jsonObject.optString("userId");
			owenerInfo.username = jsonObject.optString("username");
			owenerInfo.fansCount = jsonObject.optInt("fansCount");
			owenerInfo.goodCount = jsonObject.optInt("goodCount");
			owenerInfo.userType = jsonObject.optInt("userType");
			owenerInfo.avatar = jsonObject.optString("avatar");
			owenerInfo.servicePoint = jsonObject.optInt("servicePoint");
			owenerInfo.serviceDelta = jsonObject.optInt("serviceDelta");
			owenerInfo.isFollowed = jsonObject.optBoolean("isFollowed");
			owenerInfo.isFans = jsonObject.optBoolean("isFans");
			return owenerInfo;
		}
	}

	/**
	 * 上传图片--有这个属性对象，说明没有消除这个图片，url一般是本地图片地址,评论后消除这个图片了，是异步执行才做了操作
	 */
	public static class CommentImage {
		public String path; // 图片网络地址
		public String localPath; // 图片本地地址（如果是评论后，就不是本地地址）
		public String url; // 最后结果，保存了这次评论图片的所有图片地址，可用于搭配详情快速展示图片
		public int width, height;

		/**
		 * Equality and hash use localPath alone, so two images with the same local file match
		 * whatever their url or size. Images built by parseObjectFromJSON leave localPath null and
		 * so all equal one another.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (!(o instanceof CommentImage))
				return false;

			CommentImage that = (CommentImage) o;

			if (localPath != null ? !localPath.equals(that.localPath) : that.localPath != null)
				return false;

			return true;
		}

		@Override
		public int hashCode() {
			return localPath != null ? localPath.hashCode() : 0;
		}
	}

	/**
	 * Two SKUs are equal when their skuId strings match, in line with hashCode, so collections
	 * treat one SKU id as one item whatever its count or selection.
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && (o instanceof OrderSKU) && skuId.equals(((OrderSKU) o).skuId);
	}

	@Override
	public int hashCode() {
		return skuId != null ? skuId.hashCode() : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "OrderSKU{" + "name='" + name + '\'' + ", count=" + count + ", color='" + color + '\'' + ", price="
				+ price + ", size='" + size + '\'' + '}';
	}

	/**
	 * createFromParcel must read values in exactly the order and types that writeToParcel writes
	 * them, with booleans carried as ints 1/0. Fields not read here keep their initializers, for
	 * example userId as "" and uploadImages as an empty list.
	 */
	public static final Parcelable.Creator<OrderSKU> CREATOR = new Parcelable.Creator<OrderSKU>() {

		@Override
		public OrderSKU createFromParcel(Parcel source) {
			OrderSKU orderSKU = new OrderSKU();
			orderSKU.goodsId = source.readString();
			orderSKU.skuId = source.readString();
			orderSKU.id = source.readString();
			orderSKU.name = source.readString();
			orderSKU.count = source.readInt();
			orderSKU.stock = source.readInt();
			orderSKU.color = source.readString();
			orderSKU.size = source.readString();
			orderSKU.image = source.readString();
			orderSKU.price = source.readDouble();
			orderSKU.originalPrice = source.readDouble();
			orderSKU.isSoldOut = source.readInt() == 1;
			orderSKU.mHasSelected = source.readInt() == 1;
			orderSKU.comment = source.readString();
			orderSKU.vote = source.readInt();
			orderSKU.canBuy = source.readInt() == 1;
			orderSKU.sourceType = source.readInt();
			orderSKU.sourceSubType = source.readString();
			orderSKU.ydCustom = source.readString();
			return orderSKU;
		}

		@Override
		public OrderSKU[] newArray(int size) {
			return new OrderSKU[size];
		}
	};

	/**
	 * Any field added here needs a matching read at the same position in CREATOR, or every later
	 * value is read shifted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(goodsId);
		dest.writeString(skuId);
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(count);
		dest.writeInt(stock);
		dest.writeString(color);
		dest.writeString(size);
		dest.writeString(image);
		dest.writeDouble(price);
		dest.writeDouble(originalPrice);
		dest.writeInt(isSoldOut ? 1 : 0);
		dest.writeInt(mHasSelected ? 1 : 0);
		dest.writeString(comment);
		dest.writeInt(vote);
		dest.writeInt(canBuy ? 1 : 0);
		dest.writeInt(sourceType);
		dest.writeString(sourceSubType);
		dest.writeString(ydCustom);
	}

	/**
	 * Returns the converted form while the skuId field itself stays as received; getGoodsId
	 * applies the same conversion to goodsId.
	 */
	public String getSkuId() {
		// 必须对ID进行科学记数法转换
		return StringUtils.toPlainNumber(this.skuId);
	}

	public String getGoodsId() {
		return StringUtils.toPlainNumber(this.goodsId);
	}

}
