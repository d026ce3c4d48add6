package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit.Mark;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Opens the link of a suit mark label (MarkTextView) when it is tapped.
 */
class MarkClickListener implements View.OnClickListener {

    final MarkTextView view;
    final Mark mark;

    MarkClickListener(MarkTextView view, Mark mark) {
        this.view = view;
        this.mark = mark;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(mark.link, view.context, true);
    }
}
