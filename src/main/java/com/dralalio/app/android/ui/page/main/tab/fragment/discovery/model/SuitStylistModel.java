package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Home module (moduleType 3, 穿搭师) showing a stylist's work: SuitStylistVH shows the first
 * entry's picture, join count and title, and opens its link.
 */
public final class SuitStylistModel extends HomeModule {

    @SerializedName("list")
    private List<StylistImage> list = new ArrayList<>();

    public final List<StylistImage> getList() {
        return list;
    }

    /**
     * One stylist work of the module.
     */
    public static final class StylistImage extends CYZSModel {
        @SerializedName("image")
        private CYZSImage image;
        @SerializedName("title")
        private String title;
        @SerializedName("joinCount")
        private int joinCount;
        @SerializedName("link")
        private String link;

        public final CYZSImage getImage() {
            return image;
        }

        public final String getTitle() {
            return title;
        }

        public final int getJoinCount() {
            return joinCount;
        }

        public final String getLink() {
            return link;
        }
    }
}
