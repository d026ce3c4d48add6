/*
 * Feeds the multi-image chooser grid from a list of ImageInfo and keeps the chosen paths in
 * selectedItems. Each bind reloads the thumbnail, attaches new zoom and select listeners for that
 * position, and recomputes mIsSelected from selectedItems. So that list, not the flag, decides
 * which check mark is shown. ImageSelectClickListener changes the selection through
 * updateCheckState and reads maxSelect and context directly.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ImageInfo;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class PostImageAdapter extends BaseAdapter {
    Context context;

    ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
    ArrayList<FilterItem> selectedItems = new ArrayList<FilterItem>();

    private LayoutInflater inflater;

    /**
     * Selection limit read by ImageSelectClickListener. It stays 0 until setMaxSelect is called,
     * and a value of 1 switches taps to single-pick mode.
     */
    int maxSelect;
    private int itemSize;

    public PostImageAdapter(Context context, ArrayList<ImageInfo> images) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.images = images;
        // Four square cells per row after 20dp of total padding. For example, a 1080px-wide screen
        // at density 3 gives (1080 - 60) / 4 = 255px per side.
        itemSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F))
                / 4;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_image, null);

            // Cells are sized explicitly because inflating with a null parent discards the
            // layout's own root parameters.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    itemSize, itemSize));

            holder = new ImageViewHolder(this);
            holder.thumbnail = (CYZSDraweeView) convertView
                    .findViewById(R.id.cyzsdraweeview_image_item);
            holder.checkBox = (ImageView) convertView
                    .findViewById(R.id.iv_selected_mask);

            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        ImageInfo image = images.get(position);
        ImageLoadUtils.loadImageNoHolder("file://" + image.mSdcardPath, holder.thumbnail, 200);

        // Listeners are recreated on every bind, because a recycled view would otherwise keep the
        // position and image of an earlier row.
        holder.thumbnail.setOnClickListener(new ImageZoomClickListener(this,position));
        holder.checkBox.setOnClickListener(new ImageSelectClickListener(this,image,holder));

        // Membership is tested with a new FilterItem built from the path, so it depends on
        // FilterItem's equals rather than on identity.
        if (selectedItems.contains(new FilterItem(image.mSdcardPath))) {
            image.mIsSelected = true;
        } else {
            image.mIsSelected = false;
        }

        if (image.mIsSelected) {
            if (MultiImageChooser.smartSelect) {
                holder.checkBox
                        .setImageResource(R.drawable.btn_magicalbum_selection_normal);
            } else {
                holder.checkBox
                        .setImageResource(R.drawable.btn_magicalbum_selection_normal);
            }
        } else {
            holder.checkBox
                    .setImageResource(R.drawable.btn_magicalbum_selection_blur);
        }
        return convertView;
    }

    /**
     * Expects image.mIsSelected to be flipped already: true adds the path to selectedItems and
     * false removes it.
     */
    public void updateCheckState(ImageView checkBox, ImageInfo image) {
        if (image.mIsSelected) {
            if (MultiImageChooser.smartSelect) {
                checkBox.setImageResource(R.drawable.btn_magicalbum_selection_normal);
            } else {
                checkBox.setImageResource(R.drawable.btn_magicalbum_selection_normal);
            }

            selectedItems.add(new FilterItem(image.mSdcardPath));
        } else {
            checkBox.setImageResource(R.drawable.btn_magicalbum_selection_blur);
            selectedItems.remove(new FilterItem(image.mSdcardPath));
        }
    }

    /**
     * Replaces the contents of the list the adapter holds, the one passed to the constructor, then
     * redraws the grid.
     */
    public void setImages(ArrayList<ImageInfo> modifyImages) {
        images.clear();
        images.addAll(modifyImages);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so later selections also show up in that list.
     */
    public void setSelectedItems(ArrayList<FilterItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public ArrayList<FilterItem> getSelectedItems() {
        return this.selectedItems;
    }
}
