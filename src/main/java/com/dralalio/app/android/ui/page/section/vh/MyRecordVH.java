/*
 * Holder for the practice-record row. It shows the user's score counts and a looping pager of
 * recent messages. Each bind builds one inflated page per recent message and puts them in a new
 * LoopPagerAdapter. Auto-scroll then starts at the interval set in findView.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.LoopPagerAdapter;
import com.dralalio.app.android.ui.page.section.model.SectionRecentModel;
import com.dralalio.app.android.ui.page.section.model.SectionTestModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MyRecordVH extends SectionVH<SectionTestModel> {

    private LoopViewPager messagePager;
    private LoopPagerAdapter mAdvertAdapter;
    private List<View> viewList = new ArrayList<>();
    /**
     * The list is kept so each page can be inflated with the list's layout parameters without
     * being attached to it.
     */
    private ViewGroup parent;

    public MyRecordVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_section_test_frame);
        this.parent = parent;
    }

    @Override
    public void findView(View itemView) {
        messagePager = (LoopViewPager) itemView.findViewById(R.id.message_pager);
        // The pages move every 5000 ms, that is every five seconds, once auto-scroll starts.
        messagePager.setInterval(5000L);
    }

    @Override
    public void bindTo(SectionTestModel data, int position) {
        // drop the pages of an earlier bind so messages are not repeated
        viewList.clear();
        // The record row is only created when convert finds at least one recent message, so this
        // loop always produces at least one page.
        for (SectionRecentModel recent: data.getRecentModel()) {
            // The last argument false keeps the page detached here, so the pager adds it itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_section_recent_item, parent, false);
            TextView messageText = (TextView) view.findViewById(R.id.message_text);
            messageText.setText(recent.getMessage());
            CYZSDraweeView headImage = (CYZSDraweeView) view.findViewById(R.id.head_image);
            ImageLoadUtils.loadImageSized(recent.getAvatar(), headImage, 20);
            viewList.add(view);
        }

        // A fresh adapter is built for each bind, so the pager shows exactly the pages of the
        // current data.
        mAdvertAdapter = new LoopPagerAdapter(viewList);
        messagePager.setAdapter(mAdvertAdapter);
        messagePager.startAutoScroll();

        // The empty string in front turns each number into text. For example, a practice count of
        // 12 is shown as "12".
        setText("" + data.getScoreModel().getPracticeCount(), R.id.did_question_count);
        setText("" + data.getScoreModel().getCorrectCount(), R.id.did_question_correct_count);
        setText("" + data.getScoreModel().getDefeat(), R.id.defeat);
        setText(data.getScoreModel().getContent(), R.id.content);
    }

}
