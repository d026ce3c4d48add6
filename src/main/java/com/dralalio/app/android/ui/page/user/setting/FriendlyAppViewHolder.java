/*
 * Caches one friendly-app row's picture, name and reason views for FriendlyAppAdapter.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class FriendlyAppViewHolder {
    CYZSDraweeView image;
    TextView linkNameView;
    TextView reasonView;
}
