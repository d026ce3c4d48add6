package com.dralalio.app.android.ui.page.forum.board;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.common.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

class BoardRulesClickListener extends SafeClickListener {
    final BoardListFragment fragment;

    BoardRulesClickListener(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSafeClick(View v) {
        // Does nothing until the board has loaded or when it has no rule link.
        if (fragment.boardDataManager.board != null && !TextUtils.isEmpty(fragment.boardDataManager.board.ruleLink)) {
            UriRouter.routeSimple(fragment.boardDataManager.board.ruleLink, fragment.activity, true);
        }
    }
}
