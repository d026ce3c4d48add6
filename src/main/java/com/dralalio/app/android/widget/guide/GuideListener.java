package com.dralalio.app.android.widget.guide;

import java.util.ArrayList;

/**
 * Answer of {@link GuideHelper#show}: the guide types that are still to be shown.
 */
public interface GuideListener {

    void onGuideShow(ArrayList<Integer> guides);
}
