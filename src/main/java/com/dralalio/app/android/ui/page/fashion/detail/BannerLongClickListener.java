/*
 * Handles a long press on a banner by storing the banner's image URL and its fitImage view on the
 * owning adapter, then showing the adapter's shared action dialog with the code option hidden. The
 * dialog is created on first use, with the adapter as its third argument, and is reused on later
 * presses.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.widget.ActionDialog;

class BannerLongClickListener implements android.view.View.OnLongClickListener {
    final FashionDetailAdapter4 owner;
    final CYZSMediaGroup.Banner banner;
    final FashionMediaHeaderViewHolder holder;

    BannerLongClickListener(FashionDetailAdapter4 owner, CYZSMediaGroup.Banner banner, FashionMediaHeaderViewHolder holder) {
        this.owner = owner;
        this.banner = banner;
        this.holder = holder;
    }

    public boolean onLongClick(View view) {
        owner.imageUrl = banner.image;
        owner.coverImage = holder.fitImage;
        if (owner.dialog == null)
            owner.dialog = new ActionDialog(owner.context, R.style.ShopkeeperCouponDialog, owner);
        // Hidden on every show, because the reused dialog may have had the option turned on
        // elsewhere.
        owner.dialog.setCodeOptionVisible(false);
        // A Dialog instance is shown through VdsAgent.showDialog; any other type falls back to its
        // own show().
        if (!(owner.dialog instanceof Dialog)) {
            owner.dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) owner.dialog);
        }
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
