/*
 * Parcelable rule entry tying a ruleId and an image to a goods position. parseRules walks the
 * "rules" array of a JSON object and stamps each rule with the same goodPosition. Parcelling
 * writes position and then ruleId, and the Parcel constructor reads them back in that order.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionRule implements Parcelable {
    public static final Creator<PromotionRule> CREATOR = new PromotionRuleCreator();
    public CYZSImage image;
    public int position;
    public int ruleId;

    public PromotionRule() {
    }

    // Only position and ruleId are parcelled; the image is not.
    protected PromotionRule(Parcel in) {
        this.position = in.readInt();
        this.ruleId = in.readInt();
    }

    /**
     * Returns null for a null object; otherwise a missing ruleId becomes 0 via optInt, and a
     * missing or unparseable image is replaced by an empty CYZSImage, so a rule built here always
     * has an image.
     */
    public static PromotionRule parseRule(JSONObject obj, int goodPosition) {
        PromotionRule rule;
        if (obj == null) {
            rule = null;
        } else {
            rule = new PromotionRule();
            rule.position = goodPosition;
            rule.ruleId = obj.optInt("ruleId");
            JSONObject imageObj = obj.optJSONObject("image");
            rule.image = CYZSImage.parseObjectFromJSON(imageObj);
            if (rule.image == null) {
                rule.image = new CYZSImage();
            }
        }

        return rule;
    }

    /**
     * A null object gives null, but a missing "rules" key gives an empty list; for example
     * [{"ruleId":5}, 3] yields one rule with ruleId 5, because the 3 is not an object and is
     * skipped.
     */
    public static List<PromotionRule> parseRules(JSONObject obj, int goodPosition) {
        List<PromotionRule> rules;
        if (obj == null) {
            rules = null;
        } else {
            rules = new ArrayList<>();
            JSONArray ruleArray = obj.optJSONArray("rules");
            if (ruleArray != null) {
                for (int i = 0; i < ruleArray.length(); ++i) {
                    JSONObject ruleObj = ruleArray.optJSONObject(i);
                    if (ruleObj != null) {
                        rules.add(parseRule(ruleObj, goodPosition));
                    }
                }
            }
        }

        return rules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.ruleId);
    }
}
