/*
 * Adapter for index entries: bindItemView builds a FirstIndexViewHolder from the inflated item
 * layout and stores it as the view's tag, and fillItemView casts its data argument to that holder
 * and fills it from a ManualIndex. An entry with an image loads that image and hides the name. An
 * entry without one shows its name over an oval placeholder tinted with the entry's colour string.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class FirstIndexAdapter extends TaggedListAdapter {


    /**
     * Diameter of the coloured oval in pixels, converted from 60dp once for each adapter.
     */
    private int itemSize = ScreenUtils.dpToPx(60f);


    public FirstIndexAdapter(Context context, List<?> items) {

        super(context, items);
    }


    @Override
    protected int getLayoutType() {

        return R.layout.suit_manual_first_index_item;
    }

    @Override
    protected void bindItemView(View parent, int type) {

        FirstIndexViewHolder holder = new FirstIndexViewHolder();

        holder.image = (CYZSDraweeView) parent.findViewById(R.id.first_index_image);
        holder.name = (TextView) parent.findViewById(R.id.first_index_name);

        parent.setTag(holder);
    }

    @Override
    protected void fillItemView(Object data, Object item, int position) {

        // Anything that is not a ManualIndex, null included, returns here without touching the
        // views, so a recycled view keeps its previous content.
        if (item == null || !(item instanceof ManualIndex)) return;

        ManualIndex indexItem = (ManualIndex) item;

        FirstIndexViewHolder holder = (FirstIndexViewHolder) data;

        if (!TextUtils.isEmpty(indexItem.image)) {

            ImageLoadUtils.loadImageHolder(indexItem.image, holder.image, 0, (Integer) null);

            // The name is hidden so that text does not sit over the loaded picture.
            holder.name.setVisibility(View.GONE);
        } else {

            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = holder.image.getHierarchy();

            holder.name.setVisibility(View.VISIBLE);

            holder.name.setText(indexItem.name);

            if (hierarchy != null) {

                try {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setSize(itemSize, itemSize);
                    drawable.setShape(GradientDrawable.OVAL);
                    // An unparsable colour string makes parseColor throw. The catch below only
                    // logs it, so the hierarchy keeps whatever placeholder it had before.
                    drawable.setColor(Color.parseColor(indexItem.color));
                    // Half the drawable size: for example, 60dp at density 2 is 120px, giving a
                    // radius of 60px.
                    drawable.setGradientRadius(itemSize / 2);

                    hierarchy.setPlaceholderImage(drawable);
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {

                    LogUtil.info("-----颜色格式不正确-----");
                }
            }
        }
    }
}
