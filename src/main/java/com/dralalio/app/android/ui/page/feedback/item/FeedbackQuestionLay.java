/*
 * A single quick-question tile showing an icon and a title. Its tap listener reads the
 * package-visible question field at click time, so a tap acts on whatever question was last set.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.feedback.bean.FeedbackQuestion;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class FeedbackQuestionLay extends FrameLayout {
    private CYZSDraweeView iconView;
    private TextView titleView;
    FeedbackQuestion question;

    public FeedbackQuestionLay(Context context) {
        super(context);
        initView();
    }

    public FeedbackQuestionLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedbackQuestionLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.question_item, this);
        iconView = (CYZSDraweeView) view.findViewById(R.id.main_title);
        titleView = (TextView) view.findViewById(R.id.question_text);
        // The listener holds the tile rather than the question, so it sees later setQuestion
        // calls.
        view.setOnClickListener(new FeedbackQuestionClickListener(this));
    }

    /**
     * Nothing is redone when the same question object is set again. Otherwise the title is updated
     * and the icon is loaded with loadImageNoHolder and size argument 40.
     */
    public void setQuestion(FeedbackQuestion question) {
        if(this.question != question) {
            this.question = question;
            titleView.setText(question.title);
            ImageLoadUtils.loadImageNoHolder(question.icon, iconView, 40);
        }
    }
}
