/*
 * Builds form parameters for the server's order calls and passes each set, with the caller's
 * JsonResponseHandler, to postDefault under a method name such as "order.preview". The
 * payment-result query goes to postShopping instead. One lazily created instance is shared through
 * getInstance. Preview, set and pay send a goods list only when no orderId is given, so a new
 * order is described by its SKUs and an existing one by its id. Paying, evaluating and receiving
 * goods set AppContext.isNeedUpdateUserData before sending. Review calls send each image either as
 * an uploaded path with its size or as a stream of the local file.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSOrder$OrderMessage;
import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateGoodsModel;
import com.dralalio.app.android.utils.LogUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 订单相关接口处理
 */
public class OrderController extends BaseController {

	/**
	 * Holds the one shared instance, built on the first getInstance call and kept in this static
	 * field from then on.
	 */
	private static OrderController sInstance = null;

	private OrderController(Context context) {
		super(context);
	}

	/**
	 * Only the first call's context is used; later calls return the cached instance and ignore
	 * their argument.
	 */
	public static OrderController getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new OrderController(context);
		}

		return sInstance;
	}

	/*
	 * 预览订单
	 */
	public void previewOrder(String orderId, ArrayList<OrderSKU> mOrderSKUs, ShippingInfo shippingInfo, HashMap<String, String> selfCoupons, String platformCouponId, JsonResponseHandler callback) {
		// A non-null shippingInfo with an id is sent as addressId only. Without an id, its full
		// address fields go instead, and a null shippingInfo sends no address at all.
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		if (null != shippingInfo) {
			if (!TextUtils.isEmpty(shippingInfo.id)) {
				params.put("addressId", shippingInfo.id);
			} else {
				params.put("address[address]", shippingInfo.address);
				params.put("address[phone]", shippingInfo.phone);
				params.put("address[name]", shippingInfo.name);
				// The three region ids are turned into strings with String.valueOf, so a
				// provinceId of 11 is sent as "11".
				params.put("address[provinceId]", String.valueOf(shippingInfo.provinceId));
				params.put("address[cityId]", String.valueOf(shippingInfo.cityId));
				params.put("address[countyId]", String.valueOf(shippingInfo.countyId));
				params.put("address[zipCode]", shippingInfo.zipCode);
			}
		}

		// Goods are listed only for a new order, meaning an empty orderId and a non-empty list.
		// Two SKUs give keys goods[0][goodsId] through goods[1][sourceType], indexed by list
		// position.
		if (TextUtils.isEmpty(orderId) && mOrderSKUs != null && !mOrderSKUs.isEmpty()) {

			for (int i = 0; i < mOrderSKUs.size(); i++) {
				params.put("goods[" + i + "][goodsId]", mOrderSKUs.get(i).getGoodsId());
				params.put("goods[" + i + "][skuId]", mOrderSKUs.get(i).getSkuId());
				params.put("goods[" + i + "][count]", mOrderSKUs.get(i).count);
				params.put("goods[" + i + "][sourceType]", mOrderSKUs.get(i).sourceType);
				// An empty sourceSubType or ydCustom is left out for that item only, so one item
				// may carry these keys while the next does not.
				if (!TextUtils.isEmpty(mOrderSKUs.get(i).sourceSubType)) {
					params.put("goods[" + i + "][sourceSubType]", mOrderSKUs.get(i).sourceSubType);
				}
				if (!TextUtils.isEmpty(mOrderSKUs.get(i).ydCustom)) {
					params.put("goods[" + i + "][ydCustom]", mOrderSKUs.get(i).ydCustom);
				}
			}
		}

		// Each coupon entry becomes shopCoupons[key]=value. Map keys are distinct, so HashMap
		// iteration order does not change the result.
		if (selfCoupons != null) {
			Set<String> keys = selfCoupons.keySet();
			for (String _key : keys) {
				String value = selfCoupons.get(_key);
				params.put("shopCoupons[" + _key + "]", value);
			}
		}
		// platformCouponId is sent only when it is non-empty.
		if(!TextUtils.isEmpty(platformCouponId)){
			params.put("platformCouponId", platformCouponId);
		}

		postDefault("order.preview", params, callback);
	}

	/*
	 * 提交订单
	 */
	public void setOrder(String orderId, ArrayList<OrderSKU> mOrderSKUs, List<CYZSOrder$OrderMessage> orderMessageModels, ShippingInfo shippingInfo, HashMap<String, String> selfCoupons, String platformCouponId, int paymentType, String idCard, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);

		// Unlike previewOrder, a non-null shippingInfo is always sent as full address fields and
		// never as an addressId.
		if (shippingInfo != null) {
			params.put("address[address]", shippingInfo.address);
			params.put("address[phone]", shippingInfo.phone);
			params.put("address[name]", shippingInfo.name);
			params.put("address[provinceId]", String.valueOf(shippingInfo.provinceId));
			params.put("address[cityId]", String.valueOf(shippingInfo.cityId));
			params.put("address[countyId]", String.valueOf(shippingInfo.countyId));
			params.put("address[zipCode]", shippingInfo.zipCode);
		}

		// Same new-order goods rule as previewOrder, but goodsId and skuId are read as fields here
		// rather than through the getters.
		if (TextUtils.isEmpty(orderId) && mOrderSKUs != null && !mOrderSKUs.isEmpty()) {

			for (int i = 0; i < mOrderSKUs.size(); i++) {
				params.put("goods[" + i + "][goodsId]", mOrderSKUs.get(i).goodsId);
				params.put("goods[" + i + "][skuId]", mOrderSKUs.get(i).skuId);
				params.put("goods[" + i + "][count]", mOrderSKUs.get(i).count);
				params.put("goods[" + i + "][sourceType]", mOrderSKUs.get(i).sourceType);
				if (!TextUtils.isEmpty(mOrderSKUs.get(i).sourceSubType)) {
					params.put("goods[" + i + "][sourceSubType]", mOrderSKUs.get(i).sourceSubType);
				}
				if (!TextUtils.isEmpty(mOrderSKUs.get(i).ydCustom)) {
					params.put("goods[" + i + "][ydCustom]", mOrderSKUs.get(i).ydCustom);
				}
			}

		}

		// orderMessageModels is dereferenced without a null check, so callers must pass a list,
		// which may be empty.
		if (!orderMessageModels.isEmpty()) {
			for (int i = 0; i < orderMessageModels.size(); i++) {
				// Each message becomes a businessUserId and message pair under messages[i], in
				// list order.
				params.put("messages[" + i + "][businessUserId]", orderMessageModels.get(i).businessUserId);
				params.put("messages[" + i + "][message]", orderMessageModels.get(i).mMessage);
			}
		}
		// Coupons are skipped for a null or empty map; an empty map would add nothing anyway.
		if ((selfCoupons != null) && (!selfCoupons.isEmpty())) {
			Set<String> keys = selfCoupons.keySet();
			for (String _key : keys) {
				String value = selfCoupons.get(_key);
				params.put("shopCoupons[" + _key + "]", value);
			}
		}
		if(!TextUtils.isEmpty(platformCouponId)){
			params.put("platformCouponId", platformCouponId);
		}

		// paymentType and IDCard are always sent. paymentType goes as an int here, while payOrder
		// converts it to a string first.
		params.put("paymentType", paymentType);
		params.put("IDCard", idCard);

		postDefault("order.set", params, callback);

	}

	/*
	 * 选择支付方式
	 */
	public void selectPaymentType(String orderId, int paymentType, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		params.put("paymentType", paymentType);
		postDefault("order.selectPaymentType", params, callback);
	}

	/*
	 * 立即支付
	 */
	public void payOrder(String orderId, List<OrderSKU> mOrderSKUs, List<CYZSOrder$OrderMessage> orderMessageModels, int paymentType, ShippingInfo shippingInfo, HashMap<String, String> selfCoupons, String platformCouponId, String agentContent, String agentCopyWriterId, JsonResponseHandler callback) {
		// The flag is raised before the request is made, whatever its result.
		AppContext.isNeedUpdateUserData = true;
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		// Same new-order goods rule as setOrder, with the conditions tested in a different order.
		if (mOrderSKUs != null && !mOrderSKUs.isEmpty() && TextUtils.isEmpty(orderId)) {

			for (int i = 0; i < mOrderSKUs.size(); i++) {
				params.put("goods[" + i + "][goodsId]", mOrderSKUs.get(i).goodsId);
				params.put("goods[" + i + "][skuId]", mOrderSKUs.get(i).skuId);
				params.put("goods[" + i + "][count]", mOrderSKUs.get(i).count);
				params.put("goods[" + i + "][sourceType]", mOrderSKUs.get(i).sourceType);
				if (!TextUtils.isEmpty(mOrderSKUs.get(i).sourceSubType)) {
					params.put("goods[" + i + "][sourceSubType]", mOrderSKUs.get(i).sourceSubType);
				}
				if (!TextUtils.isEmpty(mOrderSKUs.get(i).ydCustom)) {
					params.put("goods[" + i + "][ydCustom]", mOrderSKUs.get(i).ydCustom);
				}
			}

		}

		// As in setOrder, orderMessageModels must not be null.
		if (!orderMessageModels.isEmpty()) {
			for (int i = 0; i < orderMessageModels.size(); i++) {
				params.put("messages[" + i + "][businessUserId]", orderMessageModels.get(i).businessUserId);
				params.put("messages[" + i + "][message]", orderMessageModels.get(i).mMessage);
			}
		}

		params.put("paymentType", String.valueOf(paymentType));

		// shippingInfo is read without a null check, so payOrder needs an address. Its full fields
		// are sent, never an addressId.
		params.put("address[address]", shippingInfo.address);
		params.put("address[phone]", shippingInfo.phone);
		params.put("address[name]", shippingInfo.name);
		params.put("address[provinceId]", String.valueOf(shippingInfo.provinceId));
		params.put("address[cityId]", String.valueOf(shippingInfo.cityId));
		params.put("address[countyId]", String.valueOf(shippingInfo.countyId));
		params.put("address[zipCode]", shippingInfo.zipCode);
		if ((selfCoupons != null) && (!selfCoupons.isEmpty())) {
			Set<String> keys = selfCoupons.keySet();
			for (String _key : keys) {
				String value = selfCoupons.get(_key);
				params.put("shopCoupons[" + _key + "]", value);
			}
		}
		if (!TextUtils.isEmpty(platformCouponId)) {
			params.put("platformCouponId", platformCouponId);
		}
		// The agent text and copywriter id are optional and are sent only when non-empty.
		if (!TextUtils.isEmpty(agentContent)) {
			params.put("agentContent", agentContent);
		}
		if (!TextUtils.isEmpty(agentCopyWriterId)) {
			params.put("agentCopyWriterId", agentCopyWriterId);
		}

		postDefault("order.pay", params, callback);

	}

	/*
	 * 立即为他人代付
	 */
	public void payOrderAgent(String orderId, int paymentType, String agentContent, String agentCopyWriterId, JsonResponseHandler callback) {
		// Uses the same "order.pay" method as payOrder. It sends only the existing order's id, the
		// payment type and the optional agent fields, with no goods, address, messages or coupons.
		AppContext.isNeedUpdateUserData = true;
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		params.put("paymentType", String.valueOf(paymentType));
		if (!TextUtils.isEmpty(agentContent)) {
			params.put("agentContent", agentContent);
		}
		if (!TextUtils.isEmpty(agentCopyWriterId)) {
			params.put("agentCopyWriterId", agentCopyWriterId);
		}
		postDefault("order.pay", params, callback);
	}

	/*
	 * 获取订单信息
	 */
	public void getOrderInfo(String orderId, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		postDefault("order.getInfo", params, callback);
	}

	/**
	 * 延迟收货
	 * 
	 * @param orderId
	 * @param callback
	 */
	public void delayReceive(String orderId, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		postDefault("order.delayReceive", params, callback);
	}

	/**
	 * 评价商品
	 * 
	 * @param evaluateGoodsList
	 * @param servicePoint
	 * @param callback
	 */
	public void evaluateOrderGoods(String orderId, ArrayList<GoodsEvaluateGoodsModel> evaluateGoodsList, int servicePoint, JsonResponseHandler callback) {
		// Raised before sending, as in payOrder.
		AppContext.isNeedUpdateUserData = true;
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		// evaluateGoodsList must not be null. An empty list still posts orderId and, when it is in
		// range, servicePoint.
		if (!evaluateGoodsList.isEmpty()) {
			for (int i = 0; i < evaluateGoodsList.size(); i++) {
				GoodsEvaluateGoodsModel tempModel = evaluateGoodsList.get(i);
				// Each evaluated item sends its goodsId, id and comment text under goodsList[i].
				params.put("goodsList[" + i + "][goodsId]", tempModel.getGoodsId());
				params.put("goodsList[" + i + "][id]", tempModel.id);
				params.put("goodsList[" + i + "][comment]", tempModel.commentContent);
				//未评分时默认携带vote=1
				params.put("goodsList[" + i + "][vote]", String.valueOf(tempModel.vote == 0 ? 1 : tempModel.vote));
				// 将图片提交给后台
				ArrayList<CYZSUploadImage> uploadImages = tempModel.uploadImages;
				// Images keep their list index j whichever way they are sent, so each group can
				// have gaps. For example, [uploaded, local, uploaded] gives images[0] and
				// images[2], plus a file under image_<id>[1].
				if (uploadImages != null && uploadImages.size() != 0) {
					for (int j = 0; j < uploadImages.size(); j++) {
						//判断图片是否已经上传
						if (!TextUtils.isEmpty(tempModel.uploadImages.get(j).remoteImage)) {
							// An image that already has a remoteImage path is sent by reference,
							// with its width and height as strings.
							params.put("goodsList[" + i + "][images][" + j + "][path]", tempModel.uploadImages.get(j).remoteImage);
							params.put("goodsList[" + i + "][images][" + j + "][width]", String.valueOf(tempModel.uploadImages.get(j).width));
							params.put("goodsList[" + i + "][images][" + j + "][height]", String.valueOf(tempModel.uploadImages.get(j).height));
						} else {
							// A local image is streamed from srcImage under image_<id>[j], so id 5
							// and j 1 give "image_5[1]". A missing file is logged and skipped, and
							// the request still goes out without it.
							try {
								params.put("image_" + tempModel.id + "[" + j + "]", new FileInputStream(tempModel.uploadImages.get(j).srcImage));
							} catch (FileNotFoundException e) {
								LogUtil.warn("image sync error!" + e.getMessage());
							}
						}
					}
				}
			}
		}

		// servicePoint is sent only when it is at most 50. For example, 50 is sent, 51 is dropped,
		// and negative values pass through.
		if (servicePoint <= 50) {
			params.put("servicePoint", String.valueOf(servicePoint));
		}

		// Logs the whole parameter set, comment text included, before posting.
		LogUtil.info("--------evaluateOrderGoods---------" + params.toString());
		postDefault("order.comment", params, callback);
	}

	/**
	 * 追加评论
	 * 
	 * @param orderId
	 * @param commentLists
	 * @param callback
	 */
	public void appendComment(String orderId, ArrayList<GoodsEvaluateGoodsModel> commentLists, JsonResponseHandler callback) {
		// No top-level orderId is sent; the same orderId is repeated inside each commentList entry
		// instead.
		RequestParams params = new RequestParams();
		// commentLists must not be null; an empty list posts no parameters at all.
		if (!commentLists.isEmpty()) {
			for (int i = 0; i < commentLists.size(); i++) {
				GoodsEvaluateGoodsModel tempModel = commentLists.get(i);
				params.put("commentList[" + i + "][orderId]", orderId);
				params.put("commentList[" + i + "][goodsId]", tempModel.getGoodsId());
				params.put("commentList[" + i + "][commentId]", tempModel.getCommentId());
				params.put("commentList[" + i + "][appendComment]", tempModel.commentContent);
				// 将图片提交给后台
				ArrayList<CYZSUploadImage> uploadImages = tempModel.uploadImages;
				if (uploadImages != null && uploadImages.size() != 0) {
					for (int j = 0; j < uploadImages.size(); j++) {
						//检测图片是否已经上传
						if (!TextUtils.isEmpty(uploadImages.get(j).remoteImage)) {
							// Uploaded images go by path and size under appendImages[j], indexed
							// by list position as in evaluateOrderGoods.
							params.put("commentList[" + i + "][appendImages][" + j + "][path]", uploadImages.get(j).remoteImage);
							params.put("commentList[" + i + "][appendImages][" + j + "][width]", String.valueOf(uploadImages.get(j).width));
							params.put("commentList[" + i + "][appendImages][" + j + "][height]", String.valueOf(uploadImages.get(j).height));
						} else {
							try {
								// Local files are keyed by comment id, not goods id, so commentId
								// 9 and j 0 give "appendImage_9[0]". A missing file is logged and
								// skipped.
								params.put("appendImage_" + tempModel.getCommentId() + "[" + j + "]", new FileInputStream(uploadImages.get(j).srcImage));
							} catch (FileNotFoundException e) {
								LogUtil.warn("image sync error!" + e.getMessage());
							}
						}
					}
				}
			}
		}
		postDefault("order.appendComment", params, callback);
	}

	/*
	 * 获取订单列表
	 */
	public void getOrderList(int page, int pageSizse, JsonResponseHandler callback, int... status) {
		RequestParams params = new RequestParams();
		// The status arguments are summed into one value. Status 1, 2 and 4 give "7", no arguments
		// give "0", and a repeated 2, 2 gives "4".
		int s = 0;
		for (int i : status) {
			s += i;
		}
		params.put("status", String.valueOf(s));
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSizse));
		postDefault("order.getList", params, callback);
	}

	/*
	 * 用户确认收货
	 */
	public void receiveGoods(String orderId, JsonResponseHandler callback) {
		// As with paying, the flag is raised before the receipt is confirmed.
		AppContext.isNeedUpdateUserData = true;
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		postDefault("order.receiveGoods", params, callback);
	}

	/*
	 * 提醒发货
	 */
	public void remindShipping(String orderId, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		postDefault("order.remindShipping", params, callback);

	}

	/**
	 * 获取代付文案
	 */
	public void getPayForAgentCopyWriter(JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		// The request carries an empty parameter set rather than null.
		postDefault("order.getPayForAgentCopyWriter", params, callback);

	}

	/**
	 * 查支付结果
	 * 
	 * @param orderId
	 * @param callback
	 */
	public void getPayResult(String orderId, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		// Unlike the other order calls, this one goes through postShopping.
		postShopping("order.getPayResult", params, callback);
	}

	/**
	 * 取消订单
	 * 
	 * @param orderId
	 * @param callback
	 */
	public void cancel(String orderId, int addToCart, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		// addToCart is passed as an int, unconverted.
		params.put("addToCart", addToCart);
		postDefault("order.cancel", params, callback);

	}

	/**
	 * 支付结果页购买相关
	 * 
	 * @param orderId
	 * @param paidResult
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getRecommendGoodsList(String orderId, int paidResult, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		// paidResult, page and pageSize are passed as ints, unconverted.
		params.put("paidResult", paidResult);
		params.put("page", page);
		params.put("pageSize", pageSize);
		postDefault("order.getRecommendGoodsList", params, callback);
	}

}
