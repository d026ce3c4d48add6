/*
 * Displays the settings row with a tip image that flags a current user without a phone number. The
 * row ignores its model; the user is read from AppContext on each bind, and a
 * MineSettingClickListener is attached each time.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class MineSettingVH extends BaseViewHolder<MinePageAdapterModel.SettingVHModel> {
    private ImageView tipImageView;

    public MineSettingVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_setting);
    }

    @Override
    public void findView(View view) {
        tipImageView = (ImageView) view.findViewById(R.id.tip_img);
    }

    @Override
    public void bindTo(MinePageAdapterModel.SettingVHModel settingVHModel, int position) {
        CYZSUser userInfo = AppContext.getUserInfoManager().getUser();
        // The tip shows only when a user object exists and either its mobile is empty or
        // hadPhoneNumber is false; with no user the tip is hidden.
        if (userInfo != null && (TextUtils.isEmpty(userInfo.userMobile) || !userInfo.hadPhoneNumber)) {
            tipImageView.setVisibility(View.VISIBLE);
        } else {
            tipImageView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the previous bind.
        setItemClickListener(new MineSettingClickListener(this));
    }
}
