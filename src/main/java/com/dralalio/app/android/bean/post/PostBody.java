/*
 * Models one block of post content and builds it from org.json objects, while the @SerializedName
 * annotations map the same fields for Gson. parseObjectFromJSON fills a block field by field and
 * strips the literal word placeholder from content and text. It also recurses into nested blocks
 * through parseToList, which calls parseObjectFromJSON again for each value. Style follows the
 * same two-method pattern for inline styles, and parseColor turns a color string into an int with
 * a fallback.
 */
package com.dralalio.app.android.bean.post;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PostBody extends CYZSModel implements Serializable {

    /**
     * 文本
     */
    public static final int POST_BODY_TYPE_TEXT = 0;
    /**
     * 图片
     */
    public static final int POST_BODY_TYPE_PIC = 1;
    /**
     * 图片 + 链接
     */
    public static final int POST_BODY_TYPE_PIC_LINK = 2;
    /**
     * 视频
     */
    public static final int POST_BODY_TYPE_VIDEO = 3;

    /**
     * 链接
     */
    public static final int POST_BODY_TYPE_LINK = 4;

    // bodyType
    public static final int BODY_TYPE_TEXT = 10;
    public static final int BODY_TYPE_PIC = 11;
    public static final int BODY_TYPE_PIC_LINK = 12;
    public static final int BODY_TYPE_VIDEO = 13;
    public static final int BODY_TYPE_QUOTE = 14;
    public static final int BODY_TYPE_GOODS = 15;
    public static final int BODY_TYPE_SUIT = 16;
    public static final int BODY_TYPE_VOICE = 17; //语音
    public static final int BODY_TYPE_LINE = 18;//分割线类型

    //类型
    @SerializedName("type")
    public int type;

    //图片
    @SerializedName("image")
    public CYZSImage image;

    //视频
    @SerializedName("video")
    public CYZSVideo video;

    //链接
    @SerializedName("link")
    public String link;

    //名称
    @SerializedName("name")
    public String name;

    //内容
    @SerializedName("content")
    public String content;

    //文字
    @SerializedName("text")
    public String text;

    //子内容
    @SerializedName("texts")
    public List<PostBody> texts;

    //扩展
    @SerializedName("ext")
    public String ext;
    
    /**对齐属性**/
    @SerializedName("align")
    public String align;
    public static final String ALIGN_TYPE_CENTER="center";
    public static final String ALIGN_TYPE_LEFT="left";
    public static final String ALIGN_TYPE_RIGHT="right";

    //标题
    @SerializedName("heading")
    public String heading;
    public static final String HEADING_SIZE_H1 = "h1";
    public static final String HEADING_SIZE_H2 = "h2";
    public static final String HEADING_SIZE_H3 = "h3";
    /**
     * After parseObjectFromJSON this is an empty list rather than null, because Style.parseToList
     * never returns null.
     */
    @SerializedName("style")
    public List<Style> style;
    /**顺序属性**/
    @SerializedName("order")
    public int order = -1;

    //margin属性
    @SerializedName("margin")
    public int margin;

    /**
     * Returns null for null input. Otherwise every field is set: absent int keys give 0, and
     * absent string keys give an empty string, because optString does not return null.
     */
    public static PostBody parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }

        PostBody postBody = new PostBody();
        postBody.type = json.optInt("type");
        postBody.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
        postBody.video = CYZSVideo.parseObjectFromJson(json.optJSONObject("video"));
        postBody.link = json.optString("link");
        postBody.name = json.optString("name");
        postBody.content = json.optString("content");

        // Removes every occurrence of the literal word placeholder, so "aplaceholderb" becomes
        // "ab". The empty check skips the replace when there is nothing to scan.
        if(!TextUtils.isEmpty(postBody.content)){
            postBody.content = postBody.content.replace("placeholder","");
        }
        postBody.text = json.optString("text");
        if(!TextUtils.isEmpty(postBody.text)){
            postBody.text = postBody.text.replace("placeholder","");
        }
        postBody.align = json.optString("align");
        // has is checked because optInt turns a missing key into 0, which could not be told apart
        // from a real order of 0. A missing order stays -1, matching the field default.
        if (json.has("order")) {
            postBody.order = json.optInt("order");
        } else {
            postBody.order = -1;
        }

        postBody.heading = json.optString("heading");
        // Styles and nested texts arrive as JSON objects keyed by name rather than as arrays. Each
        // parser collects the object's values.
        postBody.style = Style.parseToList(json.optJSONObject("style"));

        postBody.ext = json.optString("ext");
        postBody.margin = json.optInt("margin");

        // Each nested block goes through parseObjectFromJSON again, so blocks nest as deeply as
        // the JSON does.
        postBody.texts = parseToList(json.optJSONObject("texts"));

        return postBody;
    }

    /**
     * Never returns null. For a value that is not a JSON object, optJSONObject yields null,
     * parseObjectFromJSON returns null, and the entry is dropped. So {"a":{...},"b":5} gives a
     * list of one block.
     */
    public static List<PostBody> parseToList(JSONObject json) {
        List<PostBody> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        for (String key : CollectionUtils.toList(json.keys())) {
            PostBody postBody = PostBody.parseObjectFromJSON(json.optJSONObject(key));
            if (postBody != null) {
                list.add(postBody);
            }
        }
        return list;
    }

    /**
     * Returns defaultColor when strColor is null or empty, or when Color.parseColor throws on a
     * string it does not recognize. For example, "#FF0000" gives opaque red and "xyz" gives
     * defaultColor.
     */
    public static int parseColor(String strColor, int defaultColor) {
        int color = defaultColor;
        if (!TextUtils.isEmpty(strColor)) {
            try {
                color = Color.parseColor(strColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    public static class Style extends CYZSModel {

        @SerializedName("start")
        public int start;
        @SerializedName("end")
        public int end;

        /**
         * 字体
         */
        @SerializedName("font")
        public String font;

        /**
         * 字体颜色
         */
        @SerializedName("color")
        public String color;

        /**
         * 背景颜色
         */
        @SerializedName("bgColor")
        public String bgColor;

        /**
         * 加粗
         */
        @SerializedName("strong")
        public boolean strong;

        /**
         * 倾斜
         */
        @SerializedName("italic")
        public boolean italic;

        /**
         * 下划线
         */
        @SerializedName("underline")
        public int underline;

        /**
         * 删除线
         */
        @SerializedName("strike")
        public int strike;

        /**
         * 链接
         */
        @SerializedName("link")
        public String link;

        /**
         * 扩展
         */
        @SerializedName("ext")
        public String ext;

        /**
         * 缩放
         */
        @SerializedName("size")
        public int size;

        /**
         * Returns null for null input. Otherwise it reads every field with opt getters, so missing
         * keys leave 0, false or an empty string.
         */
        public static Style parseObjectFromJSON(JSONObject json) {

            if (json == null) {
                return null;
            }

            Style style = new Style();

            style.start = json.optInt("start");
            style.end = json.optInt("end");
            style.font = json.optString("font");
            style.color = json.optString("color");
            style.bgColor = json.optString("bgColor");
            style.strong = json.optBoolean("strong");
            style.italic = json.optBoolean("italic");
            style.underline = json.optInt("underline");
            style.strike = json.optInt("strike");
            style.link = json.optString("link");
            style.ext = json.optString("ext");
            style.size = json.optInt("size");

            return style;
        }

        /**
         * Works like PostBody.parseToList: it returns an empty list for null input and skips
         * values that are not JSON objects.
         */
        public static List<Style> parseToList(JSONObject json) {
            List<Style> list = new ArrayList<>();
            if (json == null) {
                return list;
            }
            for (String key : CollectionUtils.toList(json.keys())) {
                Style style = Style.parseObjectFromJSON(json.optJSONObject(key));
                if (style != null) {
                    list.add(style);
                }
            }
            return list;
        }
    }

}
