/*
 * Brand profile screen. Each brand field of the user fills one row, rows with empty text are
 * hidden, and the divider under the last shown row is hidden too. bindRow records each divider by
 * row index, plus the indexes of shown rows that have a divider. bindProfile then uses those
 * records to hide that last divider, or hides the top padding when no such row is shown.
 */
package com.dralalio.app.android.ui.page.profile;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import com.dralalio.app.android.R;

public class ProfileBrandActivity extends ProfileActivity {
    /**
     * Holds, in binding order, the indexes of shown rows that have a divider; the description row
     * has no divider, so its index is never added.
     */
    private ArrayList<Integer> visibleRows = new ArrayList();
    /**
     * Divider view for each row index, filled for rows 1 to 5.
     */
    private SparseArray<View> rowDividers = new SparseArray();

    public ProfileBrandActivity() {
    }

    @Override
    protected View createContentView() {
        return this.layoutInflater.inflate(R.layout.profile_lay_brand, (ViewGroup)null);
    }

    @Override
    protected void bindProfile() {
        // With no user, no row is changed.
        if(this.user != null) {
            View topPadding = this.findViewById(2131758099);
            View nicknameRowView = this.findViewById(2131755735);
            View sourceRowView = this.findViewById(2131758102);
            View createYearView = this.findViewById(2131758105);
            View creatorView = this.findViewById(2131758108);
            View cdoView = this.findViewById(2131758111);
            View descriptionView = this.findViewById(2131755648);
            View nicknameRowDividerView = this.findViewById(2131758101);
            View sourceRowDividerView = this.findViewById(2131758104);
            View createYearDividerView = this.findViewById(2131758107);
            View creatorDividerView = this.findViewById(2131758110);
            View cdoDividerView = this.findViewById(2131758113);
            TextView nicknameView = (TextView)this.findViewById(2131758100);
            TextView locationView = (TextView)this.findViewById(2131758103);
            TextView createYearTextView = (TextView)this.findViewById(2131758106);
            TextView creatorTextView = (TextView)this.findViewById(2131758109);
            TextView cdoTextView = (TextView)this.findViewById(2131758112);
            TextView descriptionView1 = (TextView)this.findViewById(2131758114);
            // Rows are bound in index order 1 to 6, so visibleRows stays ascending.
            this.bindRow(this.user.userNickName, nicknameRowView, nicknameRowDividerView, nicknameView, 1);
            this.bindRow(this.user.location, sourceRowView, sourceRowDividerView, locationView, 2);
            this.bindRow(this.user.createYear, createYearView, createYearDividerView, createYearTextView, 3);
            this.bindRow(this.user.creator, creatorView, creatorDividerView, creatorTextView, 4);
            this.bindRow(this.user.cdo, cdoView, cdoDividerView, cdoTextView, 5);
            this.bindRow(this.user.description, descriptionView, (View)null, descriptionView1, 6);
            // Only rows 1 to 5 count here, so a brand that has only a description hides the top
            // padding.
            if(this.visibleRows.isEmpty()) {
                topPadding.setVisibility(View.GONE);
            } else {
                topPadding.setVisibility(View.VISIBLE);
                // the last visible row needs no divider below it
                Integer lastRowIndex = this.visibleRows.get(this.visibleRows.size() - 1);
                // For example, with nickname and location shown and the rest empty, visibleRows is
                // [1, 2] and row 2's divider gets hidden.
                View lastRowDividerView = this.rowDividers.get(lastRowIndex.intValue());
                lastRowDividerView.setVisibility(View.GONE);
            }

        }
    }

    private void bindRow(String text, View rowView, View rowDividerView, TextView contentView, int rowIndex) {
        // The divider is recorded whether or not its row is shown.
        if(rowDividerView != null) {
            this.rowDividers.put(rowIndex, rowDividerView);
        }

        if(TextUtils.isEmpty(text)) {
            rowView.setVisibility(View.GONE);
            if(rowDividerView != null) {
                rowDividerView.setVisibility(View.GONE);
            }
        } else {
            rowView.setVisibility(View.VISIBLE);
            if(rowDividerView != null) {
                rowDividerView.setVisibility(View.VISIBLE);
                // Only rows that have a divider are recorded as visible.
                this.visibleRows.add(Integer.valueOf(rowIndex));
            }

            contentView.setText(text);
        }

    }

    @Override
    protected String getProfileTitle() {
        // A fixed title for this screen.
        return "品牌介绍";
    }
}
