/*
 * Models one time group of the night market: its schedule, main image, banners and the suits or
 * goods it lists. parseObjectFromJSON builds a new group, or merges into the current one when
 * given it outside NIGHT_MARKET_MODE_ONE. During a merge, suit and goods lists grow with each call
 * while banners are replaced. Remaining times are turned into absolute target times in seconds at
 * parse time.
 */
package com.dralalio.app.android.bean.nightmarket;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSSuit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NightMarketGroup extends CYZSModel {

    public static final int SUIT_TYPE = 1; /*团到了, 只有1条需要展示*/

    public static final int GOODS_TYPE = 2; /*团到了, 可能有多条需要展示*/

    public String title;
    public String subTitle; /*描述文案*/
    public String description; /*描述文案*/

    public int type;

    public String image; /*商品大图*/
    public int width;
    public int height;
    public String link;

    public int count; /*上架商品数*/
    public long startTimeLeft;
    public long endTimeLeft;
    public long startTargetTime; /*开始时间点*/
    public long endTargetTime; /*结束时间点*/

    public int startTime; /*开始时间点*/
    public int endTime; /*结束时间点*/

    public ArrayList<NightMarketGroup$GroupBanner> banners = new ArrayList<>();

    public ArrayList<CYZSSuit> suitList = new ArrayList<>();
    public ArrayList<CYZSGoods> goodsList = new ArrayList<>();

    public int modeType;

    public boolean isShowGoodsCountDown;

    /**
     * fromDrawerType takes a NightMarketDetail mode code, and curGroup may be null.
     */
    public static NightMarketGroup parseObjectFromJSON(JSONObject json, int fromDrawerType, NightMarketGroup curGroup) {
        // Null JSON returns curGroup unchanged. NightMarketDetail sees the same object and leaves
        // its slot as it is.
        if (json == null)
            return curGroup;

        NightMarketGroup group = curGroup;

        // NIGHT_MARKET_MODE_ONE always starts over and drops curGroup's lists. Other modes keep
        // curGroup's scalar fields and only add the list data below.
        if (fromDrawerType == NightMarketDetail.NIGHT_MARKET_MODE_ONE || group == null) {
            group = new NightMarketGroup();

            group.title = json.optString("title");
            group.subTitle = json.optString("subTitle");
            group.description = json.optString("description");
            group.type = json.optInt("type");

            group.image = json.optString("image"); /*商品大图*/
            group.width = json.optInt("width"); /*商品大图宽*/
            group.height = json.optInt("height"); /*商品大图高*/
            group.link = json.optString("link"); /*点击去Link*/

            group.count = json.optInt("count"); /*上架商品数*/
            group.startTimeLeft = json.optLong("startTimeLeft");
            // Target times are epoch seconds, computed as now plus the remaining time. For
            // example, a clock of 1,000,000 s and startTimeLeft 600 give 1,000,600.
            group.startTargetTime = System.currentTimeMillis() / 1000 + group.startTimeLeft;
            group.endTimeLeft = json.optLong("endTimeLeft");
            group.endTargetTime = System.currentTimeMillis() / 1000 + group.endTimeLeft;

            group.startTime = json.optInt("startTime"); /*开始时间点*/
            group.endTime = json.optInt("endTime"); /*结束时间点*/

            group.isShowGoodsCountDown = json.optInt("isShowGoodsCountDown") == 1;
        }

        // The ratio, when present, is passed only to the goods parser; suits are parsed without
        // it.
        CYZSImageRatio aspectRatio = null;
        if (json.has("aspectRatio")) {
            aspectRatio = CYZSImageRatio.parseObjectFromJSON(json.optJSONObject("aspectRatio"));
        }

        // Suits are appended and never cleared here, so a reused group collects suits across
        // calls.
        if (json.has("suitList")) {
            JSONArray jsonArray = json.optJSONArray("suitList");
            try {
                // getJSONObject throws on a non-object element, which ends the loop; suits parsed
                // before that element are kept.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    JSONObject suitJson = jsonArray.getJSONObject(i);
                    CYZSSuit cyzsSuit = CYZSSuit.parseObjectFromJSON(suitJson, 9);
                    if (cyzsSuit != null) {
                        // serverOrder records the position in this response's array and restarts
                        // at 0 on each call.
                        cyzsSuit.serverOrder = i;
                        group.suitList.add(cyzsSuit);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Goods are appended in the same way. The list from parseListFromJsonArray is added
        // directly, so it must be non-null.
        if (json.has("goodsList")) {
            JSONArray jsonArray = json.optJSONArray("goodsList");
            List<CYZSGoods> cyzsGoodsList = CYZSGoods.parseListFromJsonArray(jsonArray, 10, aspectRatio);
            group.goodsList.addAll(cyzsGoodsList);
        }

        // Unlike suits and goods, banners replace the previous set whenever the key is present.
        // When the key is absent, the old banners are kept.
        if (json.has("banners")) {
            if (!group.banners.isEmpty()) {
                group.banners.clear();
            }
            JSONArray jsonArray = json.optJSONArray("banners");
            // A non-object element ends the loop, keeping the banners read before it.
            try {
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    JSONObject bannerJson = jsonArray.getJSONObject(i);
                    NightMarketGroup$GroupBanner groupBanner = NightMarketGroup$GroupBanner.parseJsonToObj(bannerJson);
                    if (groupBanner != null) {
                        group.banners.add(groupBanner);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return group;
    }
}
