/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each page view is added on demand,
 * removed when the pager drops it, and doubles as the key object the pager tracks. It also reads
 * trimmed text from a page's input fields for the submit flow, picking the field by option type.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.AutoFitEditText;

import java.util.List;

class AgentPagerAdapter extends PagerAdapter {

    final PayForAnotherActivity activity;
    List<View> pages;

    public AgentPagerAdapter(PayForAnotherActivity activity, List<View> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the list, which is the same view instantiateItem added for that
        // position.
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position), 0);
        return pages.get(position);
    }

    public String getInputText(int position, int type) {
        if (position < pages.size()) {
            View page = pages.get(position);
            // Type 1 reads input and type 2 code_input (the fields buildPagerAdapter shows); other
            // types or a position past the end give "".
            if (type == 1) {
                return ((AutoFitEditText) page.findViewById(R.id.input)).getText().toString().trim();
            } else if (type == 2) {
                return ((AutoFitEditText) page.findViewById(R.id.code_input)).getText().toString().trim();
            }
        }

        return "";
    }
}
