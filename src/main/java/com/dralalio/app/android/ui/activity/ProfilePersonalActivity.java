/*
 * Fills a personal profile page from the inherited user. Plain text fields are copied in, with
 * empty values shown as blank, and numeric fields of zero are shown as blank. The homepage link,
 * sex and constellation each go through their own helper. Rows are never hidden here; only their
 * contents and, for the link row, its styling change. start opens this page for a user id through
 * the shared startProfile.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.app.android.util.LinkTypeHelper;

public class ProfilePersonalActivity extends ProfileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View ensureDelegate() {
        return inflater.inflate(R.layout.profile_lay_personal, null);
    }

    @Override
    protected void reportPageDuration() {
        TextView locationTxt = (TextView) findViewById(R.id.location_txt);
        View linkLay = findViewById(R.id.link_lay);
        TextView linkName = (TextView) findViewById(R.id.link_name);
        TextView linkTxt = (TextView) findViewById(R.id.link_txt);
        View linkArrow = findViewById(R.id.link_arrow);
        TextView qqTxt = (TextView) findViewById(R.id.qq_txt);
        TextView jobTxt = (TextView) findViewById(R.id.job_txt);
        TextView heightTxt = (TextView) findViewById(R.id.height_txt);
        TextView weightTxt = (TextView) findViewById(R.id.weight_txt);
        ImageView sexIcon = (ImageView) findViewById(R.id.sex_icon);
        TextView sexTxt = (TextView) findViewById(R.id.sex_txt);
        TextView sexNullTxt = (TextView) findViewById(R.id.sex_null_txt);
        TextView constellationTxt = (TextView) findViewById(R.id.constellation_txt);

        locationTxt.setText(TextUtils.isEmpty(user.location) ? "" : user.location);
        bindLink(linkLay, linkName, linkTxt, linkArrow, user.homePage);
        qqTxt.setText(TextUtils.isEmpty(user.qq) ? "" : user.qq);
        jobTxt.setText(TextUtils.isEmpty(user.job) ? "" : user.job);
        // Zero means unset: a height of 0 shows blank, 170 shows "170cm", and a weight of 52 shows
        // "52Kg".
        heightTxt.setText(user.height == 0 ? "" : user.height + "cm");
        weightTxt.setText(user.weight == 0 ? "" : user.weight + "Kg");
        bindSex(sexIcon, sexTxt, sexNullTxt, user.userSex);
        bindBirthday(constellationTxt, user.userBirthday);
    }

    @Override
    protected String getTitleText() {
        return user.userNickName + "的资料";
    }

    /**
     * LinkTypeHelper.getLinkType classifies the link. A result of 0 gives a row with a generic
     * label, gray empty text, an invisible arrow and a transparent background, with no listener
     * set here. Any other value makes the row clickable, stores the link as the view tag and picks
     * a label by type.
     */
    private void bindLink(View linkLay, TextView linkName, TextView linkTxt, View arrow,
                          String link) {
        int linkType = LinkTypeHelper.getLinkType(link);
        if (linkType == 0) {
            linkName.setText("主页");
            linkTxt.setTextColor(resources.getColor(R.color.gray1));
            linkTxt.setText("");
            arrow.setVisibility(View.INVISIBLE);
            BundleUtils.setBackgroundRes(linkLay, android.R.color.transparent);
        } else {
            arrow.setVisibility(View.VISIBLE);
            linkTxt.setTextColor(resources.getColor(R.color.pink1));
            linkTxt.setText(link);
            BundleUtils.setBackgroundRes(linkLay, R.drawable.btn_select_gray);
            linkLay.setOnClickListener(new ProfileLinkClickListener(this));
            linkLay.setTag(link);
            // Types 1, 2 and 3 set a label; any other non-zero type keeps whatever label the view
            // already had.
            switch (linkType) {
                case 1:
                    linkName.setText("淘宝店");
                    break;
                case 2:
                    linkName.setText("微博");
                    break;
                case 3:
                    linkName.setText("主页");
                    break;
            }
        }
    }

    /**
     * The icon and text are always shown and sexNullTxt is always hidden. Female is the default,
     * and only a value of exactly 1 switches to the male icon and string, so 0, 2 or any other
     * value displays as female.
     */
    private void bindSex(ImageView sexIcon, TextView sexTxt, TextView sexNullTxt, int sex) {
        sexIcon.setVisibility(View.VISIBLE);
        sexTxt.setVisibility(View.VISIBLE);
        sexNullTxt.setVisibility(View.GONE);

        sexIcon.setImageResource(R.drawable.female_pink);
        sexTxt.setText(R.string.girls);
        if (sex == 1) {
            sexIcon.setImageResource(R.drawable.male_blue);
            sexTxt.setText(R.string.boys);
        }
    }

    private void bindBirthday(TextView constellationTxt, int birthday) {
        // A birthday of 0 counts as unset and blanks the view; any other value is passed to
        // DateFormatter.getConstellation.
        if (birthday == 0) {
            constellationTxt.setText("");
        } else {
            constellationTxt.setText(DateFormatter.getConstellation(birthday));
        }
    }

    public static void start(Context cx, String userId) {
        startProfile(cx, userId, ProfilePersonalActivity.class);
    }

}
