/*
 * Gson-mapped data for one home module that carries an avatar, a score text and a list of suit
 * pictures. Each picture entry holds an image, a title, a subtitle and a link. Every value is read
 * back through a getter, and the class has no setters.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Home module (moduleType 4) inviting to a suit test: the tester's avatar, a score text and a
 * row of suit pictures.
 */
public final class SuitTestModel extends HomeModule {

    /**
     * Stays null when the response has no "avatar", so callers of getAvatar must allow for that.
     */
    @SerializedName("avatar")
    private CYZSImage avatar;
    @SerializedName("scoreContent")
    private String scoreContent;
    /**
     * When the object is built through its constructor, a missing "list" key leaves this empty
     * list rather than null.
     */
    @SerializedName("list")
    private List<SuitImageModel> list = new ArrayList<>();

    public final CYZSImage getAvatar() {
        return avatar;
    }

    public final String getScoreContent() {
        return scoreContent;
    }

    public final List<SuitImageModel> getList() {
        return list;
    }

    /**
     * One suit picture of the test row.
     */
    public static final class SuitImageModel extends CYZSModel {
        /**
         * Each entry's fields map one-to-one to these JSON keys. Any key that is absent leaves its
         * field null.
         */
        @SerializedName("image")
        private CYZSImage image;
        @SerializedName("title")
        private String title;
        @SerializedName("subTitle")
        private String subTitle;
        @SerializedName("link")
        private String link;

        public final CYZSImage getImage() {
            return image;
        }

        public final String getTitle() {
            return title;
        }

        public final String getSubTitle() {
            return subTitle;
        }

        public final String getLink() {
            return link;
        }
    }
}
