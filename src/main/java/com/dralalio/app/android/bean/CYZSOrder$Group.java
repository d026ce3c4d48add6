/*
 * Turns one JSON object for a seller group of an order into a group with seller details, prices,
 * shipping text, a package-discount note, coupon entries and the purchased SKUs. Nested objects go
 * to the parsers of the discount, package-discount, SKU and tip types. The keyed JSON objects
 * "discount" and "goodsList" become lists by walking their keys. A null input gives null, and the
 * order parser uses that to drop the group.
 */
package com.dralalio.app.android.bean;

import com.dralalio.app.android.ui.page.order.detail.OrderDetailTipModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSOrder$Group {


    public String avatar;                 //用户头像
    public String userName;               //用户名
    public String userId;                 //用户ID

    public String avatarLink;             //用户Link
    public String message;
    public int userType;
    public int brandAuth;                 //是否品牌授权

    public double totalPrice;             //小计金额
    public double originalPrice;          //原始价格
    public double shippingPrice;          //运费价格
    public double homeFreight;                //国内运费价格

    public double internationalFreight; //国际运费价格
    public List<OrderSKU> skuList;        //购买的商品

    public String shippingName;           //配送方式
    public String shippingPriceTip;       //运费报价改变
    public CYZSOrder$PackageDiscount packageDiscount;   //包邮优惠
    public boolean isOverseasShopping;    //是否为海淘购物
    public String overseasShoppingServiceDescription; //跨境购服务描述
    //海外退货提示
    public OrderDetailTipModel overseasShoppingRefundTip;
    public List<CYZSOrder$Discount> discountList;  //优惠券

    public static CYZSOrder$Group parseObjectFromJSON(JSONObject json) {
        CYZSOrder$Group group;
        if (null == json) {
            group = null;
        } else {
            group = new CYZSOrder$Group();
            group.avatar = json.optString("avatar");
            group.userName = json.optString("username");
            group.userId = json.optString("userId");
            group.avatarLink = json.optString("avatarLink");
            group.message = json.optString("message");
            group.userType = json.optInt("userType");
            group.brandAuth = json.optInt("brandAuth");
            // The explicit default of 0 keeps a missing total at 0 instead of the NaN that
            // org.json's one-argument optDouble returns.
            group.totalPrice = json.optDouble("totalPrice", 0);
            group.originalPrice = json.optDouble("originalPrice", 0);
            group.shippingPrice = json.optDouble("shippingPrice", 0);
            group.shippingName = json.optString("shippingName");
            group.shippingPriceTip = json.optString("shippingPriceTip");
            group.packageDiscount = (CYZSOrder$PackageDiscount.parseObjectFromJSON(json.optJSONObject("packageDiscount")));
            // The list is created even when "discount" is absent, so callers get an empty list,
            // never null.
            group.discountList = new ArrayList<CYZSOrder$Discount>();
            JSONObject objects = json.optJSONObject("discount");
            if (null != objects) {
                // Each value under the keys is parsed as a coupon. A value that is not a JSON
                // object makes optJSONObject return null, the parser then returns null, and the
                // entry is skipped.
                for (String key : CollectionUtils.toList(objects.keys())) {
                    CYZSOrder$Discount discount = CYZSOrder$Discount.parseObjectFromJSON(objects.optJSONObject(key));
                    if (null != discount) {
                        group.discountList.add(discount);
                    }
                }
            }


            // Like the coupon list, the SKU list is never null after parsing; a missing or empty
            // "goodsList" leaves it empty.
            group.skuList = new ArrayList<OrderSKU>();
            JSONObject goodsObjects = json.optJSONObject("goodsList");
            if (null != goodsObjects) {
                for (String key : CollectionUtils.toList(goodsObjects.keys())) {
                    OrderSKU sku = OrderSKU.parseObjectFromJSON(goodsObjects.optJSONObject(key));
                    if (null != sku) {
                        group.skuList.add(sku);
                    }
                }
            }
            // These calls use optDouble without a default, so an absent freight key gives NaN,
            // unlike the totals above, which default to 0.
            group.homeFreight = json.optDouble("homeFreight");
            group.internationalFreight = json.optDouble("internationalFreight");
            group.overseasShoppingServiceDescription = json.optString("overseasShoppingServiceDescription");
            // The flag arrives as a number. Only 1 sets it, so 0, a missing key or a JSON true all
            // give false.
            group.isOverseasShopping = json.optInt("isOverseasShopping") == 1 ? true : false;
            group.overseasShoppingRefundTip = OrderDetailTipModel.parseFromJson(json.optJSONObject("overseasShoppingRefundTip"));
        }


        return group;
    }

}
