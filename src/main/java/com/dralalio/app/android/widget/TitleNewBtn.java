/*
 * Builds a title-bar icon button from XML attributes. The constructor reads an icon resource, a
 * dark flag and an optional width and height from the TitleNewBtn styleable, creates an ImageView,
 * and adds it centred in this layout; setIconResource can swap the icon later through the
 * AndroidUtils helper.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.common.util.AndroidUtils;

/**
 * 标题栏图标按钮
 */
public class TitleNewBtn extends RelativeLayout {

    private ImageView icon;

    public TitleNewBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        // Values are read by position in the styleable array: 0 icon, 1 width, 2 height, 3 dark
        // flag.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleNewBtn);
        int iconResource = a.getResourceId(0, R.drawable.refresh_btn_dark);
        boolean isDark = a.getBoolean(3, false);
        icon = new ImageView(context);
        // Must follow the ImageView creation, since setIconResource works on icon.
        setIconResource(iconResource);
        // Default size used when width or height is not given: the _dark dimensions when the flag
        // is false, the plain ones when it is true.
        int d = !isDark ? (int) resources.getDimension(R.dimen.refresh_width_dark) : (int)resources.getDimension(R.dimen.refresh_width) ;
        int dd = !isDark ? (int)resources.getDimension(R.dimen.refresh_height_dark) : (int)resources.getDimension(R.dimen.refresh_height);
        int width = (int)a.getDimension(1,d);
        int height = (int)a.getDimension(2,dd);
        LayoutParams params = new LayoutParams(width, height);
        params.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(icon, params);
        a.recycle();
    }


    public void setIconResource(int res) {
        AndroidUtils.setBackgroundResourceCompat(icon, res);
    }
}
