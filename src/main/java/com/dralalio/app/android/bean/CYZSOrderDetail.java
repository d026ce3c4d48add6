/*
 * Turns one order-detail JSON object into a flat bean in a single pass. parseObjectFromJSON reads
 * scalar fields directly and hands nested objects to the parsers of other bean types, while the
 * private helpers parseGroup and parseChangeLog fill the groups and change-log lists. Several
 * collections arrive as JSON objects whose values are walked by key rather than as arrays. A null
 * input yields null; otherwise a bean is returned, with org.json defaults for absent keys.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CYZSOrderDetail {
    public String IDCard;
    public String chatLink;
    public int isNew;
    public boolean isGroupBuy;
    public String shippingId;
    public double delayReceiveTime;
    public GroupInfo groupInfo;
    public CYZSOrderDetail$ShippingProvider shippingProvider;
    public String orderId;
    public boolean isJDShipping;
    public int status;
    public String statusDescription;
    public long overseasShippingTime;
    public List<String> discountInfo;
    public int isAgent;
    public String supportPhone;
    public boolean isAppendComment;
    public int willReceiveTime;
    public ArrayList<CYZSOrder$Group> groups;
    public boolean preSellOrder;
    public List<String> orderChangeLog;
    public List<CYZSOrder$PlatformDiscount> platformDiscounts;
    public double price;
    public int paymentType;
    public String supportTime;
    public boolean canComment;
    public String requestLink;
    public boolean canDelayReceive;
    public List<CYZSOrder$ShippingStatus> ShippingStatusList;
    public ShippingInfo shippingInfo;
    public boolean canRemindShipping;

    public static CYZSOrderDetail parseObjectFromJSON(JSONObject objectJson) {
        CYZSOrderDetail order = null;
        if (objectJson != null) {
            order = new CYZSOrderDetail();

            order.orderId = objectJson.optString("orderId");
            order.status = objectJson.optInt("status");
            order.statusDescription = objectJson.optString("statusDescription");
            order.shippingId = objectJson.optString("shippingId");
            order.ShippingStatusList = CYZSOrder$ShippingStatus.parseListFromJSON(objectJson.optJSONObject("shippingStatus"));
            order.chatLink = objectJson.optString("chatLink");
            order.requestLink = objectJson.optString("requestLink");
            order.shippingInfo = ShippingInfo.parseObjectFromJSON(objectJson.optJSONObject("shippingInfo"));
            // An absent or non-numeric price becomes 0 through the explicit default.
            order.price = objectJson.optDouble("price", 0);
            order.platformDiscounts = CYZSOrder$PlatformDiscount.parseListFromJSON(objectJson.optJSONObject("platformDiscountList"));
            order.paymentType = objectJson.optInt("paymentType");
            order.canRemindShipping = objectJson.optBoolean("canRemindShipping");

            order.supportPhone = objectJson.optString("supportPhone");
            order.supportTime = objectJson.optString("supportTime");

            order.isAppendComment = objectJson.optBoolean("isAppendComment");
            order.preSellOrder = objectJson.optBoolean("preSellOrder");
            order.canComment = objectJson.optBoolean("canComment");
            order.isAgent = objectJson.optInt("isAgent");

            order.canDelayReceive = objectJson.optBoolean("canDelayReceive");
            order.willReceiveTime = objectJson.optInt("willReceiveTime");
            // Without a default, optDouble yields NaN when the key is absent or not numeric,
            // unlike price above.
            order.delayReceiveTime = objectJson.optDouble("delayReceiveTime");

            // The server sends this flag as a number. Only 1 maps to true, so 0 or a missing key
            // give false.
            order.isJDShipping = objectJson.optInt("isJDShipping") == 1;

            // 解析订单分组
            parseGroup(objectJson, order);

            //解析订单变更日志
            parseChangeLog(objectJson, order);

            order.shippingProvider = CYZSOrderDetail$ShippingProvider.parseObjectFromJSON(objectJson.optJSONObject("shippingProvider"));

            order.IDCard = objectJson.optString("IDCard");

            order.overseasShippingTime = objectJson.optLong("overseasShippingTime");

            // discountInfo stays null when the key is absent. When the key is present but not an
            // object, the empty key iterator leaves it as an empty list.
            if (objectJson.has("discountInfo")) {
                JSONObject discountInfoJson = objectJson.optJSONObject("discountInfo");
                List<String> discountInfoKeys = CollectionUtils.toList(discountInfoJson != null ? discountInfoJson.keys() : new JSONObject().keys());
                order.discountInfo = new ArrayList<>();
                for (String discountInfoKey : discountInfoKeys) {
                    // Only the values are kept, in the order the key iterator yields them; the
                    // keys themselves are dropped.
                    order.discountInfo.add(discountInfoJson.optString(discountInfoKey));
                }
            }

            order.groupInfo = GroupInfo.parseObjectFromJSON(objectJson.optJSONObject("groupInfo"));
            order.isGroupBuy = objectJson.optBoolean("isGroupBuy");

            order.isNew = objectJson.optInt("isNew");
        }
        return order;
    }

    /**
     * Always replaces order.groups with a new list, so it is never null after parsing, and a
     * missing or non-object "groups" key leaves it empty. Entries for which
     * CYZSOrder$Group.parseObjectFromJSON returns null are skipped.
     */
    private static void parseGroup(JSONObject objectJson, CYZSOrderDetail order) {
        JSONObject groupsJson = objectJson.optJSONObject("groups");
        // Falling back to an empty object's iterator makes the loop run zero times when there is
        // no groups object. groupsJson is only dereferenced inside the loop, where it is known to
        // be non-null.
        Iterator<String> groupKeySet = groupsJson != null ? groupsJson.keys() : new JSONObject().keys();
        order.groups = new ArrayList<>();
        List<String> groupKeys = CollectionUtils.toList(groupKeySet);

        for (String groupKey : groupKeys) {
            CYZSOrder$Group group = CYZSOrder$Group.parseObjectFromJSON(groupsJson.optJSONObject(groupKey));
            if (group != null) {
                order.groups.add(group);
            }
        }
    }

    /**
     * Collects the values of the "changeLog" object as strings in key-iteration order.
     * orderChangeLog is created first, so it is an empty list rather than null when the key is
     * missing or not an object.
     */
    private static void parseChangeLog(JSONObject objectJson, CYZSOrderDetail order) {
        order.orderChangeLog = new ArrayList<>();
        JSONObject changeLogJson = objectJson.optJSONObject("changeLog");
        List<String> changLogKey = CollectionUtils.toList(changeLogJson != null ? changeLogJson.keys() : new JSONObject().keys());

        for (String key : changLogKey) {
            // changeLogJson is non-null here, since the key list is empty otherwise.
            String logInfo = changeLogJson.optString(key);
            order.orderChangeLog.add(logInfo);
        }
    }
}
