/*
 * Click on the fourth title photo. After reporting the click to VdsAgent, it asks the layout's
 * listener to move from the selected index to index 3; with no listener set, nothing moves.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TitlePhotoFourthClickListener implements View.OnClickListener {

    final FilterTitlePhotoLayout layout;

    TitlePhotoFourthClickListener(FilterTitlePhotoLayout layout) {
        this.layout = layout;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (layout.listener != null) {
            layout.listener.onPhotoMoved(layout.selectedIndex, 3);
        }
    }

}
