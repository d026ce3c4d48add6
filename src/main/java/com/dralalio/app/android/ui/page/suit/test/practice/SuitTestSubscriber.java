/*
 * Receives the result of a submitted suit test answer, merges it into the presenter's stored model
 * and then redraws the layout. A response field replaces the stored value only when it carries
 * data: a non-empty list, a positive number, a non-null score or non-empty text. The layout is
 * always given the presenter's stored model rather than the response, so the screen reflects the
 * merged state.
 */
package com.dralalio.app.android.ui.page.suit.test.practice;

import android.text.TextUtils;

import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.suit.test.model.SuitTestListModel;
import com.dralalio.app.android.ui.page.suit.test.model.SuitTestScoreModel;
import com.dralalio.app.android.ui.page.suit.test.view.SuitTestLayout;

import java.util.List;

/**
 * 说明 搭配测试请求订阅器
 */
public final class SuitTestSubscriber extends SimpleSubscriber<SuitTestListModel> {
    final SuitTestPresenter presenter;
    final SuitTestLayout layout;

    @Override
    public void onNext(SuitTestListModel model) {
        // 返回结果中缺失的字段沿用当前模型中的值
        if(model != null && this.presenter.getModel() != null) {
            SuitTestListModel current = this.presenter.getModel();
            if(current != null) {
                List<Integer> correctOptionIds = !model.getCorrectOptionIds().isEmpty() ? model.getCorrectOptionIds() : this.presenter.getModel().getCorrectOptionIds();
                current.setCorrectOptionIds(correctOptionIds);
            }
            current = this.presenter.getModel();
            if(current != null) {
                // A ratio of 0 counts as missing. A response of 0 against a stored 65 keeps 65,
                // while a response of 70 replaces it.
                int globalCorrectRatio = model.getGlobalCorrectRatio() > 0 ? model.getGlobalCorrectRatio() : this.presenter.getModel().getGlobalCorrectRatio();
                current.setGlobalCorrectRatio(globalCorrectRatio);
            }
            current = this.presenter.getModel();
            if(current != null) {
                // The max combo follows the same rule, so a response of 0 never clears a combo
                // that is already stored.
                int maxCombo = model.getMaxCombo() > 0 ? model.getMaxCombo() : this.presenter.getModel().getMaxCombo();
                current.setMaxCombo(maxCombo);
            }
            current = this.presenter.getModel();
            if(current != null) {
                SuitTestScoreModel score = model.getScore() != null ? model.getScore() : this.presenter.getModel().getScore();
                current.setScore(score);
            }
            current = this.presenter.getModel();
            if(current != null) {
                String content = !TextUtils.isEmpty(model.getContent()) ? model.getContent() : this.presenter.getModel().getContent();
                current.setContent(content);
            }
            current = this.presenter.getModel();
            if(current != null) {
                // An empty selection in the response keeps the stored selection, and the next
                // loadTest sends that stored selection.
                List<Integer> selectedOptionIds = !model.getSelectedOptionIds().isEmpty() ? model.getSelectedOptionIds() : this.presenter.getModel().getSelectedOptionIds();
                current.setSelectedOptionIds(selectedOptionIds);
            }
            // The redraw runs only after all six fields are merged, so updateView receives the
            // fully merged model.
            SuitTestLayout testLayout = this.layout;
            SuitTestListModel latest = this.presenter.getModel();
            testLayout.updateView(latest, true);
        }

    }

    SuitTestSubscriber(SuitTestPresenter presenter, SuitTestLayout layout) {
        super();
        this.presenter = presenter;
        this.layout = layout;
    }
}
