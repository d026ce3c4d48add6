package com.dralalio.app.android.widget;

import android.view.View;

/**
 * Clicks on the back and share icons of {@link CYZSTitleView}, handed to the screen that owns it.
 */
public interface ShareActionListener {

    void shareClick(View shareView);

    void backClick(View backView);
}
