/*
 * Fills a brand profile page from the inherited user object. Each of six fields is shown in its
 * own row only when it is non-empty, and its text is copied into that row's TextView. Rows that
 * have dividers record their ids in call order. After all rows are bound, the divider under the
 * lowest visible row is hidden, and the outer section is hidden when none of the divided rows is
 * shown. The description row has no divider, so it never affects either decision.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

import java.util.ArrayList;

/**
 * Description: 品牌资料
 */
public class ProfileBrandActivity extends ProfileActivity {

    /**
     * Ids of rows that were shown and own a divider, appended in the order bindRow is called, so
     * the last entry is the lowest visible divided row.
     */
    private ArrayList<Integer> visibleRowIds = new ArrayList<Integer>();

    /**
     * Divider views keyed by row id, filled by bindRow whether or not the row ends up visible.
     */
    private SparseArray<View> dividerViews = new SparseArray<View>();

    @Override
    protected View ensureDelegate() {
        return inflater.inflate(R.layout.profile_lay_brand, null);
    }

    @Override
    protected void reportPageDuration() {
        // Nothing is bound while user is null, so the layout stays as inflated.
        if (user != null) {
            View nameLocationLay = findViewById(R.id.name_location_lay);

            View nameLay = findViewById(R.id.name_lay);
            View locationLay = findViewById(R.id.location_lay);
            View createYearLay = findViewById(R.id.create_year_lay);
            View creatorLay = findViewById(R.id.creator_lay);
            View cdoLay = findViewById(R.id.cdo_lay);
            View descriptionLay = findViewById(R.id.description_lay);

            View nameLayDivider = findViewById(R.id.name_lay_divider);
            View locationLayDivider = findViewById(R.id.location_lay_divider);
            View createYearLayDivider = findViewById(R.id.create_year_lay_divider);
            View creatorLayDivider = findViewById(R.id.creator_lay_divider);
            View cdoLayDivider = findViewById(R.id.cdo_lay_divider);

            TextView nameTxt = (TextView) findViewById(R.id.name_txt);
            TextView locationTxt = (TextView) findViewById(R.id.location_txt);
            TextView createYearTxt = (TextView) findViewById(R.id.create_year_txt);
            TextView creatorTxt = (TextView) findViewById(R.id.creator_txt);
            TextView cdoTxt = (TextView) findViewById(R.id.cdo_txt);
            TextView descriptionTxt = (TextView) findViewById(R.id.description_txt);

            bindRow(user.userNickName, nameLay, nameLayDivider, nameTxt, 1);
            bindRow(user.location, locationLay, locationLayDivider, locationTxt, 2);
            bindRow(user.createYear, createYearLay, createYearLayDivider, createYearTxt, 3);
            bindRow(user.creator, creatorLay, creatorLayDivider, creatorTxt, 4);
            bindRow(user.cdo, cdoLay, cdoLayDivider, cdoTxt, 5);

            bindRow(user.description, descriptionLay, null, descriptionTxt, 6);

            // Example: if only name and creator are set, the ids are [1, 4], so the creator
            // divider is hidden and the section stays visible. If all five divided rows are empty,
            // the section is hidden even when a description exists.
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
        // The divider is registered before the emptiness check, so the lookup by id in
        // reportPageDuration finds it for any id later added to visibleRowIds.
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

    @Override
    protected String getTitleText() {
        return "品牌介绍";
    }
}
