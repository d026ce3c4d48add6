/*
 * Turns one JSON object of a fashion topic into a CYZSMediaGroup by reading its plain fields and
 * then filling each list from a nested object whose values are the entries. parseListFromJson runs
 * the same parse over every value of an outer object, and Banner and Work follow the same pattern
 * for their own nested parts. Missing or non-object entries are skipped rather than failing, so
 * the lists built by this class's own loops hold no nulls, while single nested objects such as
 * banner and recommendUser may end up null.
 */
package com.dralalio.app.android.bean;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotMark;
import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One group of a fashion topic's content: a title and text with banners, suits (type 1), goods
 * (type 2), stylist works or picture groups, and the user who recommends it.
 */
public class CYZSMediaGroup extends CYZSModel {

    /**
     * Read from "type"; the class comment ties 1 to suits and 2 to goods, but every list below is
     * parsed whatever the type is.
     */
    public int type;
    public int showType;
    /** 1 shows the images at 3:4. */
    public int ratioType;
    /**
     * Text fields take optString's fallback when their key is missing, so they are not null after
     * parsing.
     */
    public String title;
    public String content;
    public String tagName;
    public String relatedSuitTag;
    /** How many items the group holds on the server; a page may carry fewer. */
    public int itemCount;
    /**
     * The group's single banner, parsed separately from bannerList; either, both or neither may be
     * present.
     */
    public Banner banner;
    public List<Banner> bannerList = new ArrayList<>();
    public List<CYZSSuit> suitList = new ArrayList<>();
    public List<CYZSGoods> goodsList = new ArrayList<>();
    public List<Work> worksList = new ArrayList<>();
    public List<FashionPictureGroupModel> pictureGroupList = new ArrayList<>();
    public CYZSMediaDetail.RecommendUser recommendUser;

    /**
     * Returns null for a null input.
     */
    public static CYZSMediaGroup parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSMediaGroup group = new CYZSMediaGroup();
        // Missing numeric keys read as 0 through optInt, so a group without "type" gets type 0,
        // which is neither 1 nor 2.
        group.type = json.optInt("type");
        group.showType = json.optInt("showType");
        group.ratioType = json.optInt("ratioType");
        group.title = json.optString("title");
        group.content = json.optString("content");
        group.tagName = json.optString("tagName");
        group.relatedSuitTag = json.optString("relatedSuitTag");
        group.itemCount = json.optInt("itemCount");
        // Null when "banner" is absent or not an object, because optJSONObject then returns null
        // and Banner.parseObjectFromJSON returns null for it.
        group.banner = Banner.parseObjectFromJSON(json.optJSONObject("banner"));
        JSONObject banners = json.optJSONObject("bannerList");
        if (banners != null) {
            // Values are parsed in the order json.keys() yields them; a value that is not an
            // object becomes null through optJSONObject and is dropped.
            for (String key : CollectionUtils.toList(banners.keys())) {
                Banner banner = Banner.parseObjectFromJSON(banners.optJSONObject(key));
                if (banner != null) {
                    group.bannerList.add(banner);
                }
            }
        }
        JSONObject suits = json.optJSONObject("suitList");
        if (suits != null) {
            // Same skip rule as the banners: keys whose value the suit parser turns into null add
            // nothing, so suitList holds no nulls.
            for (String key : CollectionUtils.toList(suits.keys())) {
                CYZSSuit suit = CYZSSuit.parseObjectFromJSON(suits.optJSONObject(key));
                if (suit != null) {
                    group.suitList.add(suit);
                }
            }
        }
        // Replaces the initial empty list with the parser's result, so this field holds whatever
        // CYZSGoods.parseListFromJson returns.
        group.goodsList = CYZSGoods.parseListFromJson(json.optJSONObject("goodsList"), 0);
        // Work.parseJsonToList always returns a list, so worksList is not null after parsing even
        // when "worksList" is missing.
        group.worksList = Work.parseJsonToList(json.optJSONObject("worksList"));
        group.pictureGroupList = FashionPictureGroupModel.parseToList(json.optJSONObject("pictureGroupList"));
        // Reuses the detail page's RecommendUser, so a group's user works with the follow button
        // through Followable; null when the key is absent.
        group.recommendUser = CYZSMediaDetail.RecommendUser.parseObjectFromJSON(json.optJSONObject("recommendUser"));
        return group;
    }

    /**
     * Parses groups keyed by position. Never returns null.
     */
    public static List<CYZSMediaGroup> parseListFromJson(JSONObject json) {
        // Started empty so a null or empty input gives an empty list rather than null.
        List<CYZSMediaGroup> groups = new ArrayList<>();
        if (json != null) {
            for (String key : CollectionUtils.toList(json.keys())) {
                // Non-object values come back as null and are skipped, so a bad entry moves later
                // groups up instead of leaving a hole.
                CYZSMediaGroup group = parseObjectFromJSON(json.optJSONObject(key));
                if (group != null) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    /**
     * A group image with its link, its clickable hot zones and marks, and an optional video.
     */
    public static class Banner {
        public String image;
        public int width;
        public int height;
        /**
         * link is for the whole image, while links holds the hot zones placed on it.
         */
        public String link;
        public List<CYZSBannerHotLink> links = new ArrayList<>();
        public ArrayList<CYZSBannerHotMark> markList = new ArrayList<>();
        public CYZSVideo video;

        /**
         * Returns null for a null input.
         */
        public static Banner parseObjectFromJSON(JSONObject json) {
            if (json == null) {
                return null;
            }
            Banner banner = new Banner();
            banner.image = json.optString("image");
            banner.width = json.optInt("width");
            banner.height = json.optInt("height");
            banner.link = json.optString("link");
            // Hot zones and marks are each read from a keyed object; entries their parsers return
            // null for are dropped.
            JSONObject links = json.optJSONObject("links");
            if (links != null) {
                for (String key : CollectionUtils.toList(links.keys())) {
                    CYZSBannerHotLink link = CYZSBannerHotLink.parseJsonToObj(links.optJSONObject(key));
                    if (link != null) {
                        banner.links.add(link);
                    }
                }
            }
            JSONObject marks = json.optJSONObject("markList");
            if (marks != null) {
                for (String key : CollectionUtils.toList(marks.keys())) {
                    CYZSBannerHotMark mark = CYZSBannerHotMark.parseJsonToObj(marks.optJSONObject(key));
                    if (mark != null) {
                        banner.markList.add(mark);
                    }
                }
            }
            banner.video = CYZSVideo.parseObjectFromJson(json.optJSONObject("video"));
            return banner;
        }
    }

    /**
     * A stylist's work in a group: its image and text, and the price marks on the image.
     */
    public static class Work {
        public String workId;
        public String userId;
        public String issueId;
        public String image;
        public int width;
        public int height;
        public String content;
        /**
         * Starts as an empty list and is only replaced by a non-null parse result, so markLists is
         * never null.
         */
        public List<MarkList> markLists = new ArrayList<>();

        /**
         * Parses works keyed by position. Never returns null.
         */
        public static List<Work> parseJsonToList(JSONObject json) {
            List<Work> works = new ArrayList<>();
            if (json != null) {
                for (String key : CollectionUtils.toList(json.keys())) {
                    // Values that are not objects are skipped; each remaining one becomes a Work
                    // right here, with no separate object parser.
                    JSONObject item = json.optJSONObject(key);
                    if (item != null) {
                        Work work = new Work();
                        work.workId = item.optString("workId");
                        work.userId = item.optString("userId");
                        work.issueId = item.optString("issueId");
                        work.image = item.optString("image");
                        work.width = item.optInt("width");
                        work.height = item.optInt("height");
                        work.content = item.optString("content");
                        ArrayList<MarkList> marks = MarkList.parseJsonToList(item.optJSONObject("markList"));
                        if (marks != null) {
                            work.markLists = marks;
                        }
                        // Every object value yields one Work, even when all its keys are missing,
                        // in which case its strings take optString's fallback and its sizes are 0.
                        works.add(work);
                    }
                }
            }
            return works;
        }
    }
}
