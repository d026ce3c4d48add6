/*
 * Models a floating advertisement parsed from JSON by Gson and decides whether it may appear on
 * the home or the shopping page. showPage is a bit mask, with bit 1 for home and bit 2 for
 * shopping, decoded into a list that is cached on the first check. Closing the ad clears the
 * static last-parsed instance and stores today's day of month in preferences. While that stored
 * day equals the current one, both page checks return false.
 */
package com.dralalio.app.android;

import com.google.gson.Gson;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 悬浮的广告
 *
 */
public class FloatingAdvertisement extends CYZSModel{
    public long advertisementId;//广告ID
    public int location;//广告显示的位置 0 底部,1 中部 2 顶部
    /**
     * The default -1 has every bit set, so unless showPage is assigned it matches both pages.
     */
    public int showPage = -1;//广告所在的页面 按位: 1 home页, 2 购物页
    public FloatingImage image;

    public static final int LOCATION_BOTTOM = 0;
    public static final int LOCATION_CENTER = 1;
    public static final int LOCATION_TOP = 2;

    public static FloatingAdvertisement advertise;//最近一次解析得到的悬浮广告

    /**
     * 广告所在的页面位置
     */
    public static final int TYPE_HOME = 1;//home页
    public static final int TYPE_SHOPPING = 2;//购物页
    private ArrayList<Integer> list;

    /**
     * 是否包含在home页面展示广告
     */
    public boolean containsHomePage(){
        //今天是否已经关闭过广告
        int lastShowDay = AppSettings.getInstance().getIntWithDefault("floatingShowDay", -1);//第一次进入，上一次不肯能存在保存的时间
        // On a first run the stored value is -1, which never equals a day of month (1 to 31), so
        // the check passes.
        if (getDay() == lastShowDay) {
            //已经关闭过广告
            return false;
        }

        // The list is built on the first check and reused afterwards, so a later change to
        // showPage does not affect it.
        if(list==null){
            getBehaviours(showPage);
        }
        return list.contains(TYPE_HOME);
    }

    /**
     * 是否包含在购物页面展示广告
     */
    public boolean containsShoppingPage(){

        //今天是否已经关闭过广告
        int lastShowDay = AppSettings.getInstance().getIntWithDefault("floatingShowDay", -1);//第一次进入，上一次不肯能存在保存的时间
        if (getDay() == lastShowDay) {
            //已经关闭过广告
            return false;
        }

        if(list==null){
            getBehaviours(showPage);
        }
        return list.contains(TYPE_SHOPPING);
    }

    public static class FloatingImage extends CYZSModel {
        public String image;//图片
        public String link;//链接
        public int width;//图片 宽
        public int height;//图片 高
    }

    /**
     * 关闭悬浮广告
     */
    public void closeFloatingAdvertise(){
        advertise = null;
        int lastShowDay = getDay();
        AppSettings.getInstance().putInt("floatingShowDay", lastShowDay);
    }

    /**
     * 获取当前天数
     */
    private int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 解析显示页面
     */
    private ArrayList<Integer> getBehaviours(int showPage) {
        list = new ArrayList<Integer>();
        // For example, showPage 3 gives [1, 2], showPage 2 gives [2] only, and 0 gives an empty
        // list, so neither page shows the ad.
        if((showPage & 1)!= 0){
            list.add(TYPE_HOME);
        }
        if((showPage & 2)!= 0){
            list.add(TYPE_SHOPPING);
        }
        return list;
    }

    /**
     * 解析广告 JSON 并返回全局变量FloatingAdvertisement advertise
     */
    public static FloatingAdvertisement parseFromJSON(JSONObject json) {
        if (json == null){
            return null ;
        }

        Gson gson = new Gson();
        // Each parse replaces the static advertise, which closeFloatingAdvertise sets back to
        // null.
        advertise = gson.fromJson(json.toString(), FloatingAdvertisement.class);

        return advertise;
    }
}
