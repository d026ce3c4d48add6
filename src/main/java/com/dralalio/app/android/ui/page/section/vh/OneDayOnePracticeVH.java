/*
 * Holder for the daily-practice card. It chooses between the joined and not-joined views, loads a
 * background image, and shows the title and the number of people who joined.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;

public class OneDayOnePracticeVH extends SectionVH<ForumContentListModel> {

    private CYZSImageView bg;
    private RelativeLayout oneLayout;

    public OneDayOnePracticeVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_forum_presonal_card);
    }

    @Override
    public void findView(View itemView) {
        bg = (CYZSImageView) itemView.findViewById(R.id.daily_practice_bg);
        oneLayout = (RelativeLayout) itemView.findViewById(R.id.one_day_layout);
    }

    @Override
    public void bindTo(ForumContentListModel data, int position) {
        // A joined value of 1 shows the joined view and hides the other one. Any other value does
        // the reverse, so exactly one of the two is visible.
        if (data.getIsJoined() == 1) {
            setVisibiblity(R.id.one_day_joined, View.VISIBLE);
            setVisibiblity(R.id.one_day_show, View.GONE);
        } else {
            setVisibiblity(R.id.one_day_joined, View.GONE);
            setVisibiblity(R.id.one_day_show, View.VISIBLE);
        }
        // The background is loaded only when there is at least one image. Only the first image is
        // used.
        if (data.getImages() != null && !data.getImages().isEmpty()) {
            ImageLoadUtils.loadImageSized(data.getImages().get(0).getImage(), bg, 0);
        }
        setText(data.getTitle(), R.id.daily_practice_title);
        setText("" + data.getJoinCount(), R.id.daily_practice_person);
        // The listener is rebuilt on every bind, so a recycled card always opens the data it
        // currently shows.
        oneLayout.setOnClickListener(new OneDayOnePracticeClickListener(this, data));
    }

}
