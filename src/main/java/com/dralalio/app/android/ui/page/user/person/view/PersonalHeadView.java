/*
 * Draws the top of a user's personal page: background, avatar, nickname, counts of follows, fans
 * and collections, and either an edit button or a follow control. bindUser fills this from a
 * CYZSUser and wires the section listeners, which call back into openFollowList or use the
 * header's context. The background is loaded later by PreDrawListener, once the header has been
 * measured, because its height is derived from the header's own height.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.activity.UserFansListActivity;
import com.dralalio.app.android.ui.page.followed.UserFollowedActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class PersonalHeadView extends FrameLayout {

    CYZSDraweeView backgroundView;
    private CYZSDraweeView avatarView;
    private TextView nicknameView;
    private CYZSFollowLay followLay;
    private TextView fansCountView;
    private TextView followCountView;
    private TextView collectCountView;
    private TextView editButton;

    public PersonalHeadView(Context context) {
        super(context);
        initView();
    }

    public PersonalHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.person_page_header_new, this);
        backgroundView = (CYZSDraweeView) findViewById(R.id.top_background_view);
        avatarView = (CYZSDraweeView) findViewById(R.id.top_avatar_view);
        nicknameView = (TextView) findViewById(R.id.top_nickname_view);
        followLay = (CYZSFollowLay) findViewById(R.id.special_follow_lay);
        fansCountView = (TextView) findViewById(R.id.fans_count_view);
        followCountView = (TextView) findViewById(R.id.follow_count_view);
        collectCountView = (TextView) findViewById(R.id.favorite_count_view);
        editButton = (TextView) findViewById(R.id.top_edit_view);
        // The 10 dp bottom padding is also subtracted from the background height in
        // PreDrawListener, so the background ends above it.
        setPadding(0, 0, 0, ScreenUtils.dpToPx(10.0F));
    }

    public void bindUser(CYZSUser user) {
        // A null user leaves the header unchanged.
        if (user == null) return;
        setNickname(user.userNickName);
        // Registers a pre-draw listener. Each bindUser call adds another one, and each removes
        // itself after its first run.
        getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, user));
        loadAvatar(user.userAvatarUrl);
        ImageLoadUtils.loadImageAlt(user.userAvatarUrl, avatarView);
        // TextUtils.equals treats two nulls as equal. The own page shows the edit button and hides
        // the follow control; other users get the follow control bound to them.
        if (TextUtils.equals(user.userId, AppContext.getUser().getId())) {
            editButton.setOnClickListener(new EditProfileClickListener(this));
            editButton.setVisibility(VISIBLE);
            followLay.setVisibility(GONE);
        } else {
            editButton.setVisibility(GONE);
            followLay.setVisibility(VISIBLE);
            followLay.bind(user);
        }
        followCountView.setText(StringUtils.formatCountChinese(user.followCount));
        fansCountView.setText(StringUtils.formatCountChinese(user.fansCount));
        collectCountView.setText(StringUtils.formatCountChinese(user.allCollectCount));
        // collectCountView and followCountView carry the unformatted counts as tags next to the
        // formatted text; fansCountView gets no tag.
        collectCountView.setTag(user.allCollectCount);
        followCountView.setTag(user.followCount);
        // Each section gets a new listener capturing this user, so taps after a rebind use the
        // latest user.
        findViewById(R.id.follow_section_view).setOnClickListener(new FollowClickListener(this, user));
        findViewById(R.id.fans_section_view).setOnClickListener(new PersonalHeadClickListener(this, user));
        findViewById(R.id.favorite_section_view).setOnClickListener(new OpenCollectClickListener(this, user));
    }

    public void loadBackground(String url) {
        ImageLoadUtils.loadImageWithPlaceholder(url, backgroundView);
    }


    /**
     * A null or empty nickname is shown as an empty string, clearing any earlier name.
     */
    public void setNickname(String nickname) {
        nicknameView.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
    }

    public void loadAvatar(String user) {
        ImageLoadUtils.loadImageAlt(user, avatarView);
    }

    /**
     * followed selects the screen: true opens the followed list, false the fans list. Both receive
     * the user's id and nickname as the viewUserId and userName extras.
     */
    final void openFollowList(CYZSUser user, boolean followed) {
        Intent intent;
        if (followed) {
            intent = new Intent(getContext(), UserFollowedActivity.class);
        } else {
            intent = new Intent(getContext(), UserFansListActivity.class);
        }
        intent.putExtra("viewUserId", user.userId);
        intent.putExtra("userName", user.userNickName);
        getContext().startActivity(intent);
    }
}
