/*
 * Opens the detail screen for a tapped work image. It passes the model's userId and workId, plus
 * the source index and name given at construction, to StyWorkDetailActivity.start.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

/**
 * This implements View.OnClickListener directly, unlike the other handlers here that extend
 * DebouncedClickListener, so repeated taps are not debounced.
 */
class WorkImageClickListener implements View.OnClickListener {
    final ContentWorkItemView view;
    final PersonalContentDetailModel model;
    final int sourceIndex;
    final String sourceName;

    WorkImageClickListener(ContentWorkItemView view, PersonalContentDetailModel model, int sourceIndex, String sourceName) {
        this.view = view;
        this.model = model;
        this.sourceIndex = sourceIndex;
        this.sourceName = sourceName;
    }

    @Override
    public void onClick(View v) {
        StyWorkDetailActivity.start(view.getContext(), model.userId, model.workId, sourceIndex, sourceName);
    }
}
