/*
 * Shows hot search tags as square text cells in a grid, using the SuitTag list passed in by the
 * caller as the same object, not a copy. Later changes to that list are therefore seen by getCount
 * and getView. The cell size is computed once. getView reuses the HotSearchViewHolder kept in each
 * recycled view and sets per-position padding before the label.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class HotSearchAdapter extends BaseAdapter {

    private ArrayList<SuitTag> tags;
    private int itemSize;
    private Context context;
    private LayoutInflater inflater;

    public HotSearchAdapter(Context context, ArrayList<SuitTag> tags){
        this.context = context;
        this.tags = tags;
        inflater = LayoutInflater.from(context);
        // Four square cells span the screen width minus 20 dp. Example: 1080 px with dpToPx(20) =
        // 60 gives (1080 - 60) / 4 = 255 px per side.
        itemSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F)) / 4;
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

        HotSearchViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.hot_search_grid_item_lay,null);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemSize,itemSize);
            convertView.setLayoutParams(layoutParams);
            holder = new HotSearchViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.text_item);
            convertView.setTag(holder);
        }else{
            holder = (HotSearchViewHolder) convertView.getTag();
        }
        /**
         * HotSearch grid text layout divider settings.
         */
        if (position == 0){
            convertView.setPadding(-2,-2,-2,-2);
        }else{
            if (position < 4){
                convertView.setPadding(0,-2,-2,-2);
            }else{
                if (position % 4 == 0){
                    convertView.setPadding(-2,0,-2,-2);
                }else{
                    convertView.setPadding(0,0,-2,-2);
                }
            }
        }

        SuitTag tag = tags.get(position);
        // Uses showName when it is set, else tagName.
        holder.textView.setText(TextUtils.isEmpty(tag.showName) ? tag.tagName : tag.showName);

        return convertView;
    }
}
