/*
 * Models a night market page that is built from JSON in steps. parseObjectFromJSON reads the
 * page-level fields only when it starts a fresh detail, then merges at most one time group per
 * call into marketGroups. The caller therefore passes the previous result back as curDetail to
 * fill in further groups. Group tabs, group mode and the buy button come from the fresh parse, and
 * later calls only touch the group list.
 */
package com.dralalio.app.android.bean.nightmarket;

import com.dralalio.app.android.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NightMarketDetail {

    /**
     * These layout codes serve both type and the mode argument. With NIGHT_MARKET_MODE_ONE,
     * NightMarketGroup parsing rebuilds a group instead of merging into it.
     */
    public static final int NIGHT_MARKET_MODE_ONE = 1; /*扇形布局*/

    public static final int NIGHT_MARKET_MODE_TWO = 2; /*线性布局*/

    /** Id of the market this detail belongs to; set by NightMarketListLoader, read by the item click statistics. */
    public String nightMarketId;
    public String shareLink; /*分享链接*/
    public String shareContent; /*分享内容*/
    public String shareImage; /*分享缩略图*/

    public String backColor; /*屏幕背景色*/

    public String image; /*图片url*/
    public String imageLink; /*活动link*/
    public int width;
    public int height;

    public String subject; /*顶部*/

    public String description; /*主题描述*/

    public NightMarketDetail$RelatedInfo relatedInfo; /*倒计时旁边的关联入口（格外特推）*/
    public ArrayList<Coupon> coupons = new ArrayList<>(); /*优惠券*/

    public int groupCount; /*时间段个数*/
    public ArrayList<NightMarketGroup> marketGroups = new ArrayList<>(); /*团到了*/

    /**
     * Starts as NIGHT_MARKET_MODE_ONE, but a fresh parse overwrites it with optInt, which gives 0
     * if type is absent.
     */
    public int type = NIGHT_MARKET_MODE_ONE;

    public NightMarketDetail$BuyButton buyButton;

    public long startTimeLeft;
    public long endTimeLeft;
    public boolean isShowCountDown;

    /**
     * Set true only when the fresh parse finds non-empty groupTabs and a positive groupCount.
     * Unless ignoreGroupMode is passed, marketGroups then holds a single group that each group
     * load refreshes.
     */
    public boolean isGroupMode;

    public ArrayList<NightMarketDetail$GroupTab> groupTabs = new ArrayList<>();

    public int tabType;

    public NightMarketDetail$TabColor tabColor; /*tab样式颜色*/

    /**
     * groupIndex picks the slot to fill and mode is forwarded to NightMarketGroup parsing.
     * isResetGroup empties marketGroups first, ignoreGroupMode uses per-index slots even in group
     * mode, and isSwitchCity forces a fresh detail.
     */
    public static NightMarketDetail parseObjectFromJSON(JSONObject json, int groupIndex, int mode, NightMarketDetail curDetail, boolean isResetGroup, boolean ignoreGroupMode, boolean isSwitchCity) {
        // Null JSON gives a new empty detail rather than curDetail.
        if (json == null)
            return new NightMarketDetail();

        NightMarketDetail detail = curDetail;

        // Page fields are read only in this branch. When curDetail is reused, its page fields stay
        // as they were and those in the JSON are ignored.
        if (isSwitchCity || detail == null) {
            detail = new NightMarketDetail();
            detail.shareLink = json.optString("shareLink");
            detail.shareContent = json.optString("shareContent");
            detail.shareImage = json.optString("shareImage");
            detail.image = json.optString("image");
            detail.imageLink = json.optString("imageLink");
            detail.subject = json.optString("subject");
            detail.description = json.optString("description");
            detail.width = json.optInt("width");
            detail.height = json.optInt("height");
            detail.groupCount = json.optInt("groupCount");
            detail.startTimeLeft = json.optLong("startTimeLeft");
            detail.endTimeLeft = json.optLong("endTimeLeft");
            detail.type = json.optInt("type");
            detail.backColor = json.optString("backColor");
            detail.tabType = json.optInt("tabType");
            // Only the integer 1 turns the countdown on. A value of 0, a missing key or any other
            // number leaves it off.
            detail.isShowCountDown = json.optInt("isShowCountDown") == 1;

            if (json.has("relatedInfo")) {
                if (detail.relatedInfo == null) {
                    detail.relatedInfo = NightMarketDetail$RelatedInfo.parseObjectFromJSON(json.optJSONObject("relatedInfo"));
                }
            }

            if (json.has("coupons")) {
                if (detail.coupons.isEmpty()) {
                    List<Coupon> coupons2 = Coupon.parseListFromJsonArray(json.optJSONArray("coupons"));
                    detail.coupons.clear();
                    if (coupons2 != null) {
                        detail.coupons.addAll(coupons2);
                    }
                }
            }

            if (json.has("groupTabs")) {
                if (detail.groupTabs.isEmpty()) {
                    List<NightMarketDetail$GroupTab> groupTabs2 = NightMarketDetail$GroupTab.parseListFromJSONArray(json.optJSONArray("groupTabs"));
                    detail.groupTabs.clear();
                    // Tabs are kept only with a positive groupCount. For example, three tabs with
                    // groupCount 0 leave groupTabs empty and group mode off.
                    if (groupTabs2 != null && !groupTabs2.isEmpty() && detail.groupCount > 0) {
                        detail.groupTabs.addAll(groupTabs2);
                        detail.isGroupMode = true;
                    }
                }
            }

            if (json.has("tabColor")) {
                detail.tabColor = NightMarketDetail$TabColor.parseObjectFromJSON(json.optJSONObject("tabColor"));
            }

            if (json.has("buyButton")) {
                detail.buyButton = NightMarketDetail$BuyButton.parseObjectFromJSON(json.optJSONObject("buyButton"));
            }
        }

        // A groupIndex at or past groupCount skips the group entirely; for example, groupCount 3
        // accepts indexes 0 to 2. A reused detail keeps the groupCount from its fresh parse.
        if (json.has("group") && groupIndex < detail.groupCount) {
            if (isResetGroup) {
                detail.marketGroups.clear();
            }
            // In group mode every index shares slot 0.
            if (detail.isGroupMode && !ignoreGroupMode) {
                /*group mode keeps a single group that is refreshed in place*/
                if (!detail.marketGroups.isEmpty()) {
                    // Passing the stored group lets NightMarketGroup merge into it. Outside
                    // NIGHT_MARKET_MODE_ONE the result is that same object, so the replacement
                    // below runs only for a rebuilt group.
                    NightMarketGroup updated = NightMarketGroup.parseObjectFromJSON(json.optJSONObject("group"), mode, detail.marketGroups.get(0));
                    // Only a new object needs modeType and the slot update. A group merged in
                    // place keeps the modeType it already had.
                    if (updated != null && updated != detail.marketGroups.get(0)) {
                        updated.modeType = detail.type;
                        detail.marketGroups.set(0, updated);
                    }

                } else {
                    // With a null current group, parsing builds a new group, or returns null when
                    // the group value is not a JSON object.
                    NightMarketGroup group = NightMarketGroup.parseObjectFromJSON(json.optJSONObject("group"), mode, null);
                    if (group != null) {
                        group.modeType = detail.type;
                        detail.marketGroups.add(group);
                    }
                }
            } else {
                // An existing slot is refreshed; otherwise the group is appended at the end, not
                // at groupIndex. For example, with two stored groups, a load for index 4 lands at
                // position 2.
                if (groupIndex < detail.marketGroups.size()) {
                    NightMarketGroup updated = NightMarketGroup.parseObjectFromJSON(json.optJSONObject("group"), mode, detail.marketGroups.get(groupIndex));
                    if (updated != null && updated != detail.marketGroups.get(groupIndex)) {
                        updated.modeType = detail.type;
                        detail.marketGroups.set(groupIndex, updated);
                    }

                } else {
                    NightMarketGroup group = NightMarketGroup.parseObjectFromJSON(json.optJSONObject("group"), mode, null);
                    if (group != null) {
                        group.modeType = detail.type;
                        detail.marketGroups.add(group);
                    }
                }
            }
        }
        return detail;
    }
}
