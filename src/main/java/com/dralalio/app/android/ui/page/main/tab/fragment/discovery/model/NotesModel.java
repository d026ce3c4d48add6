/*
 * Gson-mapped data for one home module that holds a list of note cards, each with an image, a
 * title, a subtitle and a link. Values are only read back through getters, since the class has no
 * setters.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Home module (moduleType 6) showing a row of note cards, each with a picture, a title, a
 * subtitle and a link.
 */
public final class NotesModel extends HomeModule {

    /**
     * When the object is built through its constructor, a response without "list" leaves this
     * empty list, so getList does not return null.
     */
    @SerializedName("list")
    private List<NotesImage> list = new ArrayList<>();

    public final List<NotesImage> getList() {
        return list;
    }

    /**
     * One note card.
     */
    public static final class NotesImage extends CYZSModel {
        @SerializedName("image")
        private CYZSImage image;
        @SerializedName("title")
        private String title;
        @SerializedName("subTitle")
        private String subTitle;
        @SerializedName("link")
        private String link;

        /**
         * Null when the card's JSON has no "image" value. The same holds for the three string
         * getters below.
         */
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
