/*
 * Builds a paged, grouped detail model from successive server responses, one call per group page.
 * parseObjectFromJSON reads the header fields, related image, coupons and group tabs only on the
 * creating call, when groupIndex is 0 and no instance is passed. It then hands the response's
 * "group" object to NightMarketGroup.parseObjectFromJSON, which either creates a group or merges
 * another page into an existing one. Callers pass the returned instance back on later calls so
 * that groups and their pages accumulate in marketGroups. GroupTab and RelatedInfo are flat
 * holders parsed from JSON objects.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 夜市奇迹的详情界面打开时的数据类型，服务器下发解析变量赋值，主要解析的数据变量有夜市奇迹界面上的banner等。
 */
public class NightMarketDetail {
    public static final int NIGHT_MARKET_MODE_ONE = 1;//夜市奇迹的默认模式
    public static final int NIGHT_MARKET_MODE_TWO = 2;//夜市奇迹的分组模式，带分组tab展示
    public String shareLink;
    public String shareContent;
    public String shareImage;
    public String image;
    public String subject;
    public String description;
    public int width;
    public int height;
    public int groupCount;//分组数
    public boolean isGroupMode;//是否按分组模式展示的夜市奇迹
    public long startTimeLeft;   //本次夜市奇迹活动距整体开始的剩余时间
    public long endTimeLeft;    //本次夜市奇迹活动距整体结束的剩余时间
    public ArrayList<Coupon> coupons = new ArrayList<Coupon>();
    public ArrayList<NightMarketGroup> marketGroups = new ArrayList<NightMarketGroup>();//保存夜市奇迹的所有分组数据，list的第一个元素对应的是第一组数据
    public ArrayList<GroupTab> groupTabs = new ArrayList<GroupTab>();//分组tab的主要数据变量
    public int type;//类型，当type=1时表示未分组模式，参照NIGHT_MARKET_MODE_ONE的值，否则代表分组模式，参照NIGHT_MARKET_MODE_TWO的值。
    public RelatedInfo relatedInfo;

    public NightMarketDetail() {
        type = NIGHT_MARKET_MODE_ONE;
    }

    /**
     * 解析夜市奇迹的数据类型，服务器下发解析，解析的数据变量有顶部的banner等
     */
    public static NightMarketDetail parseObjectFromJSON(JSONObject jsonObj, int groupIndex,int page, NightMarketDetail nightMarketDetail,boolean clearGroups,boolean isClickData) {
        // A null response returns a fresh default instance, not the one passed in, so a caller
        // that stores the result replaces its accumulated groups.
        if (jsonObj == null) {
            return new NightMarketDetail();
        }
        // Header fields are read only when this call creates the instance; later calls keep them
        // as first parsed. On the new object relatedInfo is null and the lists are empty, so the
        // null and empty checks below always hold here.
        if (groupIndex == 0 && nightMarketDetail == null) {
            nightMarketDetail = new NightMarketDetail();
            nightMarketDetail.shareLink = jsonObj.optString("shareLink");//集合页的分享链接
            nightMarketDetail.shareContent = jsonObj.optString("shareContent");
            nightMarketDetail.shareImage = jsonObj.optString("shareImage");
            nightMarketDetail.image = jsonObj.optString("image");
            nightMarketDetail.subject = jsonObj.optString("subject");
            nightMarketDetail.description = jsonObj.optString("description");
            nightMarketDetail.width = jsonObj.optInt("width");
            nightMarketDetail.height = jsonObj.optInt("height");
            nightMarketDetail.groupCount = jsonObj.optInt("groupCount");
            nightMarketDetail.startTimeLeft = jsonObj.optLong("startTimeLeft");
            nightMarketDetail.endTimeLeft = jsonObj.optLong("endTimeLeft");
            nightMarketDetail.type = jsonObj.optInt("type");

            if (jsonObj.has("relatedInfo") && nightMarketDetail.relatedInfo == null) {
                nightMarketDetail.relatedInfo = RelatedInfo.parseObjectFromJSON(jsonObj.optJSONObject("relatedInfo"));
            }

            if (jsonObj.has("coupons") && nightMarketDetail.coupons.isEmpty()) {
                List<Coupon> couponList = Coupon.parseListFromJson(jsonObj.optJSONObject("coupons"));
                if (couponList != null) {
                    nightMarketDetail.coupons.addAll(couponList);
                }
            }

            if (jsonObj.has("groupTabs") && nightMarketDetail.groupTabs.isEmpty()) {
                List<GroupTab> marketDetailGroups = GroupTab.parseListFromJSON(jsonObj.optJSONObject("groupTabs"));
                if (marketDetailGroups != null && !marketDetailGroups.isEmpty()) {
                    // Tabs are kept only when groupCount exceeds 1. In that case a "全部" tab with
                    // groupIndex -1 is put first and group mode is switched on. Example:
                    // groupCount 3 with three parsed tabs gives four tabs, the first being the all
                    // tab. With groupCount 1, groupTabs stays empty and isGroupMode stays false.
                    if (nightMarketDetail.groupCount > 1) {
                        GroupTab groupTab = new GroupTab();
                        groupTab.groupTab = GroupTab.GROUP_ALL;
                        groupTab.groupIndex = -1;
                        nightMarketDetail.groupTabs.add(groupTab);
                        nightMarketDetail.groupTabs.addAll(marketDetailGroups);
                        nightMarketDetail.isGroupMode = true;
                    }
                }
            }
        }


        // Group data is taken only when groupIndex is below groupCount, so with groupCount 0 no
        // group is ever stored; clearGroups empties the list before the new page is parsed.
        if (jsonObj.has("group") && groupIndex < nightMarketDetail.groupCount) {
            if (clearGroups) {
                nightMarketDetail.marketGroups.clear();
            }

            // In group mode, data not coming from a tab click is merged into the group at index 0
            // regardless of groupIndex. Tab clicks take the per-index path below.
            if (nightMarketDetail.isGroupMode && !isClickData) {
                if (!nightMarketDetail.marketGroups.isEmpty() ) {
                    NightMarketGroup group =  nightMarketDetail.marketGroups.get(0);
                    NightMarketGroup.parseObjectFromJSON(jsonObj.optJSONObject("group"),page,group);
                } else {
                    NightMarketGroup group = NightMarketGroup.parseObjectFromJSON(jsonObj.optJSONObject("group"),page, null);
                    // modeType is set only on newly created groups; merged pages keep the value
                    // set at creation.
                    group.modeType = nightMarketDetail.type;
                    nightMarketDetail.marketGroups.add(group);
                }
            } else {
                // An existing group at groupIndex gets the new page merged into it. Otherwise a
                // new group is appended at the end, so it sits at groupIndex only when every lower
                // index is filled. Example: with two groups stored, groupIndex 2 creates the
                // third, and groupIndex 5 would also land at position 2.
                if (groupIndex < nightMarketDetail.marketGroups.size()) {
                    NightMarketGroup group =  nightMarketDetail.marketGroups.get(groupIndex);
                    NightMarketGroup.parseObjectFromJSON(jsonObj.optJSONObject("group"),page,group);
                } else {
                    NightMarketGroup group = NightMarketGroup.parseObjectFromJSON(jsonObj.optJSONObject("group"),page, null);
                    group.modeType = nightMarketDetail.type;
                    nightMarketDetail.marketGroups.add(group);
                }
            }
        }

        return nightMarketDetail;
    }

    /**
     * 夜市奇迹详情页的分组tab
     */
    public static class GroupTab {
        public static final String GROUP_ALL = "全部";//当组名称是该值时表示请求的组index为-1
        public String groupTab; //组名
        public int groupIndex; //组Index的值

        public static GroupTab parseObjectFromJSON(JSONObject jsonObj) {
            if (jsonObj == null) return null;
            GroupTab groupTab = new GroupTab();
            groupTab.groupIndex = jsonObj.optInt("groupIndex");
            groupTab.groupTab = jsonObj.optString("groupTab");
            return groupTab;
        }

        /**
         * groupTabs arrives as a keyed object and non-object values are skipped. A null input
         * yields null, which the caller's null check treats as no tabs.
         */
        public static List<GroupTab> parseListFromJSON(JSONObject jsonObj) {
            if (jsonObj != null) {
                ArrayList<GroupTab> marketDetailGroups = new ArrayList<GroupTab>();
                for (String key : CollectionUtils.toList(jsonObj.keys())) {
                    JSONObject obj = jsonObj.optJSONObject(key);
                    GroupTab ndt = parseObjectFromJSON(obj);
                    if (ndt != null) {
                        marketDetailGroups.add(ndt);
                    }
                }
                return marketDetailGroups;
            }
            return null;
        }
    }

    /**
     * 夜市奇迹主页面活动图片
     */
    public static class RelatedInfo {

        public String image;
        public int width;
        public int height;
        public String link;

        public static RelatedInfo parseObjectFromJSON(JSONObject jsonObj){
            if (jsonObj == null) return null;

            RelatedInfo relatedInfo = new RelatedInfo();
            relatedInfo.image = jsonObj.optString("image");
            relatedInfo.width = jsonObj.optInt("width");
            relatedInfo.height = jsonObj.optInt("height");
            relatedInfo.link = jsonObj.optString("link");
            return relatedInfo;
        }


    }
}
