package com.dralalio.app.android.ui.page.chooser;

import android.content.Context;

import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

import kankan.wheel.widget.adapters.c_2;

/**
 * The base class receives a toArray snapshot, while a(int) and a() read items. setItems changes
 * only what those two return.
 */
class LocationWheelAdapter extends c_2 {

    final LocationDetailChooser chooser;
    private List<CYZSLocation> items;

    public LocationWheelAdapter(LocationDetailChooser locationDetailChooser,
                                Context context, List list) {
        super(context, list.toArray());
        chooser = locationDetailChooser;
        items = list;
        g(15);
        b(chooser.resources.getColor(2131558578));
        e(chooser.resources.getColor(2131558578));
        f(chooser.resources.getColor(2131558587));
        d(ScreenUtils.dpToPx(5.0F));
        c(ScreenUtils.dpToPx(5.0F));
    }

    @Override
    public CharSequence a(int i) {
        // Out-of-range positions return null rather than throwing.
        if (i >= 0 && i < items.size()) {
            return (items.get(i)).name;
        }
        return null;
    }

    @Override
    public int a() {
        return items.size();
    }

    public void setItems(List list) {
        items = list;
    }
}
