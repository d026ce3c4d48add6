/*
 * Lays out a message's quick questions as a two-column grid of FeedbackQuestionLay tiles, with
 * thin divider lines under each row and down the middle. Binding the same feedback object again is
 * skipped. A different object clears the container and rebuilds every tile and line with absolute
 * margins.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.ui.page.feedback.bean.FeedbackQuestion;
import com.dralalio.common.util.ScreenUtils;

public class FeedbackQuestionItemLay extends FrameLayout {
    private FrameLayout container;
    private CYZSFeedback setFeedback;

    public FeedbackQuestionItemLay(Context context) {
        super(context);
        initView();
    }

    public FeedbackQuestionItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedbackQuestionItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_question, this);
        container = (FrameLayout) view.findViewById(R.id.question_container);
    }

    public void setFeedback(CYZSFeedback feedback) {
        // This reference check avoids rebuilding the views when the same message is bound again.
        if(setFeedback != feedback) {
            setFeedback = feedback;
            container.removeAllViews();
            // An empty list leaves the container empty. The check needs questionses to be
            // non-null.
            if (feedback.questionses.size() <= 0) return;


            // Each column is half of the screen width minus 20. Tiles start 40dp down and are 45dp
            // tall.
            int w1 = AppContext.getScreenWidth() - 20;
            int w2 = w1 / 2;
            int margin = ScreenUtils.dpToPx(40);
            int h = ScreenUtils.dpToPx(45);
            for (int i=0; i<feedback.questionses.size(); i++) {
                FeedbackQuestion question = feedback.questionses.get(i);
                FeedbackQuestionLay questionView = new FeedbackQuestionLay(getContext());
                questionView.setQuestion(question);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Index i goes to row i / 2 and column i % 2. For example, with margin 120px and h
                // 135px, i = 3 sits at left w2 and top 120 + 1 * 135 = 255.
                int top = margin + (i / 2) * h;
                params.setMargins((i % 2 == 0) ? 0 : w2, top, 0, 0);
                params.width = w2;
                params.height = h;
                container.addView(questionView, params);
            }

            for(int i=0; i<feedback.questionses.size(); i++) {
                // There is one horizontal line per row, taken from each even index. Row r's line
                // sits at its bottom edge, top (r + 1) * h + margin.
                if(i % 2 == 0) {
                    View lineView = new View(getContext());
                    lineView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_main));
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5f));
                    params.setMargins(0, (i / 2 + 1) * h + margin, 0, 0);
                    container.addView(lineView, params);
                }

            }
            View lineView = new View(getContext());
            lineView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_main));
            LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(0.5f), LayoutParams.MATCH_PARENT);
            // The vertical centre line sits at x = w2 and starts at top h rather than at margin.
            params.setMargins(w2, h, 0, 0);
            container.addView(lineView, params);
        }
    }
}
