/*
 * Displays the user header: the avatar, and either the nickname or a register/login prompt with a
 * tip icon for anonymous users. The row's click listener is set once in findView. bindTo skips the
 * work when the same model instance is bound again.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.MediumTextView;

public class UserInfoVH extends BaseViewHolder<MinePageAdapterModel.UserInfoVHModel> {
    private CYZSDraweeView imageView;
    private MediumTextView loginTextView;
    private ImageView tipsImageView;
    /**
     * Holds the last bound model; it is package-private, so code in this package can read it.
     */
    MinePageAdapterModel.UserInfoVHModel vhModel;

    public UserInfoVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_userinfo);
    }

    @Override
    public void findView(View view) {
        imageView = (CYZSDraweeView) view.findViewById(R.id.icon);
        loginTextView = (MediumTextView) view.findViewById(R.id.login);
        tipsImageView = (ImageView) view.findViewById(R.id.info_imag);
        setItemClickListener(new UserInfoClickListener(this));
    }

    @Override
    public void bindTo(MinePageAdapterModel.UserInfoVHModel userInfoVHModel, int position) {
        // A reference check avoids reloading the avatar on a rebind of the same object; a new
        // model must carry a non-null user, since it is read without a check.
        if (userInfoVHModel != vhModel) {
            vhModel = userInfoVHModel;
            ImageLoadUtils.loadImageNoHolder(vhModel.user.userAvatarUrl, imageView, 200);

            // isAnonymousUser above zero shows the tip and the fixed label "注册/登录"
            // (register/login); zero or below hides the tip and shows userNickName.
            if (vhModel.user.isAnonymousUser > 0) {
                tipsImageView.setVisibility(View.VISIBLE);
                loginTextView.setText("注册/登录");
            } else {
                tipsImageView.setVisibility(View.GONE);
                loginTextView.setText(vhModel.user.userNickName);
            }

        }
    }

}
