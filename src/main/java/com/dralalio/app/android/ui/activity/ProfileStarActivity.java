/*
 * Fills a star profile page from the inherited user. Nine detail rows are shown only when their
 * value is non-empty, and a homepage link row is shown only when its type is non-zero. Numeric
 * fields are turned into text first, with zero or non-positive values mapped to null so that
 * bindRow hides the row. Rows with dividers log their ids in call order. reportPageDuration uses
 * that order to hide the divider under the lowest visible row, and hides the outer section when no
 * divided row is shown. The description row has no divider and is left out of both decisions.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.app.android.util.LinkTypeHelper;

import java.util.ArrayList;

public class ProfileStarActivity extends ProfileActivity {

    /**
     * Ids of shown rows that own a divider, in bindRow call order, so the last entry is the lowest
     * visible divided row.
     */
    private ArrayList<Integer> visibleRowIds = new ArrayList<Integer>();

    /**
     * Divider views keyed by row ids 1 to 8, registered by bindRow even for rows that end up
     * hidden.
     */
    private SparseArray<View> dividerViews = new SparseArray<View>();

    @Override
    protected View ensureDelegate() {
        return inflater.inflate(R.layout.profile_lay_star, null);
    }

    @Override
    protected void reportPageDuration() {
        if (user != null) {
            View nameLocationLay = findViewById(R.id.name_location_lay);

            View aliasLay = findViewById(R.id.alias_lay);
            View locationLay = findViewById(R.id.location_lay);
            View birthdayLay = findViewById(R.id.birthday_lay);
            View constellationLay = findViewById(R.id.constellation_lay);
            View heightLay = findViewById(R.id.height_lay);
            View weightLay = findViewById(R.id.weight_lay);
            View threeLineLay = findViewById(R.id.three_line_lay);
            View bloodTypeLay = findViewById(R.id.blood_type_lay);
            View descriptionLay = findViewById(R.id.description_lay);

            View aliasLayDivider = findViewById(R.id.alias_lay_divider);
            View locationLayDivider = findViewById(R.id.location_lay_divider);
            View birthdayLayDivider = findViewById(R.id.birthday_lay_divider);
            View constellationLayDivider = findViewById(R.id.constellation_lay_divider);
            View heightLayDivider = findViewById(R.id.height_lay_divider);
            View weightLayDivider = findViewById(R.id.weight_lay_divider);
            View threeLineLayDivider = findViewById(R.id.three_line_lay_divider);
            View bloodTypeLayDivider = findViewById(R.id.blood_type_lay_divider);

            TextView aliasTxt = (TextView) findViewById(R.id.alias_txt);
            TextView locationTxt = (TextView) findViewById(R.id.location_txt);
            TextView birthdayTxt = (TextView) findViewById(R.id.birthday_txt);
            TextView constellationTxt = (TextView) findViewById(R.id.constellation_txt);
            TextView heightTxt = (TextView) findViewById(R.id.height_txt);
            TextView weightTxt = (TextView) findViewById(R.id.weight_txt);
            TextView threeLineTxt = (TextView) findViewById(R.id.three_line_txt);
            TextView bloodTypeTxt = (TextView) findViewById(R.id.blood_type_txt);
            TextView descriptionTxt = (TextView) findViewById(R.id.description_txt);

            // The link row is bound apart from the divider bookkeeping, so it never affects which
            // divider is hidden or whether the section shows.
            bindLink(findViewById(R.id.link_lay), (TextView) findViewById(R.id.link_name), (TextView) findViewById(R.id.link_txt), user.homePage);

            bindRow(user.alias, aliasLay, aliasLayDivider, aliasTxt, 1);
            bindRow(user.location, locationLay, locationLayDivider, locationTxt, 2);
            // A birthday of 0 maps to null, which hides both the birthday row and the
            // constellation row. Otherwise each row is formatted separately from the same value.
            bindRow(user.userBirthday == 0 ? null : DateFormatter.formatBirthday(user.userBirthday),
                    birthdayLay, birthdayLayDivider, birthdayTxt, 3);
            bindRow(user.userBirthday == 0 ? null : DateFormatter.getConstellation(user.userBirthday),
                    constellationLay, constellationLayDivider, constellationTxt, 4);
            bindRow(user.height == 0 ? null : user.height + "cm", heightLay, heightLayDivider, heightTxt, 5);
            bindRow(user.weight == 0 ? null : user.weight + "Kg", weightLay, weightLayDivider, weightTxt, 6);
            // All three measurements must be positive: bust 84, waist 60 and hip 88 give "胸围84
            // 腰围60 臀围88", while any zero or negative value hides the row.
            bindRow(user.bust <= 0 || user.waistline <= 0 || user.hipline <= 0 ? null :
                            "胸围" + user.bust + " 腰围" + user.waistline + " 臀围" + user.hipline, threeLineLay,
                    threeLineLayDivider, threeLineTxt, 7);
            bindRow(user.getBoodTypeStr(), bloodTypeLay, bloodTypeLayDivider, bloodTypeTxt, 8);
            bindRow(user.description, descriptionLay, null, descriptionTxt, 9);

            // Example: with only alias, height and blood type set, the ids are [1, 5, 8] and the
            // blood type divider is hidden.
            if (visibleRowIds.isEmpty()) {
                nameLocationLay.setVisibility(View.GONE);
            } else {
                nameLocationLay.setVisibility(View.VISIBLE);
                // hide the divider below the last visible row
                int latestRowId = visibleRowIds.get(visibleRowIds.size() - 1);
                View divider = dividerViews.get(latestRowId);
                divider.setVisibility(View.GONE);
            }
        }
    }

    private void bindRow(String rowValue, View row, View rowDivider, TextView rowValueTxt,
                         int rowId) {
        // Registered before the emptiness check, so the divider can be found by id whatever the
        // row's state.
        if (rowDivider != null) dividerViews.put(rowId, rowDivider);
        if (TextUtils.isEmpty(rowValue)) {
            row.setVisibility(View.GONE);
            if (rowDivider != null) rowDivider.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            if (rowDivider != null) {
                rowDivider.setVisibility(View.VISIBLE);
                visibleRowIds.add(rowId);
            }
            rowValueTxt.setText(rowValue);
        }
    }

    /**
     * Type 0 removes the whole link row. Otherwise the row is shown with the link in pink, made
     * clickable with the link stored as its tag, and labelled by type 1, 2 or 3, each label ending
     * in two spaces. Other non-zero types keep the existing label.
     */
    private void bindLink(View linkLay, TextView linkName, TextView linkTxt,
                          String link) {
        int linkType = LinkTypeHelper.getLinkType(link);
        if (linkType == 0) {
            linkLay.setVisibility(View.GONE);
        } else {
            linkLay.setVisibility(View.VISIBLE);
            linkTxt.setTextColor(resources.getColor(R.color.pink1));
            linkTxt.setText(link);
            linkLay.setOnClickListener(new StarLinkClickListener(this));
            linkLay.setTag(link);
            switch (linkType) {
                case 1:
                    linkName.setText("淘宝店  ");
                    break;
                case 2:
                    linkName.setText("微博  ");
                    break;
                case 3:
                    linkName.setText("主页  ");
                    break;
            }
        }
    }

    @Override
    protected String getTitleText() {
        // Falls back to a generic title when user is null or has an empty nickname; otherwise the
        // nickname is put in front of the suffix.
        return (user == null || TextUtils.isEmpty(user.userNickName)) ? "详细资料" : user.userNickName + " 详细资料";
    }
}
