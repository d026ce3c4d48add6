/*
 * Defines the Gson-mapped base model for one home or shopping feed module, and the parser that
 * turns each module's JSON into a concrete subclass. Every module carries the shared layout
 * fields: title, more link, margins, height and the show-title flag. The numeric moduleType
 * decides which subclass a JSON object becomes. multiTypeJsonParser joins each MODEL_TYPE constant
 * to a subclass through JsonParserBuilder, so TypeKeyDeserializer reads moduleType and builds the
 * registered class. A new module kind needs a constant here and a matching registerType call.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionListTitleModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.NotesModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitStylistModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitTestModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitVideoModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAutoScrollModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketHotModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketScrollModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowModel;

public class HomeModule extends CYZSModel {
    public static final int FLAG = 100;

    /**
     * 热图模块
     */
    public static final int MODEL_TYPE_HOT_IMAGE = 0;
    /**
     * 专题横滑模块
     */
    public static final int MODEL_TYPE_HORIZONTAL_SCROLL = 1;
    /**
     * 专题自动横滑
     */
    public static final int MODEL_TYPE_AUTO_SCROLL = 2;
    /**
     * 穿搭师模块
     */
    public static final int MODEL_TYPE_SUIT_STYLIST = 3;
    /**
     * 穿搭测试模块
     */
    public static final int MODEL_TYPE_SUIT_TEST = 4;
    /**
     * 穿搭视频模块
     */
    public static final int MODEL_TYPE_SUIT_VIDEO = 5;
    /**
     * 发现页的笔记
     */
    public static final int MODEL_TYPE_NOTES = 6;

    /**用户关注*/
    public static final int MODEL_TYPE_USER_FOLLOW=7;
    /**广场list的标题*/
    public static final int MODEL_TYPE_SELECT=8;

    /**达人手打*/
    public static final int MODEL_TYPE_DRESS_MANUAL=9;
    /**
     * 一级数据flag, 根据moduleType区分模块
     */
    @SerializedName("moduleType")
    @Nullable
    public int moduleType;
    /**
     * Numeric module id copied from the JSON "moduleId" field.
     */
    @SerializedName("moduleId")
    public int moduleId;

    /**
     * Starts at 0 when the object is created through its constructor; a "isShowTopLine" value in
     * the JSON replaces it.
     */
    @SerializedName("isShowTopLine")
    public int isShowTopLine=0;



    /**
     * Kept as an int flag rather than a boolean, and read and written through getIsShowTitle and
     * setIsShowTitle.
     */
    @SerializedName("isShowTitle")
    private int isShowTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("moreLink")
    private String moreLink;
    @SerializedName("moreTitle")
    private String moreTitle;
    @SerializedName("marginTop")
    private int marginTop;
    @SerializedName("marginLeft")
    private int marginLeft;
    @SerializedName("moduleHeight")
    private int moduleHeight;


    /**
     * Returns a new parser on each call, keyed on "moduleType" with HomeModule as the fallback
     * class. For example, an object with moduleType 7 becomes MarketUserFollowModel. An
     * unregistered number such as 10 finds no class in typeArray or typeMap, so
     * TypeKeyDeserializer builds a plain HomeModule from it.
     */
    public static JsonParser<HomeModule> multiTypeJsonParser(){
        return  new JsonParserBuilder<HomeModule>()
                .setTypeKey("moduleType")
                .setTargetClass(HomeModule.class)
                .registerType(MODEL_TYPE_HOT_IMAGE, MarketHotModel.class)
                .registerType(MODEL_TYPE_HORIZONTAL_SCROLL, MarketScrollModel.class)
                .registerType(MODEL_TYPE_AUTO_SCROLL, MarketAutoScrollModel.class)
                .registerType(MODEL_TYPE_USER_FOLLOW, MarketUserFollowModel.class)
                .registerType(MODEL_TYPE_SUIT_STYLIST, SuitStylistModel.class)
                .registerType(MODEL_TYPE_SUIT_TEST, SuitTestModel.class)
                .registerType(MODEL_TYPE_SUIT_VIDEO, SuitVideoModel.class)
                .registerType(MODEL_TYPE_NOTES, NotesModel.class)
                .registerType(MODEL_TYPE_SELECT, DiscoveryCollectionListTitleModel.class)
                .registerType(MODEL_TYPE_DRESS_MANUAL, MarketDressManualModel.class)
                .build();
    }

    public String getTitle() {
        return title;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginLeft() {
        return marginLeft;
    }


    public int getModuleHeight() {
        return moduleHeight;
    }


    /**
     * Title and isShowTitle are the fields with setters; the other layout fields can be read but
     * are set only by parsing.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsShowTitle() {
        return isShowTitle;
    }

    public void setIsShowTitle(int isShowTitle) {
        this.isShowTitle = isShowTitle;
    }
}
