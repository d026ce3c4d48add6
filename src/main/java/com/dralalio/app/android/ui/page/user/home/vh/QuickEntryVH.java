/*
 * Displays the quick-entry row with share, follow and sign-in areas, each given a click listener
 * that holds this holder. bindTo only toggles the red tip on the sign-in area, from the bound
 * user's checkinTip flag, and skips the work when the same model instance is bound again.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class QuickEntryVH extends BaseViewHolder<MinePageAdapterModel.QuickEntryVHModel> {
    /**
     * The package-private fields let listeners in this package read the tip view and the last
     * bound model.
     */
    ImageView signInTipImageView;
    MinePageAdapterModel.QuickEntryVHModel vhModel;

    public QuickEntryVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_quick_entry);
    }

    @Override
    public void findView(View view) {
        // The view with id share_layout is held as likeView and gets LikeClickListener.
        View likeView = view.findViewById(R.id.share_layout);
        View followView = view.findViewById(R.id.follow_layout);
        View signInView = view.findViewById(R.id.sign_in_layout);
        signInTipImageView = (ImageView) view.findViewById(R.id.sign_in_red_tip_img);
        likeView.setOnClickListener(new LikeClickListener(QuickEntryVH.this));
        followView.setOnClickListener(new FollowClickListener(QuickEntryVH.this));
        signInView.setOnClickListener(new SignInClickListener(QuickEntryVH.this));
    }

    @Override
    public void bindTo(MinePageAdapterModel.QuickEntryVHModel quickEntryVHModel, int position) {
        if (this.vhModel != quickEntryVHModel) {
            this.vhModel = quickEntryVHModel;
            // The tip is hidden when there is no user or checkinTip is false.
            if (vhModel.user != null && vhModel.user.checkinTip) {
                signInTipImageView.setVisibility(View.VISIBLE);
            } else {
                signInTipImageView.setVisibility(View.GONE);
            }
        }
    }
}
