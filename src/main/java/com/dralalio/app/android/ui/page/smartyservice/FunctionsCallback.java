/*
 * Observer for the function list: with a non-empty list it sets the camera button from
 * isOpenCamera, installs a FunctionsAdapter whose clicks go to FunctionsItemCallback and shows
 * emptyStateView; otherwise it hides that view.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.ui.page.smartyservice.adapter.FunctionsAdapter;
import com.dralalio.app.android.ui.page.smartyservice.model.FunctionsModel;

class FunctionsCallback implements rx.Observer<FunctionsModel> {
    final SmartYChatActivity activity;
    FunctionsCallback(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(FunctionsModel answerListModel) {
         if (answerListModel != null && answerListModel.list.size() > 0) {
             // Any positive isOpenCamera shows the camera button; 0 or less hides it.
             if (answerListModel.isOpenCamera > 0) {
                 activity.smileyWidget.displayCamera.setVisibility(View.VISIBLE);
             }
             else {
                 activity.smileyWidget.displayCamera.setVisibility(View.GONE);
             }
             FunctionsAdapter adapter = new FunctionsAdapter(activity, answerListModel.list);
             adapter.setClickListener(new FunctionsItemCallback(this));
             activity.chatRecycler.setAdapter(adapter);
             activity.emptyStateView.setVisibility(View.VISIBLE);
         } else {
             activity.emptyStateView.setVisibility(View.GONE);
         }
        // The visibility just chosen is saved in hiddenVisibility: VISIBLE after a non-empty list,
        // GONE after an empty or null one.
        activity.hiddenVisibility = activity.emptyStateView.getVisibility();
    }
}
