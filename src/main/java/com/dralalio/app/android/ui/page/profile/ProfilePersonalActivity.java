/*
 * Personal profile screen. It binds location, home page, QQ, job, height, weight, sex and birthday
 * from the loaded user, and shows empty text for missing values. The home page row is styled by
 * the source type resolved from its URL and becomes clickable only when that type is not 0. After
 * the base onCreate it sets queryParams from the user id.
 */
package com.dralalio.app.android.ui.page.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.UriSourceResolver;
import com.dralalio.common.util.AndroidUtils;

public class ProfilePersonalActivity extends ProfileActivity {
    public ProfilePersonalActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; userId is read from the intent only when no user parcel was
        // passed.
        this.queryParams = "userId=" + this.userId;
    }

    @Override
    protected View createContentView() {
        return this.layoutInflater.inflate(R.layout.profile_lay_personal, (ViewGroup)null);
    }

    @Override
    protected void bindProfile() {
        TextView locationView = (TextView)this.findViewById(2131758103);
        View homePageRowView = this.findViewById(2131756760);
        TextView homePageTypeView = (TextView)this.findViewById(2131755765);
        TextView homePageContentView = (TextView)this.findViewById(2131756761);
        View homePageLoginView = this.findViewById(2131758116);
        TextView qqView = (TextView)this.findViewById(2131758117);
        TextView careerView = (TextView)this.findViewById(2131758118);
        TextView heightView = (TextView)this.findViewById(2131758120);
        TextView weightView = (TextView)this.findViewById(R.id.weight_txt);
        ImageView sexIconView = (ImageView)this.findViewById(R.id.sex_icon);
        TextView sexTitleView = (TextView)this.findViewById(R.id.sex_txt);
        TextView sexContentView = (TextView)this.findViewById(R.id.sex_null_txt);
        TextView birthdayView = (TextView)this.findViewById(2131758125);
        // Empty text fields are shown as empty strings. Zero height or weight shows nothing, and
        // otherwise a unit is added, so 170 becomes "170cm".
        locationView.setText(TextUtils.isEmpty(this.user.location)?"":this.user.location);
        this.bindHomePage(homePageRowView, homePageTypeView, homePageContentView, homePageLoginView, this.user.homePage);
        qqView.setText(TextUtils.isEmpty(this.user.qq)?"":this.user.qq);
        careerView.setText(TextUtils.isEmpty(this.user.job)?"":this.user.job);
        heightView.setText(this.user.height == 0?"":this.user.height + "cm");
        weightView.setText(this.user.weight == 0?"":this.user.weight + "Kg");
        this.bindSex(sexIconView, sexTitleView, sexContentView, this.user.userSex);
        this.bindBirthday(birthdayView, this.user.userBirthday);
    }

    @Override
    protected String getProfileTitle() {
        // The nickname followed by a fixed suffix.
        return this.user.userNickName + "的资料";
    }

    private void bindHomePage(View homePageRowView, TextView homePageTypeView, TextView homePageContentView, View homePageLocationView, String text) {
        // Type 0 means no usable home page. Types 1 to 3 choose the label, and any other value
        // keeps the row clickable but leaves the label text as it was.
        int resourceType = UriSourceResolver.resolveSourceType(text);
        if(resourceType == 0) {
            homePageTypeView.setText("主页");
            homePageContentView.setTextColor(this.resources.getColor(R.color.gray1));
            homePageContentView.setText("");
            // INVISIBLE keeps the space of this view in the row.
            homePageLocationView.setVisibility(View.INVISIBLE);
            AndroidUtils.setBackgroundResourceCompat(homePageRowView, 17170445);
        } else {
            homePageLocationView.setVisibility(View.VISIBLE);
            homePageContentView.setTextColor(this.resources.getColor(R.color.pink1));
            homePageContentView.setText(text);
            AndroidUtils.setBackgroundResourceCompat(homePageRowView, 2130837738);
            // The URL is also stored as the row's view tag.
            homePageRowView.setOnClickListener(new PersonalLinkClickListener(this));
            homePageRowView.setTag(text);
            switch(resourceType) {
                case 1:
                    homePageTypeView.setText("淘宝店");
                    break;
                case 2:
                    homePageTypeView.setText("微博");
                    break;
                case 3:
                    homePageTypeView.setText("主页");
            }
        }

    }

    private void bindSex(ImageView iconView, TextView titleView, TextView contentView, int sex) {
        // All three views are reset at each bind; the icon and title are first set for the default
        // case, and sex 1 replaces both.
        iconView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        iconView.setImageResource(2130838043);
        titleView.setText(2131231282);
        if(sex == 1) {
            iconView.setImageResource(2130838402);
            titleView.setText(2131230948);
        }

    }

    private void bindBirthday(TextView birthdayView, int birthday) {
        // Zero means no birthday; any other value is turned into zodiac sign text by DateUtils.
        if(birthday == 0) {
            birthdayView.setText("");
        } else {
            birthdayView.setText(DateUtils.getZodiacSign(birthday));
        }

    }

    public static void startPersonalProfile(Context context, String userId) {
        // Goes through startProfile, so an empty userId opens nothing.
        startProfile(context, userId, ProfilePersonalActivity.class);
    }

    @Override
    protected String getPageUrlPath() {
        return "";
    }
}
