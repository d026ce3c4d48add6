/*
 * Handles a debounced tap on a quick-question tile. When the tile's current question has a
 * non-empty link, it records a customer-service QA event and then opens that link through the
 * deep-link router. Otherwise the tap does nothing.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FeedbackQuestionClickListener extends DebouncedClickListener {
    final FeedbackQuestionLay questionLayout;

    FeedbackQuestionClickListener(FeedbackQuestionLay lay) {
        questionLayout = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        //打开问题对应的链接
        if(questionLayout.question != null && !TextUtils.isEmpty(questionLayout.question.link)) {
            //统计问答入口
            EventStats.trackEventWithType("", "", "customerService", "clickQA", null);

            DeepLinkRouter.openUri(questionLayout.question.link, questionLayout.getContext(), true);
        }
    }
}
