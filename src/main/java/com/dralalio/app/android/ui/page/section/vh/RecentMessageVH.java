/*
 * Row holder that shows one recent message with the sender's avatar loaded at size 20.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.section.model.SectionRecentModel;

public class RecentMessageVH extends SectionVH<SectionRecentModel> {

    public RecentMessageVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_section_recent_item);
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(SectionRecentModel data, int position) {
        setText(data.getMessage(), R.id.message_text);
        loadImage(data.getAvatar(), R.id.head_image, 20);
    }
}
