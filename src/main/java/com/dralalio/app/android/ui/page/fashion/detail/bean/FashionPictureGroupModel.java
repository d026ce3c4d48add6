/*
 * Models a picture group card that is parsed either by Gson through the SerializedName fields or
 * by hand from JSON, and passed between components as a Parcelable. The hand parser marks each
 * model as adapter item type 107, the image row type of the image-text list. Parcel writes and
 * reads share one fixed field order, and equality depends on pictureGroupId alone.
 */
package com.dralalio.app.android.ui.page.fashion.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class FashionPictureGroupModel extends CYZSModel implements Parcelable {
    @SerializedName("content")
    public String content;

    @SerializedName("image")
    public String image;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("pictureCount")
    public int pictureCount;
    @SerializedName("pictureGroupId")
    public int pictureGroupId;

    public String cardId;

    public static FashionPictureGroupModel parseFromJson(JSONObject json) {
        if (json == null)
            return null;

        FashionPictureGroupModel model = new FashionPictureGroupModel();
        model.content = json.optString("content");
        model.image = json.optString("image");
        model.width = json.optInt("width");
        model.height = json.optInt("height");
        model.pictureCount = json.optInt("pictureCount");
        model.pictureGroupId = json.optInt("pictureGroupId");
        model.adapterItemType = 107;

        return model;
    }

    /**
     * json must not be null, since keys() is called on it at once; entries whose value is not an
     * object are skipped.
     */
    public static List<FashionPictureGroupModel> parseToList(JSONObject json) {
        Iterator<String> keys = json.keys();
        List<FashionPictureGroupModel> list = new ArrayList<FashionPictureGroupModel>();
        for (String k : CollectionUtils.toList(keys)) {
            FashionPictureGroupModel model = FashionPictureGroupModel.parseFromJson(json.optJSONObject(k));
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    public static final Creator<FashionPictureGroupModel> CREATOR = new FashionPictureGroupModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; cardId is not written,
        // so a restored copy has cardId null.
        dest.writeInt(this.adapterItemType);
        dest.writeString(this.content);
        dest.writeString(this.image);
        dest.writeInt(this.pictureCount);
        dest.writeInt(this.pictureGroupId);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public FashionPictureGroupModel() {
    }

    protected FashionPictureGroupModel(Parcel in) {
        // Reads in the same order writeToParcel writes; changing one side alone shifts every later
        // field.
        this.adapterItemType = in.readInt();
        this.content = in.readString();
        this.image = in.readString();
        this.pictureCount = in.readInt();
        this.pictureGroupId = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        // Two groups with the same pictureGroupId are equal even if their content, image or size
        // differ.
        return obj instanceof FashionPictureGroupModel && this.pictureGroupId == ((FashionPictureGroupModel) obj).pictureGroupId;
    }
}
