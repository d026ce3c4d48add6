/*
 * Star profile detail page built on ProfileActivity. It inflates its own layout, and once a user
 * is loaded, bindProfile fills a fixed set of rows from the user's fields. Each bindRow call hides
 * a row whose text is empty and records which rows with dividers were shown. After all rows are
 * bound, the info block is hidden if none was recorded; otherwise the divider under the last
 * recorded row is hidden. The home page row is bound on its own and opens its link through
 * StarLinkClickListener.
 */
package com.dralalio.app.android.ui.page.profile;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.UriSourceResolver;

import java.util.ArrayList;

/**
 * 达人的个人主页
 */
public class ProfileStarActivity extends ProfileActivity {

    /**
     * Ids of rows that were shown with a divider, in the order bindRow was called; the last entry
     * picks the divider to hide.
     */
    private ArrayList<Integer> visibleRowIds = new ArrayList<Integer>();
    /**
     * Divider views keyed by row id, filled by bindRow for every row that has a divider, whether
     * or not the row is shown.
     */
    private SparseArray<View> rowViews = new SparseArray<View>();

    @Override
    protected View createContentView() {
        return layoutInflater.inflate(R.layout.fragment_profile_star, null);
    }

    @Override
    protected void bindProfile() {

        // Nothing is bound until the user has been loaded.
        if (user == null) {
            return;
        }

        View rowInfoView = findViewById(R.id.info);

        View rowHomePageView = findViewById(R.id.blog);
        View rowAliasView = findViewById(R.id.rowAlias);
        View rowLocationView = findViewById(R.id.rowLocation);
        View rowBirthView = findViewById(R.id.rowBirth);
        View rowZodiacView = findViewById(R.id.rowZodiac);
        View rowHeightView = findViewById(R.id.rowHeight);
        View rowWeightView = findViewById(R.id.rowWeight);
        View rowBodyWidthView = findViewById(R.id.rowBodyWidth);
        View rowBloodView = findViewById(R.id.rowBlood);
        View rowDescriptionView = findViewById(R.id.rowDescription);

        View aliasDivider = findViewById(R.id.aliasDivider);
        View locationDivider = findViewById(R.id.locationDivider);
        View birthDivider = findViewById(R.id.birthDivider);
        View zodiacDivider = findViewById(R.id.zodiacDivider);
        View heightDivider = findViewById(R.id.heightDivider);
        View weightDivider = findViewById(R.id.weightDivider);
        View bodyWidthDivider = findViewById(R.id.bodyWidthDivider);
        View bloodDivider = findViewById(R.id.bloodTypeDivider);

        TextView tvDetailWeChats = (TextView) findViewById(R.id.tvDetailWeChats);
        TextView tvLocation = (TextView) findViewById(R.id.tvLocation);
        TextView tvBirth = (TextView) findViewById(R.id.tvBirthday);
        TextView tvZodiac = (TextView) findViewById(R.id.tvZodiac);
        TextView tvHeight = (TextView) findViewById(R.id.tvHeight);
        TextView tvWeight = (TextView) findViewById(R.id.tvWeight);
        TextView tvBodyWidth = (TextView) findViewById(R.id.tvBodyWidth);
        TextView tvBlood = (TextView) findViewById(R.id.tvBloodType);
        TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
        TextView tvHomePageLabel = (TextView) findViewById(R.id.tvDetailHomePageLabel);
        TextView tvHomePageContent = (TextView) findViewById(R.id.tvDetailHomePage);

        // The home page row is never added to visibleRowIds, so it has no effect on the last
        // divider or on the info block's visibility.
        bindLinkRow(rowHomePageView,tvHomePageLabel, tvHomePageContent, user.homePage);

        bindRow(user.alias, rowAliasView, aliasDivider,tvDetailWeChats, 1);
        bindRow(user.location, rowLocationView, locationDivider,tvLocation, 2);

        // A birthday of 0 counts as unset and hides both the birth and zodiac rows; height and
        // weight follow the same 0 rule.
        String birthString = user.userBirthday == 0 ? null : DateUtils.formatYearMonthDay(user.userBirthday);
        bindRow(birthString, rowBirthView, birthDivider, tvBirth, 3);
        String zodiacString = user.userBirthday == 0 ? null : DateUtils.getZodiacSign(user.userBirthday);
        bindRow(zodiacString, rowZodiacView, zodiacDivider, tvZodiac, 4);
        String heightString = user.height == 0 ? null : user.height + "cm";
        bindRow(heightString, rowHeightView, heightDivider, tvHeight, 5);
        String weightString = user.weight == 0 ? null : user.weight + "Kg";
        bindRow(weightString, rowWeightView, weightDivider, tvWeight, 6);
        // The body row needs all three measures above zero: bust 86, waist 60 and hip 88 give 胸围86
        // 腰围60 臀围88, while any 0 hides the row.
        String chestWaistHip = (user.bust <= 0 || user.waistline <= 0 || user.hipline <= 0) ? null : "胸围" +
                user.bust + " 腰围" + user.waistline + " 臀围" + user.hipline;
        bindRow(chestWaistHip, rowBodyWidthView, bodyWidthDivider, tvBodyWidth, 7);
        bindRow(user.getBoodTypeStr(), rowBloodView, bloodDivider, tvBlood, 8);
        // The description row passes no divider, so it is never recorded in visibleRowIds.
        bindRow(user.description, rowDescriptionView, null, tvDescription, 9);

        if (visibleRowIds.isEmpty()) {
            // 个人资料部分是空的，所以隐藏部分信息
            rowInfoView.setVisibility(View.GONE);
        } else {
            rowInfoView.setVisibility(View.VISIBLE);

            // 最后一项的分割线隐藏
            final int lastVisibleRowId = visibleRowIds.get(visibleRowIds.size() - 1);
            rowViews.get(lastVisibleRowId).setVisibility(View.GONE);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the null that callers give for unset values
     * hides the row and its divider. The divider is registered under rowId before that check, so
     * the id maps to it whether the row is shown or not.
     */
    private void bindRow(String label, View rowView, View divider, TextView labelView, int rowId) {

        if (divider != null) {
            // 附加id
            rowViews.put(rowId, divider);
        }

        if (TextUtils.isEmpty(label)) {
            // 如果信息为空，则隐藏这一项
            rowView.setVisibility(View.GONE);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }

        } else {
            rowView.setVisibility(View.VISIBLE);
            if (divider != null) {
                // 显示分割线
                divider.setVisibility(View.VISIBLE);
                visibleRowIds.add(rowId);
            }
            labelView.setText(label);
        }
    }

    /**
     * The row is shown only for a source type other than 0. The content becomes the row's tag,
     * which StarLinkClickListener reads on click. Types 1, 2 and 3 each set their own label; any
     * other non-zero type keeps the label text from the layout.
     */
    private void bindLinkRow(View rowView, TextView labelView, TextView contentView, String content) {
        int sourceType = UriSourceResolver.resolveSourceType(content);
        if (sourceType == 0) {
            rowView.setVisibility(View.GONE);
        } else {
            rowView.setVisibility(View.VISIBLE);
            contentView.setTextColor(resources.getColor(R.color.cyzs_menu_text));
            contentView.setText(content);
            rowView.setOnClickListener(new StarLinkClickListener(this));
            rowView.setTag(content);
            switch (sourceType) {
                case 1:
                    labelView.setText("淘宝店  ");
                    break;
                case 2:
                    labelView.setText("微博  ");
                    break;
                case 3:
                    labelView.setText("主页  ");
                    break;
            }
        }
    }

    @Override
    protected String getProfileTitle() {
        // Uses the plain title when there is no user or no nickname; otherwise the nickname goes
        // in front of the same words, separated by a space.
        if (user == null || TextUtils.isEmpty(user.userNickName)) {
            return "详细资料";
        }
        return user.userNickName + " 详细资料";
    }
}
