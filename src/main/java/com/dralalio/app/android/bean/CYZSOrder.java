/*
 * Represents an order, both as parsed from the server's JSON and as passed between Android
 * components through a Parcel. parseObjectFromJSON reads the plain fields directly and hands
 * nested objects to the group, discount, payment, shipping and group-info parsers;
 * parseListFromJSON does that for every value of a keyed object. The parcel carries only part of
 * the fields, and its reader and writer must keep the same order. canBuy scans the parsed groups,
 * and getStatus maps a single status constant to display text.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSOrder implements Parcelable {

    public List<CYZSOrder$Group> groups;                       //店家分组
    public String orderId;                                     //订单ID
    public int status;                                         //订单状态
    public String statusDes;                                   //状态描述
    public ShippingInfo shippingInfo;                          //物流信息
    public double price;                                       //订单金额
    public CYZSOrder$ShippingStatus shippingStatus;            //物流状态
    public GroupInfo groupInfo;
    public boolean isComment;                                  //是否评论过
    public boolean isAppendComment;
    public boolean canComment;
    public String link;
    public int isAgent;                                        //是否已经授权 0否，1是
    public List<CYZSOrder$PlatformDiscount> platformDiscounts; //平台优惠
    public List<CYZSOrder$PaymentType> paymentTypes;
    public boolean isGroupBuy;                                 //是否是组合购商品
    public String discountTip;                                 //用户可用优惠券优惠信息
    public boolean canDelayReceive;                            //是否展示延迟收货信息
    public int willReceiveTime;                                //自动确认收货倒计时
    public int delayReceiveTime;                               //延迟收货倒计时
    public String allDiscountTip;                              //使用优惠券条件描述
    public String timeLimitDiscountTip;                        //限时降价信息
    public String IDCard;                                      //用户身份证号码
    public long overseasShippingTime;                          //海外出货时间
    public boolean isNeedIDCard;
    public String userDiscountTip;
    public List<String> discountInfo;                          //优惠信息
    public int isWeixinPayAgent;                               //商户微信支付是否授权
    public int isNew;
    /**
     * The status constants are distinct bits from 0x1 to 0x80. getStatus matches only single exact
     * values, so a combination such as NEED_PAY | NEED_SEND (0x3) maps to an empty string.
     */
    public static final int NEED_PAY = 0x1;                    //待付款
    public static final int NEED_SEND = 0x2;                   //待发货
    public static final int NEED_RECEIVE = 0x4;                //待收货
    public static final int HAS_RECEIVED = 0x8;                //已收货
    public static final int HAS_COMPLETE = 0x10;               //已完成
    public static final int HAS_CANCEL = 0x20;                 //已取消
    public static final int HAS_REFUNDMENT = 0x40;             //已退款
    public static final int HAS_EVALUATED = 0x80;              //已评价

    public CYZSOrder() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The parcel does not hold
     * groups, shippingStatus, groupInfo, isNeedIDCard, discountInfo, isGroupBuy or isNew, so an
     * order rebuilt from a parcel has them null, false or 0.
     */
    protected CYZSOrder(Parcel in) {
        orderId = in.readString();
        status = in.readInt();
        isComment = in.readByte() != 0;
        statusDes = in.readString();
        // The class loader of ShippingInfo lets the parcel rebuild that nested object.
        shippingInfo = in.readParcelable(ShippingInfo.class.getClassLoader());
        price = in.readDouble();
        // The list is rebuilt with the coupon creator; a null list written by writeTypedList comes
        // back here as null.
        platformDiscounts = in.createTypedArrayList(CYZSOrder$PlatformDiscount.CREATOR);
        isAppendComment = in.readByte() != 0;
        canComment = in.readByte() != 0;
        link = in.readString();
        isAgent = in.readInt();
        paymentTypes = in.createTypedArrayList(CYZSOrder$PaymentType.CREATOR);
        discountTip = in.readString();
        canDelayReceive = in.readByte() != 0;
        willReceiveTime = in.readInt();
        delayReceiveTime =in.readInt();
        allDiscountTip = in.readString();
        timeLimitDiscountTip = in.readString();
        IDCard = in.readString();
        userDiscountTip = in.readString();
        overseasShippingTime = in.readLong();
        isWeixinPayAgent = in.readInt();
    }

    public static final Creator<CYZSOrder> CREATOR = new CYZSOrderCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeInt(status);
        dest.writeByte((byte) (isComment ? 1 : 0));
        dest.writeString(statusDes);
        // A new field must be written here and read at the same position in the Parcel
        // constructor; any mismatch shifts every later value.
        dest.writeParcelable(shippingInfo, flags);
        dest.writeDouble(price);
        dest.writeTypedList(platformDiscounts);
        dest.writeByte((byte) (isAppendComment ? 1 : 0));
        dest.writeByte((byte) (canComment ? 1 : 0));
        dest.writeString(link);
        dest.writeInt(isAgent);
        dest.writeTypedList(paymentTypes);
        dest.writeString(discountTip);
        dest.writeByte((byte) (canDelayReceive ? 1 : 0));
        dest.writeInt(willReceiveTime);
        dest.writeInt(delayReceiveTime);
        dest.writeString(allDiscountTip);
        dest.writeString(timeLimitDiscountTip);
        dest.writeString(IDCard);
        dest.writeString(userDiscountTip);
        dest.writeLong(overseasShippingTime);
        dest.writeInt(isWeixinPayAgent);
    }

    /**
     * Unlike the nested parsers, this method never returns null: a null object gives an empty
     * list. Each value under the object's keys is parsed as one order, and values that are not
     * objects are dropped.
     */
    public static List<CYZSOrder> parseListFromJSON(JSONObject json) {
        List<CYZSOrder> orderList;
        if (null == json) {
            orderList = new ArrayList<>();
        } else {
            orderList = new ArrayList<>();
            for (String key : CollectionUtils.toList(json.keys())) {
                CYZSOrder order = parseObjectFromJSON(json.optJSONObject(key));
                if (null != order) {
                    orderList.add(order);
                }

            }
        }
        return orderList;
    }

    /**
     * Builds an order from one JSON object, or returns null for null input. Fields read straight
     * from a key take the org.json defaults when the key is missing. The collection fields differ:
     * groups is always a list, while paymentTypes and discountInfo stay null unless their key is
     * present.
     */
    public static CYZSOrder parseObjectFromJSON(JSONObject json) {
        CYZSOrder cyzsorder;
        if (null == json) {
            cyzsorder = null;
        } else {
            cyzsorder = new CYZSOrder();
            cyzsorder.orderId = json.optString("orderId");
            cyzsorder.status = json.optInt("status");
            cyzsorder.isComment = json.optBoolean("isComment");
            cyzsorder.isAppendComment = json.optBoolean("isAppendComment");
            cyzsorder.canComment = json.optBoolean("canComment");
            cyzsorder.link = json.optString("link");
            cyzsorder.statusDes = json.optString("statusDescription");
            // platformDiscounts stays null when "platformDiscountList" is missing or not an
            // object, because that parser returns null for null input.
            cyzsorder.platformDiscounts = CYZSOrder$PlatformDiscount.parseListFromJSON(json.optJSONObject("platformDiscountList"));
            // The default of 0 keeps a missing price from becoming NaN.
            cyzsorder.price = json.optDouble("price", 0);
            cyzsorder.shippingInfo = ShippingInfo.parseObjectFromJSON(json.optJSONObject("shippingInfo"));
            cyzsorder.shippingStatus = CYZSOrder$ShippingStatus.parseObjectFromJSON(json.optJSONObject("shippingStatus"));
            cyzsorder.groups = new ArrayList<CYZSOrder$Group>();
            cyzsorder.isAgent = json.optInt("isAgent");
            cyzsorder.discountTip = json.optString("discountTip");
            cyzsorder.canDelayReceive = json.optBoolean("canDelayReceive");
            cyzsorder.willReceiveTime = json.optInt("willReceiveTime");
            cyzsorder.delayReceiveTime = json.optInt("delayReceiveTime");
            cyzsorder.allDiscountTip = json.optString("allDiscountTip");
            cyzsorder.timeLimitDiscountTip = json.optString("timeLimitDiscountTip");
            cyzsorder.overseasShippingTime = json.optLong("overseasShippingTime");


            // "groups" is a keyed object, not an array. Each value is parsed as a group, and
            // values that are not objects are skipped.
            JSONObject groupsObject = json.optJSONObject("groups");
            if (null != groupsObject) {
                for (String key : CollectionUtils.toList(groupsObject.keys())) {
                    CYZSOrder$Group group = CYZSOrder$Group.parseObjectFromJSON(groupsObject.optJSONObject(key));
                    if (null != group) {
                        cyzsorder.groups.add(group);
                    }
                }
            }

            // Because of this key check, an absent key leaves paymentTypes null, while a present
            // key always produces a list, even an empty one.
            if (json.has("paymentTypes")) {
                JSONObject paymentTypesObj = json.optJSONObject("paymentTypes");
                // When the value is not an object the key list is empty, so the loop below never
                // touches the null paymentTypesObj.
                List<String> mList = null == paymentTypesObj ? new ArrayList<String>() : CollectionUtils.toList(paymentTypesObj.keys());
                cyzsorder.paymentTypes = new ArrayList<CYZSOrder$PaymentType>();
                for (String key : mList) {
                    CYZSOrder$PaymentType type = CYZSOrder$PaymentType.parseObjectFromJson(paymentTypesObj.optJSONObject(key));
                    if (null != type) {
                        cyzsorder.paymentTypes.add(type);
                    }
                }
            }

            // Only the number 1 sets isNeedIDCard; any other value or a missing key gives false.
            cyzsorder.isNeedIDCard = json.optInt("isNeedIDCard") == 1 ? true : false;
            cyzsorder.IDCard = json.optString("IDCard");
            cyzsorder.userDiscountTip = json.optString("userDiscountTip");

            // Follows the same pattern as the payment types. Each value under the keys is kept as
            // text through optString, so values that are not strings are converted to their string
            // form.
            if (json.has("discountInfo")) {
                JSONObject discountInfoObj = json.optJSONObject("discountInfo");
                List<String> mList = null == discountInfoObj ? new ArrayList<String>() : CollectionUtils.toList(discountInfoObj.keys());
                cyzsorder.discountInfo = new ArrayList<String>();
                for (String key : mList) {
                    cyzsorder.discountInfo.add(discountInfoObj.optString(key));
                }
            }

            cyzsorder.isWeixinPayAgent = json.optInt("isWeixinPayAgent");

            cyzsorder.groupInfo = GroupInfo.parseObjectFromJSON(json.optJSONObject("groupInfo"));

            cyzsorder.isGroupBuy = json.optBoolean("isGroupBuy");

            cyzsorder.isNew = json.optInt("isNew");
        }


        return cyzsorder;
    }

    /**
     * Returns false as soon as any SKU in any group has canBuy set to false. Otherwise returns
     * true, including when there are no groups or no SKUs.
     */
    public boolean canBuy() {
        for (int i = 0; i < groups.size(); i++) {
            for (int n = 0; n < groups.get(i).skuList.size(); n++) {
                if (!groups.get(i).skuList.get(n).canBuy) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Maps one status constant to its display text. A value that matches no case, such as 0 or
     * combined bits, returns the empty string.
     */
    public static String getStatus(int status) {
        String statusDes = "";

        switch (status) {
            case CYZSOrder.NEED_PAY:
                statusDes = "未付款";
                break;
            case CYZSOrder.NEED_SEND:
                statusDes = "未发货";
                break;
            case CYZSOrder.NEED_RECEIVE:
                statusDes = "已发货";
                break;
            case CYZSOrder.HAS_RECEIVED:
                statusDes = "已收货";
                break;
            case CYZSOrder.HAS_COMPLETE:
                statusDes = "已完成";
                break;
            case CYZSOrder.HAS_CANCEL:
                statusDes = "已取消";
                break;
            case CYZSOrder.HAS_REFUNDMENT:
                statusDes = "已退款";
                break;
            case CYZSOrder.HAS_EVALUATED:
                statusDes = "已评价";
                break;
        }

        return statusDes;
    }


}
