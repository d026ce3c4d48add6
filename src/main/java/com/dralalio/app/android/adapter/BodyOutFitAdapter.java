/*
 * Fills a grid of tag cells, each an image above a text label, from a list of SuitTag objects.
 * Cell sizes are computed once in the constructor from the screen width and applied to every newly
 * inflated cell. Recycled cells reuse the TagViewHolder stored in their tag, so only the content
 * is rebound on each getView call.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.ArrayList;

public class BodyOutFitAdapter extends BaseAdapter {

    private ArrayList<SuitTag> tags = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    private int itemWidth;
    private int itemImageSize;

    public BodyOutFitAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Four cells share the screen width minus 24 dp, and the image is 24 dp narrower than its
        // cell. Example: on a 1080 px screen where dpToPx(24) gives 72, itemWidth is (1080 - 72) /
        // 4 = 252 and itemImageSize is 252 - 72 = 180. Integer division drops any remainder.
        itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(24.0F)) / 4;
        itemImageSize = itemWidth - ScreenUtils.dpToPx(24.0F);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder;
        if (convertView == null){
            // Inflating with a null parent drops the size attributes of the layout's root, so the
            // cell width and the square image size are set in code right after.
            convertView = inflater.inflate(R.layout.body_outfit_grid,null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth,AbsListView.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(params);
            holder = new TagViewHolder(this);
            holder.image = (CYZSDraweeView) convertView.findViewById(R.id.tag_img);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(itemImageSize,itemImageSize);
            holder.image.setLayoutParams(imageParams);
            holder.label = (TextView) convertView.findViewById(R.id.tag_txt);
            convertView.setTag(holder);
        }else{
            holder = (TagViewHolder) convertView.getTag();
        }

        SuitTag tag = tags.get(position);
        // An empty image URL skips loading and clears any image left from a recycled cell.
        if (!TextUtils.isEmpty(tag.image)){
            ImageLoadUtils.loadImageWithHolder(tag.image,holder.image,null);
        } else {
            holder.image.setImageDrawable(null);
        }
        // Prefers the display name and falls back to tagName when showName is null or empty.
        holder.label.setText(TextUtils.isEmpty(tag.showName)? tag.tagName : tag.showName);

        return convertView;
    }

}
