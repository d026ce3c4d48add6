/*
 * Plain holder for the child views of one popular-user row. PopularAdapter.bindView fills it and
 * stores it as the row's tag, so later binds can reuse the views without looking them up again.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ForumTalentView;

class PopularHolder {

    CYZSDraweeView avatarView;

    TextView nameText;

    ForumTalentView talentView;

    TextView signatureText;

    View followButton;

    TextView countText;

    CYZSDraweeView thread1Image;

    CYZSDraweeView thread2Image;

    TextView thread1Title;

    TextView thread2Title;

    View topDivider;

    View bottomDivider;

    LinearLayout talentLayout;

    RelativeLayout threadsLayout;

    View threadsDivider;
}
