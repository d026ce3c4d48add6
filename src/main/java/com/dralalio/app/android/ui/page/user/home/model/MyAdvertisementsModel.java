/*
 * Holds one advertisement on the user's own page: its id, its image and its list of hot zones. The
 * fields have getters but no setters.
 */
package com.dralalio.app.android.ui.page.user.home.model;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;

import java.util.List;

/**
 * 用途：我的广告个体
 */
public class MyAdvertisementsModel extends CYZSModel{
     private long advId;
     private CYZSImage image;
     private List<CYZSBannerHotLink> hotZone;

    public CYZSImage getImage() {
        return image;
    }

    public List<CYZSBannerHotLink> getHotZone() {
        return hotZone;
    }

    public long getAdvId() {
        return advId;
    }
}
