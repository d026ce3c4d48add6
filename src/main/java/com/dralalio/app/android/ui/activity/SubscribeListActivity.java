/*
 * List screen whose only content is a header title line of gray 18dp text; its header,
 * data-loading and status hooks are empty overrides, so this class loads and shows no list data of
 * its own.
 */
package com.dralalio.app.android.ui.activity;

import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class SubscribeListActivity extends BaseListActivity {

    @Override
    protected final void addTitleView(RelativeLayout headerViewHolder) {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setTextColor(resources.getColor(R.color.gray));
        // 10dp left padding, and no padding on the other sides.
        textView.setPadding(ScreenUtils.dpToPx(10.0F), 0, 0, 0);
        textView.setText("订阅你喜欢的搭配分类");
        headerViewHolder.addView(textView);
    }

    @Override
    protected final void addHeader() {
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void onStatusChanged(int currentStatus) {
    }
}
