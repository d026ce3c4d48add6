/*
 * Builds a horizontal date divider in code: a short gray rule, a text label, then a second short
 * gray rule, all centered with 6dp of vertical padding. The child views are created once in the
 * constructor, and bindData only replaces the label text with the bean's timeDivider, so one item
 * can be rebound for many rows.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.forumhome.ForumHomeItemBean;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ChanceryTextView;

public class ForumHomeDateLineItem extends LinearLayout {

    private ChanceryTextView timeText;


    public ForumHomeDateLineItem(Context context) {
        this(context, null);
    }

    public ForumHomeDateLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        int padding = ScreenUtils.dpToPx(6);
        setOrientation(HORIZONTAL);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);

        View line1 = new View(getContext());
        line1.setBackgroundColor(getResources().getColor(R.color.cyzs_gray_666666));
        // Each rule is 10dp wide but exactly 1 raw pixel tall, so it stays a hairline at every
        // screen density.
        addView(line1, new LinearLayout.LayoutParams(ScreenUtils.dpToPx(10), 1));

        timeText = new ChanceryTextView(getContext());
        timeText.setTextSize(14);
        timeText.setTextColor(getResources().getColor(R.color.cyzs_gray_666666));
        // The same 6dp used for vertical padding also spaces the label away from both rules.
        timeText.setPadding(padding, 0, padding, 0);
        addView(timeText);

        View line2 = new View(getContext());
        line2.setBackgroundColor(getResources().getColor(R.color.cyzs_gray_666666));
        addView(line2, new LinearLayout.LayoutParams(ScreenUtils.dpToPx(10), 1));
    }

    public void bindData(ForumHomeItemBean data) {
        timeText.setText(data.timeDivider);
    }
}
