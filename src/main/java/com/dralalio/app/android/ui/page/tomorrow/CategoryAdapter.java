/*
 * List adapter that shows each recommendation category as a colored circle and a name. The
 * constructor works out a left margin for the circle and a count of rows expected on screen.
 * bindView creates a CategoryViewHolder for each row view and stores it as the view's tag.
 * bindItem then colors the row from a five-color cycle and starts a staggered animation on the
 * circle.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSRecommendsCategory;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.widget.CircleView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class CategoryAdapter extends AbstractListAdapter {
    /**
     * Colors are read through the inherited resources field. Field initializers run after the
     * superclass constructor, so that field must already be set by then.
     */
    private int[] colors = new int[]{
            resources.getColor(R.color.what_to_wear_circle_color1),
            resources.getColor(R.color.what_to_wear_circle_color2),
            resources.getColor(R.color.what_to_wear_circle_color3),
            resources.getColor(R.color.what_to_wear_circle_color4),
            resources.getColor(R.color.what_to_wear_circle_color5)
    };
    private int columnCount;
    private int itemMargin;

    public CategoryAdapter(Context context, List<?> things) {
        super(context, things);
        // Example: if dpToPx gives 192 for 64 and 225 for 75, a 1080-pixel screen yields (1080 -
        // 192) / 2 - 225 = 219.
        itemMargin = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(64.0f)) / 2 - ScreenUtils.dpToPx(75.0f);
        // Counts the 43dp rows that fit below a fixed 321dp area, rounded up; for example, 1000 px
        // left at 129 px per row gives ceil(7.75) = 8. A value of zero or less turns off the
        // animation in bindItem.
        columnCount = (int) Math.ceil((double) (((float) (ScreenUtils.getContentHeight() - ScreenUtils.dpToPx(321.0f))) / ((float) ScreenUtils.dpToPx(43.0f))));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.what_to_wear_recommend_list_item;
    }

    @Override
    protected void bindView(View root, int position) {
        CategoryViewHolder holder = new CategoryViewHolder();
        holder.circleView = (CircleView) root.findViewById(R.id.circle_view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(16.0f), ScreenUtils.dpToPx(16.0f));
        layoutParams.leftMargin = itemMargin;
        holder.circleView.setLayoutParams(layoutParams);
        holder.nameView = (TextView) root.findViewById(R.id.tv_category_name);
        root.setTag(holder);
    }

    @Override
    protected void bindItem(Object tag, Object item, int position) {
        if (item != null && (item instanceof CYZSRecommendsCategory)) {
            CYZSRecommendsCategory category = (CYZSRecommendsCategory) item;
            CategoryViewHolder holder = (CategoryViewHolder) tag;
            // Position 7 takes colors[2]; the text and the circle share that color, and the colors
            // repeat every five rows.
            int colorValue = colors[position % colors.length];
            if (!TextUtils.isEmpty(category.name)) {
                holder.nameView.setText(category.name);
                holder.nameView.setTextColor(colorValue);
            }
            holder.circleView.setColor(colorValue);
            Animation anim = AnimationUtils.loadAnimation(context, 2130968624);
            if (columnCount > 0) {
                // stagger the animation start of the visible items
                int pos = position % columnCount;
                // With columnCount 8, positions 3 and 11 both wait 450 ms. Positions 8 and 16 map
                // to 0, so they fall back to the raw position and wait 1200 and 2400 ms. Position
                // 0 starts at once.
                if (pos == 0) {
                    pos = position;
                }
                anim.setStartOffset((long) (pos * 150));
                holder.circleView.startAnimation(anim);
            }
        }
    }
}
