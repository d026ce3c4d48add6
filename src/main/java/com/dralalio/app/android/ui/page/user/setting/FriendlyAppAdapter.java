/*
 * List adapter for FriendlyAppInfo rows. bindView looks up a row's picture, name and reason views,
 * sets the container padding, shows the divider, and tags the view with a FriendlyAppViewHolder.
 * bindItem casts its item argument to that holder and fills the views from the data.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class FriendlyAppAdapter extends AbstractListAdapter {

    public FriendlyAppAdapter(Context context, List<?> dataList) {
        super(context, dataList);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_friendly_app;
    }

    @Override
    protected void bindView(final View view, final int i) {
        // The base padding is 10dp in pixels. The container gets twice that on the left and
        // nothing at the bottom. For example, if 10dp is 30px, the padding is left 60, top 30,
        // right 30, bottom 0.
        final int padding = ScreenUtils.dpToPx(10.0F);
        final FriendlyAppViewHolder viewHolder = new FriendlyAppViewHolder();
        viewHolder.image = (CYZSDraweeView) view.findViewById(R.id.id_iv_link_pic);
        viewHolder.linkNameView = (TextView) view.findViewById(R.id.id_tv_link_name);
        viewHolder.reasonView = (TextView) view.findViewById(R.id.id_tv_reasion);
        view.findViewById(R.id.relative_layout_friendly).setPadding(padding * 2, padding, padding, 0);
        view.findViewById(R.id.id_line).setVisibility(View.VISIBLE);
        view.setTag(viewHolder);
    }

    @Override
    protected void bindItem(final Object item, final Object data, final int position) {
        // Entries that are null or not FriendlyAppInfo return at once, so nothing on the row is
        // set.
        if (data == null || !(data instanceof FriendlyAppInfo)) {
            return;
        }
        final FriendlyAppInfo appInfo = (FriendlyAppInfo) data;
        // The cast expects the holder that bindView created; an item of another type throws
        // ClassCastException.
        final FriendlyAppViewHolder viewHolder = (FriendlyAppViewHolder) item;
        // With no picture URL no load starts, and the image view is cleared.
        if (!TextUtils.isEmpty(appInfo.linkPic)) {
            ImageLoadUtils.loadImageHolder(appInfo.linkPic, viewHolder.image, 100, R.drawable.default_loading_img);
        } else {
            viewHolder.image.setImageDrawable(null);
        }
        viewHolder.linkNameView.setText(appInfo.linkName);
        viewHolder.reasonView.setText(appInfo.reason);
    }
}
