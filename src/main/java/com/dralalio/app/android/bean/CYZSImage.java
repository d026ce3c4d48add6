/*
 * Image bean built by hand from a JSON object by parseObjectFromJSON. The two list parsers walk
 * each key of an outer object and parse its value as one image. Both return null for a null input
 * and an empty list when no value parses, and the second also drops images that fail
 * isWHImageCanUse. The Gson names on the first four fields match the keys parseObjectFromJSON
 * reads by hand.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSImage extends CYZSModel
{
    @SerializedName("image")
    public String image;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("link")
    public String link;

    public String advertisementId;//广告编号
    /**
     * Filled only when the JSON has a "tags" key; otherwise it stays null.
     */
    public List<CYZSSuit.Mark> marks;

    public String name;//标题
    public String description;//描述
    public int itemId;//商品编号

    /**
     * Null when "links" is missing or not an object; otherwise it holds one entry per link value
     * that parses, possibly none.
     */
    public List<CYZSBannerHotLink> links;//点击跳转的热区域的连接

    public CYZSImage()
    {

    }

    public int getHeight()
    {
        return this.height;
    }

    public String getImage()
    {
        // Returns "" instead of null, so callers can use the result directly; getLink does the
        // same.
        return TextUtils.isEmpty(this.image) ? "" : this.image;
    }

    public String getLink()
    {
        return TextUtils.isEmpty(this.link) ? "" : this.link;
    }

    public int getWidth()
    {
        return this.width;
    }

    public static CYZSImage parseObjectFromJSON(JSONObject json)
    {
        if (json == null)
        {
            return null;
        }

        CYZSImage model = new CYZSImage();
        // optString gives "" and optInt gives 0 for a missing key, so the string and number fields
        // read here never stay null; only marks and links can.
        model.image = json.optString("image");
        model.width = json.optInt("width");
        model.height = json.optInt("height");
        model.link = json.optString("link");
        model.advertisementId = json.optString("advertisementId");

        //解析tags
        if (json.has("tags"))
        {
            model.marks = CYZSSuit.Mark.parseListFromJson(json.optJSONObject("tags"));
        }
        //解析名字
        model.name = json.optString("name");
        //描述
        model.description = json.optString("description");
        //商品编号
        model.itemId = json.optInt("itemId");
        //解析点击跳转的热区域的连接
        JSONObject linksJson = json.optJSONObject("links");
        if (linksJson != null)
        {
            model.links = new ArrayList<>();
            // Keys are copied into a list before the loop, and entries for which parseJsonToObj
            // returns null are left out.
            List<String> keys = CollectionUtils.toList(linksJson.keys());
            for (String key : keys)
            {
                JSONObject linkJson = linksJson.optJSONObject(key);
                CYZSBannerHotLink l = CYZSBannerHotLink.parseJsonToObj(linkJson);
                if (l != null)
                {
                    model.links.add(l);
                }
            }
        }

        return model;
    }

    public static ArrayList<CYZSImage> parseListFromJSON(JSONObject json)
    {
        if (json == null)
        {
            return null;
        }

        ArrayList<CYZSImage> list = new ArrayList<CYZSImage>();
        List<String> keys = CollectionUtils.toList(json.keys());
        for (String key : keys)
        {
            // A value that is not a JSON object yields null from optJSONObject, so
            // parseObjectFromJSON returns null and the entry is skipped.
            CYZSImage item = CYZSImage.parseObjectFromJSON(json.optJSONObject(key));
            if (item != null)
            {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * 解析一组图片，过滤掉其中长宽存在0的图片
     */
    public static ArrayList<CYZSImage> parseListFromJSONWithNoneZeroSize(JSONObject json)
    {
        if (json == null)
        {
            return null;
        }

        ArrayList<CYZSImage> list = new ArrayList<CYZSImage>();
        List<String> keys = CollectionUtils.toList(json.keys());
        for (String key : keys)
        {
            CYZSImage item = CYZSImage.parseObjectFromJSON(json.optJSONObject(key));
            // Drops images with an empty URL or a zero side, e.g. one sized 640x0 is left out.
            if (item != null && item.isWHImageCanUse())
            {
                list.add(item);
            }
        }

        return list;
    }


    //图片地址非空且宽高都不为0才可用
    public boolean isWHImageCanUse()
    {
        // Example: "a.jpg" at 640x0 gives false. Only zero sizes are rejected, so negative sizes
        // still pass.
        return !(TextUtils.isEmpty(image) || width == 0 || height == 0);
    }

}
