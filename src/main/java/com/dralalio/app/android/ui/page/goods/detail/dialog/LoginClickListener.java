/*
 * Handles the login button that bindLoginTip wires up only for anonymous users. It records a click
 * statistic, starts the login/registration screen, and then dismisses the share dialog.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.common.util.IntentUtils;

class LoginClickListener extends DebouncedClickListener {
    final RecommendShareDialog dialog;

    LoginClickListener(RecommendShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Uses the same statistic id as saveImageToAlbum; the two are told apart by the second
        // argument, "2" here and "1" there.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(239, "2", "");
        IntentUtils.startActivity(dialog.activity, LoginRegistActivity.class);
        dialog.dismiss();
    }
}
