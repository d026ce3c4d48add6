/*
 * A vertical white card with a countdown strip on top and one row per goods item, with 1px
 * dividers between rows. bind stores the section, colours the strip, adds the rows and then either
 * starts the countdown or shows the section's tips. A tap on a row goes through
 * SingleGoodsClickListener, which carries the row's index, to the listener given to
 * setClickListener. When the countdown ends, SingleGoodsCountFinishListener swaps in the tips read
 * from sectionModel. Both helpers read these package-private fields when they fire, so
 * setClickListener may be called before or after bind.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.ui.adapter.base.OnItemClickListener;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.widget.TimeCountTextView;
import com.dralalio.common.util.ScreenUtils;

public class NGGBSingleGoodsView extends LinearLayout {

    /**
     * Built once in init and always the first child, so bind's rows are added below it.
     */
    TimeCountTextView timeCountView;

    /**
     * Null until bind; the countdown-finish listener reads its tips.
     */
    NGGBSectionModel sectionModel;
    /**
     * While this is null, taps on rows are ignored.
     */
    OnItemClickListener clickListener;

    public NGGBSingleGoodsView(Context context) {
        super(context);
        init();
    }

    public NGGBSingleGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        // The 10dp bottom padding leaves space under the last row.
        setPadding(0, 0, 0, ScreenUtils.dpToPx(10.0F));

        timeCountView = new TimeCountTextView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(30.0F));
        lp.setMargins(0, 0, 0, ScreenUtils.dpToPx(15.0F));
        timeCountView.setLayoutParams(lp);
        timeCountView.setTextColor(getResources().getColor(R.color.white));
        timeCountView.setTextSize(12);
        timeCountView.setGravity(Gravity.CENTER);
        addView(timeCountView);

        // The finish listener is attached once here and holds this view, so it sees whichever
        // section was bound last.
        timeCountView.setListener(new SingleGoodsCountFinishListener(this));
    }

    public void bind(String sectionColor, NGGBSectionModel section) {
        this.sectionModel = section;

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, e.g. an
        // empty one.
        int color = Color.parseColor(sectionColor);
        timeCountView.setBackgroundColor(color);

        int margin10 = ScreenUtils.dpToPx(10.0F);

        // One layout params object is shared by every divider: full width, 1px high, with 10dp
        // side margins.
        LinearLayout.LayoutParams dividerLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerLp.setMargins(margin10, 0, margin10, 0);
        int i = 0;
        for (NGGBSectionDetailModel model : section.list) {
            // Dividers go only between rows, e.g. three items give two dividers.
            if (i > 0) {
                View dividerView = new View(getContext());
                dividerView.setLayoutParams(dividerLp);
                dividerView.setBackgroundColor(getResources().getColor(R.color.cyzs_app_common_divide_line_color));
                addView(dividerView);
            }
            NGGBSingleGoodsItemView itemView = createItemView(model, section.icon);
            // i is the item's index in section.list, and that index is what the click listener
            // later reports as the position.
            itemView.setOnClickListener(new SingleGoodsClickListener(this, i));
            addView(itemView);
            i++;
        }

        // timeLeft is in seconds and is scaled to milliseconds, e.g. 90 becomes 90000.
        if (section.timeLeft > 0) {
            timeCountView.setTextSize(12);
            timeCountView.setText(DateUtils.formatDurationChinese(section.timeLeft * 1000L));
            timeCountView.start(section.timeLeft * 1000L, DateUtils.splitDurationDhms((long) section.timeLeft), 5, true);
        } else {
            // When time has run out, the section's tips are shown, or empty text if there are
            // none, the same rule the finish listener uses.
            if (sectionModel != null && !TextUtils.isEmpty(sectionModel.tips)) {
                timeCountView.setText(sectionModel.tips);
            } else {
                timeCountView.setText("");
            }
        }
    }

    /**
     * Every row gets the same section icon along with its own detail model.
     */
    private NGGBSingleGoodsItemView createItemView(NGGBSectionDetailModel model, CYZSImage icon) {
        return new NGGBSingleGoodsItemView(getContext(), model, icon);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
