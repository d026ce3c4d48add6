/*
 * Holds the child views of one forum post row, filled by ForumPostAdapter.bindView and read by
 * bindItem. The adapter reference is set once and never changes.
 */
package com.dralalio.app.android.ui.page.forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ShapeTextView;

class ForumPostViewHolder {
    final ForumPostAdapter adapter;
    TextView title, content, username, updateTime, clickCount, replyCount, likeCount;
    LinearLayout imageLayout;
    View rankLayout;
    TextView rankNumber;
    ShapeTextView rankBadge;
    TextView rankSuffix;
    CYZSDraweeView priorityImage, image0, image1, image2, image3;
    View container;

    ForumPostViewHolder(ForumPostAdapter adapter) {
        this.adapter = adapter;
    }
}
