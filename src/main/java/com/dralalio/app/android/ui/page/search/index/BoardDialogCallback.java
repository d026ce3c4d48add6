/*
 * Dialog click handler for SearchActivity. It opens the board's forum page when the board has a
 * boardId, and otherwise opens MainActivity at tab index 1. Then it dismisses the dialog and sends
 * a click statistic, whose response goes to BoardRequestCallback.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.forum.board.ForumBoardActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;

class BoardDialogCallback implements DialogClickListener {
    final SearchActivity activity;
    final CYZSBoard board;

    BoardDialogCallback(SearchActivity activity, CYZSBoard board) {
        this.activity = activity;
        this.board = board;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // A null board and an empty boardId both take the MainActivity route, so
        // ForumBoardActivity is never started without an id.
        if (board == null || TextUtils.isEmpty(board.boardId)) {
            MainActivity.startWithTab(activity, 1);
        } else {
            ForumBoardActivity.start(activity, board.boardId, false);
        }
        dialog.dismiss();
        // The statistic is sent only after navigation and dismissal, and the click leads to it in
        // both branches.
        StatisticsController.getInstance(AppContext.baseContext).statClickSubType(160, 0, "", new BoardRequestCallback(this));
    }
}
