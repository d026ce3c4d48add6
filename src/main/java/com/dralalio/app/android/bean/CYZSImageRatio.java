/*
 * Holds a width and height pair, set by a constructor, setWHRatio or parseObjectFromJSON;
 * isWHCanUse tells whether both sides are usable.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

/**
 * 图片宽高比例的数据结构
 */
public class CYZSImageRatio extends CYZSModel {

    public int width;
    public int height;

    public CYZSImageRatio() {
    }

    public CYZSImageRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setWHRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static CYZSImageRatio parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }

        CYZSImageRatio ratio = new CYZSImageRatio();
        ratio.width = json.optInt("width");
        // Missing keys become 0, which makes isWHCanUse false.
        ratio.height = json.optInt("height");

        return ratio;
    }

    //宽高都不为0才可用
    public boolean isWHCanUse() {
        // Only zero is rejected: 3x4 passes, 3x0 fails, and negative values pass.
        return !(width == 0 || height == 0);
    }
}
