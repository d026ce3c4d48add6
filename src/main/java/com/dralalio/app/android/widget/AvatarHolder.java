package com.dralalio.app.android.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * One avatar slot of an AvatarLinearLayout: its container, the round image and the certification
 * badge (hidden until shown).
 */
public class AvatarHolder {

    public final RelativeLayout avatarLayout;
    public final CYZSDraweeView avatarImage;
    public final ImageView certificationIcon;

    AvatarHolder(RelativeLayout avatarLayout, CYZSDraweeView avatarImage, ImageView certificationIcon) {
        this.avatarLayout = avatarLayout;
        this.avatarImage = avatarImage;
        this.certificationIcon = certificationIcon;
    }
}
