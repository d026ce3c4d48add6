/*
 * Backs a grid of local images in which each cell is a square a quarter of the screen width minus
 * 20dp, showing each image from its sdcard path. Cells are inflated once and reused through a
 * holder kept in the view's tag. setImages replaces the contents and refreshes the grid.
 */
package com.dralalio.app.android.adapter;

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
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 图片网格适配器
 */
public class ImageChooserGridAdapter extends BaseAdapter {
    private ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();

    private Context context;
    private LayoutInflater inflater;

    private int itemSize;

    /**
     * 构造方法
     */
    public ImageChooserGridAdapter(Context context, ArrayList<ImageInfo> images)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The given list is kept, not copied, so setImages later clears and refills the caller's
        // own list.
        this.images = images;

        // For example, a 1080px wide screen at density 3 (20dp = 60px) gives (1080 - 60) / 4 =
        // 255px per side; integer division drops any remainder.
        itemSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F))/4;
    }
    @Override
    public int getCount()
    {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageGridHolder holder;
        if (convertView == null) {
            convertView =  inflater.inflate(R.layout.image_search_item, null);

            // Only a freshly inflated cell gets the square size here; reused cells keep the size
            // they were given.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));

            holder = new ImageGridHolder(this);
            holder.image = (CYZSDraweeView) convertView.findViewById(R.id.image);
            holder.badge = (ImageView) convertView.findViewById(R.id.same_image);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ImageGridHolder) convertView.getTag();
        }
        // The badge is hidden on every bind, so a reused cell never shows a badge left over from
        // an earlier image.
        holder.badge.setVisibility(View.GONE);
        // The sdcard path is turned into a file URI before it goes to the loader.
        ImageLoadUtils.loadImageNoHolder("file://" + images.get(position).mSdcardPath, holder.image, 200);

        return convertView;
    }

    public void setImages(ArrayList<ImageInfo> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }
}
