/*
 * Persists launch-screen images with ORMLite, using the image string as the id column, so two
 * entries with the same image share one key. parseObjectFromJSON converts duration from seconds to
 * milliseconds and keeps thirdStatLinks as raw JSON text so it fits in a column. getThirdStatLinks
 * parses that text on demand and caches the result in parsedThirdStatLinks. Neither imageResId nor
 * that cache is stored.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 启动时展示的大图信息
@DatabaseTable
public class StartupImage {

    /**
     * Field names that also serve as column names under ORMLite's default naming.
     */
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String IMAGE = "image";

    /**
     * "image", "color": "#FF375A", "link", "startTime": 2378678237, "endTime":
     * 2378678237, "duration": 3, //秒为单位
     */

    @DatabaseField(id = true)
    public String image;
    @DatabaseField
    public String color;
    @DatabaseField
    public String link;
    /**
     * startTime and endTime are stored exactly as parsed, with no unit conversion, unlike
     * duration.
     */
    @DatabaseField
    public int startTime;
    @DatabaseField
    public int endTime;
    @DatabaseField
    public int duration;
    @DatabaseField
    public String imageId;
    @DatabaseField
    public String thirdStatLinks;
    // Local use (Do not Persist)
    public int imageResId;

    /**
     * Caches the parsed form of thirdStatLinks; getThirdStatLinks fills it once.
     */
    public ThirdStatLinks parsedThirdStatLinks;

    public static StartupImage parseObjectFromJSON(JSONObject jsonObject) {

        StartupImage startupImage = null;
        if (jsonObject != null) {
            startupImage = new StartupImage();
            startupImage.image = jsonObject.optString("image");
            startupImage.color = jsonObject.optString("color");
            startupImage.link = jsonObject.optString("link");
            startupImage.startTime = jsonObject.optInt("startTime");
            startupImage.endTime = jsonObject.optInt("endTime");
            // Seconds become milliseconds: 3 gives 3000, and a missing key gives 0.
            startupImage.duration = jsonObject.optInt("duration") * 1000;
            startupImage.imageId = jsonObject.optString("imageId");
            // Stored only when the key holds an object; otherwise thirdStatLinks stays null and
            // getThirdStatLinks returns null.
            JSONObject linksObj = jsonObject.optJSONObject("thirdStatLinks");
            if (linksObj != null) {
                startupImage.thirdStatLinks = linksObj.toString();
            }
        }

        return startupImage;
    }

    /**
     * 解析启动活动列表的json数据
     *
     * @param json json数据（josnObject)
     * @return list集合
     */
    public static List<StartupImage> parseListFromJSON(JSONObject json) {
        // Always returns a list; null input or entries that are not objects just leave it shorter.
        List<StartupImage> startupImages = new ArrayList<StartupImage>();
        if (json == null) {
            return startupImages;
        }

        // 遍历活动数组
        List<String> keyList = CollectionUtils.toList(json.keys());
        for (String key : keyList) {
            // 解析大图对象
            StartupImage startupImage = StartupImage.parseObjectFromJSON(json.optJSONObject(key));
            if (startupImage != null) {
                startupImages.add(startupImage);
            }
        }

        return startupImages;
    }

    /**
     * 返回解析后的第三方统计链接
     */
    public ThirdStatLinks getThirdStatLinks() {
        // Parses at most once after success. When the text is null or empty the result is null,
        // and after a JSONException the cache stays null, so later calls try the parse again.
        if (parsedThirdStatLinks == null && !TextUtils.isEmpty(thirdStatLinks)) {
            try {
                parsedThirdStatLinks = ThirdStatLinks.parseObjectFromJSON(new JSONObject(
                        thirdStatLinks));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return parsedThirdStatLinks;
    }

}
