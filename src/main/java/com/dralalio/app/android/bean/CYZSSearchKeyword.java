package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Search keyword suggested on the home page (the "keywords" object of the home data): the text
 * shown, its id and the link it opens. Passed to the search screen as a Parcelable.
 */
public class CYZSSearchKeyword implements Parcelable {

    public String keywordId;
    public String name;
    public String link;

    public CYZSSearchKeyword() {
    }

    protected CYZSSearchKeyword(Parcel in) {
        keywordId = in.readString();
        name = in.readString();
        link = in.readString();
    }

    public static final Creator<CYZSSearchKeyword> CREATOR = new Creator<CYZSSearchKeyword>() {
        @Override
        public CYZSSearchKeyword createFromParcel(Parcel in) {
            return new CYZSSearchKeyword(in);
        }

        @Override
        public CYZSSearchKeyword[] newArray(int size) {
            return new CYZSSearchKeyword[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keywordId);
        dest.writeString(name);
        dest.writeString(link);
    }

    /**
     * Returns null for null input, otherwise the keywords in keys() order; values that are not
     * objects are skipped.
     */
    public static ArrayList<CYZSSearchKeyword> parseListFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        ArrayList<CYZSSearchKeyword> list = new ArrayList<>();
        for (String key : CollectionUtils.toList(json.keys())) {
            CYZSSearchKeyword keyword = parseObjectFromJSON(json.optJSONObject(key));
            if (keyword != null) {
                list.add(keyword);
            }
        }
        return list;
    }

    public static CYZSSearchKeyword parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSSearchKeyword keyword = new CYZSSearchKeyword();
        keyword.keywordId = json.optString("keywordId");
        keyword.name = json.optString("name");
        keyword.link = json.optString("link");
        return keyword;
    }

    /**
     * The keyword the app shows now: the cached home keywords ("main_keywords") at
     * AppContext.advSearchKeywordPosition, or null when there is none.
     */
    public static CYZSSearchKeyword getKeywordFromApp() {
        ArrayList<CYZSSearchKeyword> keywords =
                parseListFromJSON(JsonUtils.parseObject(AppSettings.getInstance().getString("main_keywords")));
        int position = AppContext.advSearchKeywordPosition;
        if (keywords == null || position < 0 || position >= keywords.size()) {
            return null;
        }
        return keywords.get(position);
    }
}
