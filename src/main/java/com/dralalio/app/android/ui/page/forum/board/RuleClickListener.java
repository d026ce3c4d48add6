/*
 * Opens the board's rule link through DeepLinkRouter when the rule button is clicked, and does
 * nothing until the fragment's loader has a board with a non-empty ruleLink.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class RuleClickListener extends DebouncedClickListener {
    final ForumBoardListFragment fragment;
    RuleClickListener(ForumBoardListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onDebouncedClick(View v) {
        if (fragment.boardRequest.board != null && !TextUtils.isEmpty(fragment.boardRequest.board.ruleLink)) {
            DeepLinkRouter.openUri(fragment.boardRequest.board.ruleLink, fragment.activity, true);
        }
    }
}
