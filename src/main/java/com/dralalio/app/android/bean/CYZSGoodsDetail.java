/*
 * Builds a product-detail model from one server JSON object and reshapes its SKUs for display.
 * parseObjectFromJSON reads the goods itself first. Only when that succeeds does it fill the
 * suits, comments, collecting users, image-text sections, size table, SKUs, color and size order
 * lists, owner info and comment statistics into the public fields. The static sort methods take
 * the parsed goodSkus together with skuColorSort and skuSizeSort and build two-level lists,
 * grouped by color or by size in the order those lists give. parseRecommendGoodJson fills
 * recommendGoods from a separate JSON object, and equals and hashCode treat details as the same
 * product by goodsId.
 */
package com.dralalio.app.android.bean;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CYZSGoodsDetail {

    public static class SelfOwner { //  自营
        public String userId;
        public String username;
        public int fansCount;
        public int goodCount;
        public int userType;
        public boolean brandAuth;
        public String avatar;
        public float goodPercent;
        public float goodPercentDelta; // 好评率差值
        public float shippingPoint; // 物流分
        public String location; // 地区 华夏/上海/杨浦
        public boolean JDAuth;
        public String description; // 商家介绍
        public String bannerImg; // 自营品牌店标
        public int bannerWidth; // 自营品牌店标 宽width
        public int bannerHeight; // 自营品牌店标 高height
        public String bannerLink; // 自营品牌店标 跳转链接
        public String bannerId; // bannerId
        public String advertisementId; // advertisementId
    }

    public static class TaoBaoOwner { // 淘宝
        public String shopName; // 店铺名称
        public float goodPercent; // 好评率
        public int shopCollectCount; // 收藏
        public float descriptionPoint; // 描述分
        public float servicePoint; // 服务分
        public float shippingPoint; // 物流分
        public float descriptionDelta; // 描述分差值
        public float serviceDelta; // 服务分差值
        public float shippingDelta; // 物流分差值
    }

    /**
     * goodPercent here is derived during parsing as a 0 to 100 percentage from goodCount and
     * commentCount, not read from the server.
     */
    public static class CommentStatistics {
        public int commentCount;
        public int goodCount;
        public int middleCount;
        public int badCount;
        public float goodPercent; // 好评率
    }

    /**
     * Null when the goods part of the JSON failed to parse; every other field then stays at its
     * default.
     */
    public CYZSGoods goods;
    /**
     * Filled from the "suits" object; parseObjectFromJSON puts suits here or in recommendSuitList
     * depending on its recommend flag, never both.
     */
    public ArrayList<CYZSSuit> suitList = new ArrayList<CYZSSuit>(); // 搭配
    public ArrayList<CYZSSuit> recommendSuitList = new ArrayList<CYZSSuit>(); // 推荐搭配
    public ArrayList<CYZSComment> commentList = new ArrayList<CYZSComment>(); // 评论
    public ArrayList<CYZSUser> collectUserList = new ArrayList<CYZSUser>(); // 收藏该商品的用户
    public ArrayList<Teletext> teletext = new ArrayList<Teletext>(); // 图文详情
    public ArrayList<GoodsInfo> goodsInfoList = new ArrayList<GoodsInfo>(); // 商品自定义参数
    public ArrayList<Teletext> teletextSize = new ArrayList<Teletext>(); // 尺码对比
    /**
     * After a successful goods parse exactly one of selfOwner and taoBaoOwner is non-null, chosen
     * by goods.goodsType; both stay null when goods is null.
     */
    public SelfOwner selfOwner;
    public TaoBaoOwner taoBaoOwner;
    public String description; // 商品描述
    public String sizeDescription; // 尺码描述
    public String sellerMessage; // 商家留言
    public SizeTable sizeTable; // 尺码表
    public String sizeTableDescription; // 尺码表描述
    public AuthImage authImage;
    /**
     * Each SKU gets goods.goodsId copied in during parsing; the sort methods below read color,
     * size and stock from these.
     */
    public ArrayList<OrderSKU> goodSkus = new ArrayList<OrderSKU>(); // 对应...skus
    /**
     * Display order of colors and sizes, taken from the values of the "colors" and "sizes" objects
     * in key-iteration order; the sort methods use them both to order and to filter SKUs.
     */
    public ArrayList<String> skuColorSort = new ArrayList<String>(); // 颜色排序
    public ArrayList<String> skuSizeSort = new ArrayList<String>(); // 尺码排序
    public int cartCount; // 购物数量
    /**
     * Null when the JSON has no commentStatistics object.
     */
    public CommentStatistics commentStatistics; // 评论统计信息
    public ArrayList<CYZSGoods> recommendGoods = new ArrayList<CYZSGoods>(); // 推荐商品;

    /**
     * Returns null only for null input. Otherwise it returns a detail object even when goods fails
     * to parse, with only the empty default lists set. It also returns one when a JSONException
     * stops parsing partway, keeping the fields filled before the failing step. The recommend flag
     * routes parsed suits into recommendSuitList instead of suitList.
     */
    public static CYZSGoodsDetail parseObjectFromJSON(JSONObject job, boolean recommend) {
        CYZSGoodsDetail result = null;
        if (job != null) {
            result = new CYZSGoodsDetail();
            try {
                CYZSGoods goods;
                goods = CYZSGoods.parseObjectFromJSON(job);
                // Every other section is read only after the goods itself parsed, since the SKU
                // step and the owner branch read goods fields.
                if (goods != null) {
                    result.goods = goods;
                    if (job.optJSONObject("suits") != null) {
                        JSONObject suitJobj = job.optJSONObject("suits");
                        for (String key:CollectionUtils.toList(suitJobj.keys())) {
                            JSONObject jobj = suitJobj.optJSONObject(key);
                            CYZSSuit suit = CYZSSuit.parseObjectFromJSON(jobj);
                            if (suit == null) {
                                continue;
                            }
                            // Keys are read as decimal integers and kept as the suit's server
                            // order; a suit that fails to parse is skipped before its key is read.
                            suit.serverOrder = Integer.parseInt(key);
                            if (recommend) {
                                result.recommendSuitList.add(suit);
                            } else {
                                result.suitList.add(suit);
                            }
                        }
                    }
                    if (job.optJSONObject("commentList") != null) {
                        JSONObject commentJobj = job.optJSONObject("commentList");
                        CYZSComment comment;
                        // Comments, and below them collecting users, that fail to parse are
                        // skipped; the rest are appended in key-iteration order.
                        for(String key:CollectionUtils.toList(commentJobj.keys())){
                            JSONObject jobj = commentJobj.optJSONObject(key);
                            comment = CYZSComment.parseObjectFromJSON(jobj);
                            if (comment != null) {
                                result.commentList.add(comment);
                            }
                        }
                    }
                    if (job.optJSONObject("collectList") != null) {
                        JSONObject collectListJobj = job.optJSONObject("collectList");
                        CYZSUser user;
                        for(String key:CollectionUtils.toList(collectListJobj.keys())) {
                            JSONObject jobj = collectListJobj.optJSONObject(key);
                            user = CYZSUser.parseToObject(jobj);
                            if (user != null) {
                                result.collectUserList.add(user);
                            }
                        }
                    }
                    if (job.optJSONObject("teletext") != null) {
                        JSONObject teletextJobj = job.optJSONObject("teletext");
                        // Each entry becomes one Teletext titled by its type string.
                        for(String key:CollectionUtils.toList(teletextJobj.keys())){
                            JSONObject jobj = teletextJobj.optJSONObject(key);
                            String type = jobj.optString("type");
                            ArrayList<CYZSImage> images = CYZSImage.parseListFromJSON(jobj.optJSONObject("images"));
                            Teletext teletext = new Teletext();
                            // Sections with no images are dropped entirely.
                            if (images.size() != 0) {
                                teletext.title = type;
                                teletext.images = images;
                                // 如果传回来的type是尺码分类，则加入尺码的总dataList, 否则加入teletext（图文详情）
                                if (type.contains("尺码")) {
                                    result.teletextSize.add(teletext);
                                    continue;
                                }

                                result.teletext.add(teletext);

                            }
                        }
                    }
                    if (job.has("sizeTable")) {
                        result.sizeTable = SizeTable.parseObjectFromJSON(job.optJSONObject("sizeTable"));
                    }
                    if (job.has("sizeTableDescription")) {
                        result.sizeTableDescription = job.optString("sizeTableDescription");
                    }
                    // optString yields an empty string rather than null when a key is missing, so
                    // these three fields are never null after a successful goods parse.
                    result.description = job.optString("description");
                    result.sellerMessage = job.optString("sellerMessage");
                    result.sizeDescription = job.optString("sizeDescription");
                    if (job.has("brandImage")) {
                        result.authImage = AuthImage.parseJsonToObj(job.optJSONObject("brandImage"));
                    }
                    if (job.optJSONObject("sku") != null) {
                        JSONObject skuObj = job.optJSONObject("sku");
                        List<String> skuKeys = CollectionUtils.toList(skuObj.keys());
                        for(String key:skuKeys){
                            // get, unlike the opt methods, can throw JSONException; that is caught
                            // at the end of this method and leaves every later section unparsed.
                            OrderSKU tempSku = OrderSKU.parseObjectFromJSON((JSONObject) skuObj.get(key));
                            tempSku.goodsId = goods.goodsId;
                            // A buy limit of 0 on the SKU falls back to the goods-level limit,
                            // e.g. SKU limit 0 with goods limit 5 becomes 5; a non-zero SKU limit
                            // is kept.
                            if (tempSku.goodsBuyLimit == 0) {
                                tempSku.goodsBuyLimit = goods.goodsBuyLimit;
                            }
                            result.goodSkus.add(tempSku);
                        }
                    }
                    // The values, not the keys, form the order list.
                    if (job.optJSONObject("colors") != null) {
                        JSONObject sortObj = job.optJSONObject("colors");
                        for(String key:CollectionUtils.toList(sortObj.keys())){
                            String tempSkuName = sortObj.optString(key);
                            if (tempSkuName != null) {
                                result.skuColorSort.add(tempSkuName);
                            }
                        }
                    }
                    if (job.optJSONObject("sizes") != null) {
                        JSONObject sortObj = job.optJSONObject("sizes");
                        for(String key:CollectionUtils.toList(sortObj.keys())){
                            String tempSkuName = sortObj.optString(key);
                            if (tempSkuName != null) {
                                result.skuSizeSort.add(tempSkuName);
                            }
                        }
                    }
                    // A missing cartCount reads as 0.
                    result.cartCount = job.optInt("cartCount");

                    // goodsType 1 selects the SelfOwner layout and any other value the TaoBaoOwner
                    // layout; the owner object is created even when ownerInfo is missing, leaving
                    // its fields at their defaults.
                    if (result.goods.goodsType == 1) {
                        result.selfOwner = new SelfOwner();
                        result.taoBaoOwner = null;
                        if (job.optJSONObject("ownerInfo") != null) {
                            JSONObject ownerInfo = job.optJSONObject("ownerInfo");
                            result.selfOwner.userId = ownerInfo.optString("userId");
                            result.selfOwner.username = ownerInfo.optString("username");
                            result.selfOwner.fansCount = ownerInfo.optInt("fansCount");
                            result.selfOwner.goodCount = ownerInfo.optInt("goodCount");
                            result.selfOwner.userType = ownerInfo.optInt("userType");
                            // Flags arrive as integers and are true only for the value 1; the same
                            // holds for JDAuth.
                            result.selfOwner.brandAuth = ownerInfo.optInt("brandAuth") == 1;
                            result.selfOwner.avatar = ownerInfo.optString("avatar");
                            result.selfOwner.goodPercent = (float) ownerInfo.optDouble("goodPercent", 0);
                            result.selfOwner.goodPercentDelta = (float) ownerInfo.optDouble("goodPercentDelta", 0);
                            result.selfOwner.shippingPoint = (float) ownerInfo.optDouble("shippingPoint", 0);
                            result.selfOwner.location = ownerInfo.optString("location");
                            result.selfOwner.JDAuth = ownerInfo.optInt("JDAuth") == 1;
                            result.selfOwner.description = ownerInfo.optString("description");
                            // 自营品牌店标 有可能为null
                            JSONObject banner = ownerInfo.optJSONObject("banner");
                            if (banner != null) {
                                result.selfOwner.bannerImg = banner.optString("image");
                                result.selfOwner.bannerWidth = banner.optInt("width");
                                result.selfOwner.bannerHeight = banner.optInt("height");
                                result.selfOwner.bannerLink = banner.optString("link");
                                result.selfOwner.bannerId = banner.optString("bannerId");
                                result.selfOwner.advertisementId = banner.optString("advertisementId");
                            }
                        }
                    } else {
                        result.taoBaoOwner = new TaoBaoOwner();
                        result.selfOwner = null;
                        if (job.optJSONObject("ownerInfo") != null) {
                            JSONObject ownerInfo = job.optJSONObject("ownerInfo");
                            result.taoBaoOwner.shopName = ownerInfo.optString("shopName");
                            result.taoBaoOwner.goodPercent = (float) ownerInfo.optDouble("goodPercent", 0);
                            result.taoBaoOwner.shopCollectCount = ownerInfo.optInt("shopCollectCount");

                            result.taoBaoOwner.descriptionPoint = (float) ownerInfo.optDouble("descriptionPoint", 0);
                            result.taoBaoOwner.servicePoint = (float) ownerInfo.optDouble("servicePoint", 0);
                            result.taoBaoOwner.shippingPoint = (float) ownerInfo.optDouble("shippingPoint", 0);

                            result.taoBaoOwner.descriptionDelta = (float) ownerInfo.optDouble("descriptionDelta", 0);
                            result.taoBaoOwner.serviceDelta = (float) ownerInfo.optDouble("serviceDelta", 0);
                            result.taoBaoOwner.shippingDelta = (float) ownerInfo.optDouble("shippingDelta", 0);
                        }

                    }

                    // 详细参数标注，自定义
                    if (job.optJSONObject("properties") != null) {
                        JSONObject properties = job.optJSONObject("properties");
                        for(String key:CollectionUtils.toList(properties.keys())){
                            // Each property entry becomes one GoodsInfo pairing propertyName with
                            // value; get can throw JSONException just as in the SKU step.
                            JSONObject property = (JSONObject) properties.get(key);
                            String propertyKey = property.optString("propertyName");
                            String propertyValue = property.optString("value");
                            GoodsInfo goodsInfo = new GoodsInfo();
                            if (propertyKey != null) {
                                goodsInfo.propertyKey = propertyKey;
                                goodsInfo.propertyValue = propertyValue;
                                result.goodsInfoList.add(goodsInfo);
                            }
                        }
                    }

                    if (job.optJSONObject("commentStatistics") != null) {
                        result.commentStatistics = new CommentStatistics();
                        JSONObject commentStatistics = job.optJSONObject("commentStatistics");
                        result.commentStatistics.commentCount = commentStatistics.optInt("commentCount");
                        result.commentStatistics.goodCount = commentStatistics.optInt("goodCount");
                        result.commentStatistics.middleCount = commentStatistics.optInt("middleCount");
                        result.commentStatistics.badCount = commentStatistics.optInt("badCount");
                        // The good-review percentage is computed here: goodCount 45 of
                        // commentCount 60 gives 45/60*100 = 75.0; with commentCount 0 the division
                        // is skipped and goodPercent stays 0.
                        if (result.commentStatistics.commentCount > 0) {
                            result.commentStatistics.goodPercent = (float) result.commentStatistics.goodCount / (float) result.commentStatistics.commentCount * 100;
                        }
                    }
                }
            } catch (JSONException je) {
                // Logged only; the partly filled result is still returned below.
                LogUtil.error("parseObjectFromJSON error", je);
            }
        }

        return result;
    }

    public static class Teletext {
        public String title; // 类型
        public ArrayList<CYZSImage> images = new ArrayList<CYZSImage>(); // 图片们
    }

    public static class GoodsInfo { // 自定义详情
        public String propertyKey; // 参数名
        public String propertyValue; // 参数值
    }

    /**
     * Replaces recommendGoods with the goods parsed from each value of the given object, skipping
     * ones that fail to parse; with null input the existing list is left untouched, not cleared.
     */
    public void parseRecommendGoodJson(JSONObject properties) {
        if (properties != null) {
            List<String> keys = CollectionUtils.toList(properties.keys());
            this.recommendGoods.clear();
            for(String key:keys) {
                CYZSGoods goods = CYZSGoods.parseObjectFromJSON(properties.optJSONObject(key));
                if (goods != null) {
                    this.recommendGoods.add(goods);
                }
            }
        }
    }

    /**
     * Two details are equal when both have goods and their goodsIds match, so they compare by
     * product rather than by instance; any other type falls back to Object.equals.
     */
    @Override
    public boolean equals(Object o) {
        boolean b = false;
        if (o instanceof CYZSGoodsDetail) {
            CYZSGoodsDetail detail = (CYZSGoodsDetail) o;
            b = (this.goods != null && detail.goods != null && this.goods.goodsId.equals(detail.goods.goodsId));
        } else {
            b = super.equals(o);
        }

        return b;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: details with the same goodsId share a hash.
        if (this.goods != null && this.goods.goodsId != null) {
            return this.goods.goodsId.hashCode();
        }
        return super.hashCode();
    }

    /**
     * 得到一个商品对应的SKU数组，以颜色分组，每组按尺码排序且只保留有库存的SKU
     *
     * @param skusList     原始SKU
     * @param skuColorSort 颜色排序配置
     * @param skuSizeSort  尺码排序配置
     * @return 排序好的SKU
     */
    public static ArrayList<ArrayList<OrderSKU>> sortGoodsSkus(ArrayList<OrderSKU> skusList, ArrayList<String> skuColorSort, ArrayList<String> skuSizeSort) {
        ArrayList<ArrayList<OrderSKU>> resultSkus = new ArrayList<ArrayList<OrderSKU>>();
        ArrayList<ArrayList<OrderSKU>> twoDimension = new ArrayList<ArrayList<OrderSKU>>();
        // 首先以颜色来分类
        for (int i = 0; i < skuColorSort.size(); i++) {
            ArrayList<OrderSKU> tempSkValue = new ArrayList<OrderSKU>();
            String tempStr = skuColorSort.get(i);
            for (int j = 0; j < skusList.size(); j++) {
                if (tempStr.equals(skusList.get(j).color)) {
                    tempSkValue.add(skusList.get(j));
                }
            }
            twoDimension.add(tempSkValue);
        }
        // 再以尺码来分类
        for (int k = 0; k < twoDimension.size(); k++) {
            ArrayList<OrderSKU> tempSkus2 = new ArrayList<OrderSKU>();
            ArrayList<OrderSKU> temp = twoDimension.get(k);
            for (int m = 0; m < skuSizeSort.size(); m++) {
                String tempSkuSize = skuSizeSort.get(m);
                for (int n = 0; n < temp.size(); n++) {
                    // For each listed size only the first in-stock SKU of that color is kept and
                    // out-of-stock ones are passed over, so a group may be shorter than
                    // skuSizeSort or empty. Example: colors [红, 蓝], sizes [S, M], SKUs 红S stock 2,
                    // 红M stock 0, 蓝M stock 1 give [[红S], [蓝M]].
                    if (tempSkuSize.equals(temp.get(n).size) && temp.get(n).stock > 0) {
                        tempSkus2.add(temp.get(n));
                        break;
                    }
                }
            }
            resultSkus.add(tempSkus2);
        }
        return resultSkus;
    }

    /**
     * 得到一个商品对应的SKU数组，以颜色的维度排序
     *
     * @param skusList     原始SKU
     * @param skuColorSort 颜色排序配置
     * @param skuSizeSort  尺码排序配置
     * @return 以颜色尺码，排序好的SKU
     */
    public static ArrayList<ArrayList<OrderSKU>> sortGoodsSkuByColor(ArrayList<OrderSKU> skusList, ArrayList<String> skuColorSort, ArrayList<String> skuSizeSort) {
        ArrayList<ArrayList<OrderSKU>> resultSkus = new ArrayList<ArrayList<OrderSKU>>();
        ArrayList<ArrayList<OrderSKU>> twoDimension = new ArrayList<ArrayList<OrderSKU>>();
        // 首先以颜色来分类
        for (int i = 0; i < skuColorSort.size(); i++) {
            ArrayList<OrderSKU> tempSkValue = new ArrayList<OrderSKU>();
            String tempStr = skuColorSort.get(i);
            for (int j = 0; j < skusList.size(); j++) {
                if (tempStr.equals(skusList.get(j).color)) {
                    tempSkValue.add(skusList.get(j));
                }
            }
            twoDimension.add(tempSkValue);
        }
        // 再以尺码来分类, 三种情况： 符合排序&&库存>0; 符合排序&&库存=0（包括有库存（无法购买））; 库存为null
        for (int k = 0; k < twoDimension.size(); k++) {
            ArrayList<OrderSKU> tempSkus2 = new ArrayList<OrderSKU>();
            ArrayList<OrderSKU> temp = twoDimension.get(k);
            // Every group gets exactly one entry per listed size, so the result is a full
            // colors-by-sizes grid.
            for (int m = 0; m < skuSizeSort.size(); m++) {
                String tempSkuSize = skuSizeSort.get(m);
                boolean isExist = false;
                for (int n = 0; n < temp.size(); n++) {
                    if (tempSkuSize.equals(temp.get(n).size)) {
                        isExist = true;
                        OrderSKU localSku = temp.get(n);
                        // This sets showCanBuy on the caller's OrderSKU objects themselves; the
                        // first SKU with the size is taken whatever its stock.
                        localSku.showCanBuy = localSku.stock > 0;
                        tempSkus2.add(localSku);
                        break;
                    }
                }
                // A size the color lacks gets a placeholder marked not buyable, borrowing color
                // and image from the group's first SKU when the group has one. Example: colors
                // [红], sizes [S, M, L], SKUs 红S stock 0 and 红M stock 3 give [红S not buyable, 红M
                // buyable, placeholder L not buyable].
                if (!isExist) {
                    OrderSKU localSku = new OrderSKU();
                    if (temp.size() > 0) {
                        localSku.color = temp.get(0).color;
                        localSku.image = temp.get(0).image;
                    }
                    localSku.size = tempSkuSize;
                    localSku.showCanBuy = false;
                    tempSkus2.add(localSku);
                }
            }
            resultSkus.add(tempSkus2);
        }
        return resultSkus;
    }

    /**
     * 得到一个商品对应的SKU数组，以尺码的维度排序
     *
     * @param skusList     原始SKU
     * @param skuColorSort 颜色排序配置
     * @param skuSizeSort  尺码排序配置
     * @return 以尺码尺码，排序好的SKU
     */
    public static ArrayList<ArrayList<OrderSKU>> sortGoodsSkuBySize(ArrayList<OrderSKU> skusList, ArrayList<String> skuColorSort, ArrayList<String> skuSizeSort) {
        ArrayList<ArrayList<OrderSKU>> resultSkus = new ArrayList<ArrayList<OrderSKU>>();
        ArrayList<ArrayList<OrderSKU>> twoDimension = new ArrayList<ArrayList<OrderSKU>>();
        // 首先以尺码来分类
        for (int i = 0; i < skuSizeSort.size(); i++) {
            ArrayList<OrderSKU> tempSkValue = new ArrayList<OrderSKU>();
            String tempStr = skuSizeSort.get(i);
            for (int j = 0; j < skusList.size(); j++) {
                if (tempStr.equals(skusList.get(j).size)) {
                    tempSkValue.add(skusList.get(j));
                }
            }
            twoDimension.add(tempSkValue);
        }
        // 再以颜色来分类, 三种情况： 符合排序&&库存>0; 符合排序&&库存=0（包括有库存（无法购买））; 库存为null
        for (int k = 0; k < twoDimension.size(); k++) {
            ArrayList<OrderSKU> tempSkus2 = new ArrayList<OrderSKU>();
            ArrayList<OrderSKU> temp = twoDimension.get(k);
            for (int m = 0; m < skuColorSort.size(); m++) {
                String tempSkuSize = skuColorSort.get(m);
                boolean isExist = false;
                for (int n = 0; n < temp.size(); n++) {
                    if (tempSkuSize.equals(temp.get(n).color)) {
                        isExist = true;
                        OrderSKU localSku = temp.get(n);
                        // As in the color-first version, showCanBuy is written onto the caller's
                        // SKU objects.
                        localSku.showCanBuy = localSku.stock > 0;
                        tempSkus2.add(localSku);
                        break;
                    }
                }
                // Unlike the color-first version, this placeholder gets no color, size or image,
                // only showCanBuy false.
                if (!isExist) {
                    OrderSKU localSku = new OrderSKU();
                    localSku.showCanBuy = false;
                    tempSkus2.add(localSku);
                }
            }
            resultSkus.add(tempSkus2);
        }
        return resultSkus;
    }


    /**
     * Maps each color in skuColorSort to the image of the first SKU in goodSkus with that color,
     * keeping skuColorSort order through LinkedHashMap; colors with no SKU are left out and a
     * repeated color keeps its first position.
     */
    public LinkedHashMap<String, String> getSingleColorSkuImages() {
        LinkedHashMap<String, String> skuImages = new LinkedHashMap<String, String>();
        // 得到颜色排序
        for (String color : skuColorSort) {
            for (OrderSKU sku : goodSkus) {
                if (color.equals(sku.color)) {
                    skuImages.put(color, sku.image);
                    break;
                }
            }
        }
        return skuImages;
    }
}
