/*
 * Builds request argument maps for the image-recognition screens and hands them to the shared
 * RequestManager instance. Each call returns an Observable typed by the caller's dataClass. Three
 * calls fetch goods, dress details and matching suits through requestDefault, while search goes
 * through requestSmarty instead. Every value is sent as a string, so the ints are converted with +
 * "".
 */
package com.dralalio.app.android.ui.page.image.show.antuso.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Antuso相关请求
 */
public class AntusoApi extends RequestManager {
    /**
     * Antuso命中单品后商品数据
     * dressing       单品id
     * page           页码
     * pageSize       每页数量
     */
    public static <T> Observable<T> fetchGoods(String dressing, int page, int pageSize, Class<T> dataClass) {
        Map<String, String> args = new HashMap<>();
        args.put("dressing", dressing);
        args.put("page", page + "");
        args.put("pageSize", pageSize + "");
        return getInstance().requestDefault(args, "antuso.getGoods", dataClass);
    }

    /**
     * Antuso命中单品后的单品数据
     * dressing          单品id
     */
    public static <T> Observable<T> fetchDress(String dressing, Class<T> dataClass) {
        Map<String, String> args = new HashMap<>();
        args.put("dressing", dressing);
        return getInstance().requestDefault(args, "antuso.getDress", dataClass);
    }

    /**
     * Antuso识别后相同搭配数据
     */
    public static <T> Observable<T> fetchSuits(List<String> dressings, int page, int pageSize, Class<T> dataClass) {
        Map<String, String> args = new HashMap<>();
        args.put("page", page + "");
        args.put("pageSize", pageSize + "");
        // Each id gets its own indexed key, so a list of ["a","b"] is sent as dressings[0]=a and
        // dressings[1]=b. An empty list sends only page and pageSize, and a null list throws a
        // NullPointerException at size().
        for (int i = 0; i < dressings.size(); i++) {
            args.put("dressings[" + i + "]", dressings.get(i));
        }
        return getInstance().requestDefault(args, "antuso.getSuits", dataClass);

    }

    /**
     * Antuso识图接口
     * polling    查询频率标记
     * width      图片宽
     * height     图片高
     * link       图片链接
     * image      图片
     */
    public static <T> Observable<T> search(int polling, int width, int height, String link, String image, Class<T> dataClass) {
        Map<String, String> maps = new HashMap<>();
        maps.put("polling", polling + "");
        maps.put("width", width + "");
        maps.put("height", height + "");
        maps.put("imageLink", link);
        maps.put("image", image);
        // Unlike the other three calls, this one routes through requestSmarty. The image and link
        // are put as given, so a null value is stored in the HashMap under its key.
        return RequestManager.getInstance().requestSmarty(maps, "antuso.search", dataClass);
    }
}
