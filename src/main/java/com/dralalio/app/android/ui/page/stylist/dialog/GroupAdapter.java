/*
 * Adapter that feeds the dialog's material groups into its cover-flow gallery; each cell is a
 * circular image container built by the dialog and given the group's image on every bind.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * 素材分组适配器
 */
class GroupAdapter extends BaseAdapter {

    final MaterialGroupDialog dialog;

    GroupAdapter(MaterialGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // Reports zero when the dialog's group list is null or empty, so the gallery then shows
        // nothing.
        return dialog.hasGroups() ? dialog.groups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dialog.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // New cells come from createLoadingView and are sized itemSize square; recycled cells keep
        // their layout params and only get a new image.
        if (contentView == null) {
            contentView = dialog.createLoadingView();
            contentView.setLayoutParams(new Gallery.LayoutParams(dialog.itemSize, dialog.itemSize));
        }
        // Child 0 of the container must be the drawee view, as createLoadingView builds it; the
        // circular loading drawable is the placeholder.
        ImageLoadUtils.loadImageHolder(dialog.groups.get(position).image, (CYZSDraweeView) ((ViewGroup)contentView).getChildAt(0), 0, Integer.valueOf(R.drawable.def_circle_loading_img));
        return contentView;
    }

}
