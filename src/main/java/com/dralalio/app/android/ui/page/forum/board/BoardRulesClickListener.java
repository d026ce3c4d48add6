/*
 * Opens the board's rule link through DebouncedClickListener when the header rules button is
 * tapped. The board is read from the fragment's loader at click time, so taps do nothing until a
 * board with a non-empty ruleLink has loaded.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BoardRulesClickListener extends DebouncedClickListener {
    final BoardListFragment fragment;

    BoardRulesClickListener(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (fragment.boardDataManager.board != null && !TextUtils.isEmpty(fragment.boardDataManager.board.ruleLink)) {
            DeepLinkRouter.openUri(fragment.boardDataManager.board.ruleLink, fragment.activity, true);
        }
    }
}
