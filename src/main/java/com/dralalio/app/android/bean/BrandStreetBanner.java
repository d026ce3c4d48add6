/*
 * Parses banner entries from JSON, each with a layout type, size, padding, countdown value,
 * description and a list of CYZSImage. parseListFromJSON walks the keys of a container object and
 * hands each value to parseObjectFromJSON. imageIsCanUse lets callers check that at least one
 * image was parsed before showing the banner.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BrandStreetBanner {

    public int type;// 定义banner的样式
    public int width;
    public int height;
    public int padding;

    public int timeLeft;// 倒计时
    public String description;// 描述文字

    public List<CYZSImage> images;// 用于显示banner的图片

    public static final int BRAND_STREET_BANNER_TYPE_SINGLE = 1;
    public static final int BRAND_STREET_BANNER_TYPE_DOUBLE = 2;
    public static final int BRAND_STREET_BANNER_TYPE_THREE = 3;
    public static final int BRAND_STREET_BANNER_TYPE_BUSINESS = 4;

    public static BrandStreetBanner parseObjectFromJSON(JSONObject json){
        // A null or key-less object gives null, which the list parser skips. Otherwise, missing
        // fields default to 0 or an empty string through optInt and optString.
        if (json == null || json.length() == 0) return null;
        BrandStreetBanner brandStreetBanner = new BrandStreetBanner();
        brandStreetBanner.type = json.optInt("type");
        brandStreetBanner.width = json.optInt("width");
        brandStreetBanner.height = json.optInt("height");
        brandStreetBanner.timeLeft = json.optInt("timeLeft");
        brandStreetBanner.description = json.optString("description");
        // Padding is converted from dp to pixels at parse time, so this field holds pixels while
        // width and height stay as given in the JSON.
        brandStreetBanner.padding = ScreenUtils.dpToPx(json.optInt("padding"));
        JSONObject jsonObject = json.optJSONObject("images");
        brandStreetBanner.images = CYZSImage.parseListFromJSON(jsonObject);

        return brandStreetBanner;
    }

    /**
     * Null input gives null, but a container where nothing parses gives an empty list. Values that
     * are not JSON objects become null through optJSONObject and are dropped.
     */
    public static List<BrandStreetBanner> parseListFromJSON(JSONObject jsonObject){
        if (jsonObject == null) return null;
        List<BrandStreetBanner> brandStreetBanners = new ArrayList<>();
        List<String> keys = CollectionUtils.toList(jsonObject.keys());
        for (String key : keys){
            JSONObject json = jsonObject.optJSONObject(key);
            BrandStreetBanner brandStreetBanner = parseObjectFromJSON(json);
            if (brandStreetBanner != null) brandStreetBanners.add(brandStreetBanner);
        }
        return brandStreetBanners;
    }

    /**
     * 判断此banner图片是否可以使用
     * @return 可以使用则返回true
     */
    public boolean imageIsCanUse(){
        return images != null && images.size() > 0;
    }

}
