/*
 * Models one section of the brand street page parsed from JSON. parse builds a section from one
 * object, and parseList collects the sections found as the values of a keyed object, so callers
 * get a list with unusable entries already dropped.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BrandStreetSection {

  public int type;
  public int width, height;
  public int timeLeft;
  public String description;
  public int padding;
  public List<CYZSImage> images;
  public String title;
  public String playTime;
  public CYZSImage banner;
  public List<CYZSGoods> goodsList;

  public static BrandStreetSection parse(JSONObject jo) {
    // A null or empty object yields no section; missing numeric fields read as 0 and missing
    // strings as empty through optInt and optString.
    if (jo == null || jo.length() == 0) {
      return null;
    }
    BrandStreetSection section = new BrandStreetSection();
    section.type = jo.optInt("type");
    section.width = jo.optInt("width");
    section.height = jo.optInt("height");
    section.timeLeft = jo.optInt("timeLeft");
    section.description = jo.optString("description");
    // padding arrives in design units and is stored already converted to pixels.
    section.padding = ScreenUtils.designToPx(jo.optInt("padding"));
    section.images = CYZSImage.parseListFromJSON(jo.optJSONObject("images"));
    section.title = jo.optString("title");
    section.playTime = jo.optString("playTime");
    section.banner = CYZSImage.parseObjectFromJSON(jo.optJSONObject("banner"));
    section.goodsList = CYZSGoods.parseListFromJson(jo.optJSONObject("goodsList"), 0);
    return section;
  }

  public static List<BrandStreetSection> parseList(JSONObject jo) {
    if (jo == null) {
      return null;
    }
    List<BrandStreetSection> result = new ArrayList<>();
    // Sections come from the values under the object's keys, not from an array; a value that is
    // not an object, or is an empty one, makes parse return null and is skipped.
    for (String key : CollectionUtils.toList(jo.keys())) {
      BrandStreetSection section = parse(jo.optJSONObject(key));
      if (section != null) {
        result.add(section);
      }
    }
    return result;
  }

  public boolean hasImages() {
    return images != null && images.size() > 0;
  }
}
