package com.dralalio.app.android.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Handles a tap on a suit tag exactly as SuitTagClickListener does, but with its own stat callback
 * type. It opens the link or the list by name, sends the subtype 196 stat, then reports the tag
 * name.
 */
class TagClickListenerSecond extends DebouncedClickListener {

    final com.dralalio.app.android.widget.MostINDisSortDPTagViewGroup group;
    final SortDPTag.Tag tag;

    TagClickListenerSecond(com.dralalio.app.android.widget.MostINDisSortDPTagViewGroup group, SortDPTag.Tag tag) {
        this.group = group;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        // When the link is empty, the suit list is opened by tag name instead of a deep link.
        if (TextUtils.isEmpty(tag.link)) {
            SuitListByTagActivity.start(group.getContext(), tag.name);
        } else {
            DeepLinkRouter.openUri(tag.link, group.getContext(), true);
        }
        // The stat result is ignored by TagRequestCallbackSecond, so it does not affect navigation
        // or reporting.
        StatisticsController.getInstance(group.getContext()).statClickWithSubType(196, tag.tagId, "", new com.dralalio.app.android.widget.TagRequestCallbackSecond(this));

        group.reportTagClick(tag.name);
    }
}
