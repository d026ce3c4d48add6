/*
 * Shows a guide over two tab views of the top layout when a guide-show event arrives, but only if
 * the event's type list includes 128.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.widget.guide.GuideCallback;
import com.dralalio.app.android.widget.guide.GuideListener;

import java.util.ArrayList;

class HomeSuitGuideCallback implements GuideListener
{
    final HomeSuitTopLayPreDrawListener holder;

    HomeSuitGuideCallback(HomeSuitTopLayPreDrawListener listener)
    {
        holder = listener;
    }

    @Override
    public void onGuideShow(ArrayList<Integer> types)
    {
        // Each outer tab lookup must find a view, because the inner lookup is called on its
        // result; the activity must also be a MainActivity for the cast.
        if (types.contains(Integer.valueOf(128)))
            GuideCallback.showGuide((MainActivity)holder.lay.activity, holder.lay.tabsLayout.findViewById(2131757100).findViewById(2131755311), holder.lay.tabsLayout.findViewById(2131757101).findViewById(2131755311));
    }
}
