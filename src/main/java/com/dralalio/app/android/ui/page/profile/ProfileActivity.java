/*
 * Base for the profile screens. It sets a shared frame, adds the subclass's content view, then
 * shows a profile either from a user parcel in the intent or by loading it by id. setState
 * switches between the loading, content, error and blank states, and showProfile sets the title
 * before it calls the subclass's bindProfile. Subclasses supply the content view, the binding and
 * the title, and startProfile opens any of them with a userId extra.
 */
package com.dralalio.app.android.ui.page.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;

public abstract class ProfileActivity extends BaseActivity {
    /**
     * Read from the intent only when no user parcel was passed.
     */
    protected String userId;
    /**
     * Subclasses read this in bindProfile and getProfileTitle.
     */
    protected CYZSUser user;
    private UserController profileController;
    private View contentView;
    private View errorView;

    public ProfileActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.profileController = UserController.getInstance(AppContext.baseContext);
        this.setContentView(R.layout.profile_lay);
        // Must run before setState, which changes errorView and contentView.
        this.initViews();
        // State 0 hides loading, error and content until the data source is known.
        this.setState(0);
        // A user parcel skips the request; without one an id is required, and an empty id closes
        // the screen.
        this.user = (CYZSUser)this.getIntent().getParcelableExtra("user");
        if(this.user == null) {
            this.userId = this.getIntent().getStringExtra("userId");
            if(TextUtils.isEmpty(this.userId)) {
                LogUtil.debug("ProfileActivity onCreate userId is " + this.userId);
                this.finish();
            } else {
                this.loadUserById();
            }
        } else {
            this.showProfile();
        }

    }

    final void loadUserById() {
        // The loading state is shown even when the id is empty and no request is sent.
        this.setState(2);
        if(!TextUtils.isEmpty(this.userId)) {
            // The callback receives this activity so it can handle the result.
            this.profileController.getUserInfo(this.userId, 0, 0, new UserInfoCallback(this));
        }
    }

    private void initViews() {
        this.contentView = this.findViewById(2131758073);
        this.errorView = this.findViewById(R.id.request_bad);
        // The reload button inside the error view gets ProfileEditClickListener.
        View nextButton = this.errorView.findViewById(R.id.reload);
        nextButton.setOnClickListener(new ProfileEditClickListener(this));
        LinearLayout activity_base_content = (LinearLayout)this.findViewById(2131758074);
        // A null view from the subclass is simply not added.
        View view = this.createContentView();
        if(view != null) {
            activity_base_content.addView(view);
        }

    }

    protected abstract View createContentView();

    final void showProfile() {
        // Content is made visible before the subclass fills its fields.
        this.setState(1);
        this.showTitle();
        this.bindProfile();
    }

    protected abstract void bindProfile();

    // 1: content, 2: loading, 3: error, anything else: nothing shown
    final void setState(int state) {
        switch(state) {
            case 1:
                this.hideLoading();
                this.errorView.setVisibility(View.GONE);
                this.contentView.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.showLoading();
                this.errorView.setVisibility(View.GONE);
                this.contentView.setVisibility(View.GONE);
                break;
            case 3:
                this.hideLoading();
                this.errorView.setVisibility(View.VISIBLE);
                // Each time this state is entered, the whole error view gets a new click listener
                // as well.
                this.errorView.setOnClickListener(new ProfileHeaderClickListener(this));
                this.contentView.setVisibility(View.GONE);
                break;
            default:
                this.hideLoading();
                this.errorView.setVisibility(View.GONE);
                this.contentView.setVisibility(View.GONE);
        }

    }

    private void showTitle() {
        TextView titleView = (TextView)this.findViewById(R.id.title_txt);
        String title = this.getProfileTitle();
        // An empty title leaves the title view's existing text in place.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

    }

    protected abstract String getProfileTitle();

    protected static void startProfile(Context context, String userId, Class clazz) {
        // An empty id starts nothing; the started class reads the id back in onCreate.
        if(!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }
}
