/*
 * Fills the rows of an index list. Each row shows either the item's remote image, or, when the
 * item has no image, its name over an oval filled with the item's colour. bindView looks up the
 * icon and label once, keeps them in a ManualIndexHolder and sets that holder as the row's tag.
 * bindItem expects that holder and fills it from a ManualIndex.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * Class Comment  : 索引列表Adapter适配器
 */
public class ManualIndexAdapter extends AbstractListAdapter {
    /**
     * Oval diameter in pixels, converted from 60dp once at construction.
     */
    private int iconSize;


    public ManualIndexAdapter(Context context, List<?> items) {
        super(context, items);
        iconSize = ScreenUtils.dpToPx(60);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_manualindex_suit;
    }

    @Override
    protected void bindView(View view, int position) {
        // A new holder is created for each view passed in and attached with setTag.
        ManualIndexHolder holder = new ManualIndexHolder();
        holder.icon = (CYZSDraweeView) view.findViewById(R.id.icon);
        holder.label = (TextView) view.findViewById(R.id.label);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // Null items and items that are not ManualIndex return early, so the row keeps whatever it
        // last showed.
        if (item == null) return;
        if (!(item instanceof ManualIndex)) return;
        ManualIndex index = (ManualIndex) item;
        // Throws ClassCastException if the holder passed in is not a ManualIndexHolder.
        ManualIndexHolder viewHolder = (ManualIndexHolder) holder;
        if (!TextUtils.isEmpty(index.image)) {
            // The label is hidden when an image exists, so the image alone stands for the entry.
            ImageLoadUtils.loadImageHolder(index.image, viewHolder.icon, 0, (Integer) null);
            viewHolder.label.setVisibility(View.GONE);
        } else {
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = viewHolder.icon.getHierarchy();
            viewHolder.label.setVisibility(View.VISIBLE);
            viewHolder.label.setText(index.name);
            // Without a hierarchy the name still shows, but no coloured oval is drawn behind it.
            if (hierarchy != null) {
                try {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setSize(iconSize, iconSize);
                    drawable.setShape(GradientDrawable.OVAL);
                    // Color.parseColor throws on a malformed colour string; both caught exception
                    // types only log, and the placeholder is left as it was.
                    drawable.setColor(Color.parseColor(index.color));
                    if (iconSize > 0) {
                        // Example: at density 2, 60dp is 120px, so the radius is 60px.
                        drawable.setGradientRadius(iconSize / 2);
                    }
                    hierarchy.setPlaceholderImage(drawable);
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    LogUtil.info("-----颜色格式不正确-----");
                }
            }
        }
    }

}
