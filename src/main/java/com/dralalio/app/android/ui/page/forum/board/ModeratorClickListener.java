/*
 * Opens the profile of the moderator whose avatar was clicked, using the CYZSBoardModerator that
 * bindBoard stored as the avatar view's tag.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.view.View;

import com.dralalio.app.android.bean.CYZSBoardModerator;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;
import com.dralalio.app.android.widget.CYZSDraweeView;

class ModeratorClickListener extends DebouncedClickListener {
    final ForumBoardListFragment fragment;
    final CYZSDraweeView avatarView;
    ModeratorClickListener(ForumBoardListFragment fragment,CYZSDraweeView avatarView){
        this.fragment = fragment;
        this.avatarView = avatarView;
    }
    @Override
    public void onDebouncedClick(View v) {
        // A missing tag, or a tag of another type, is ignored and no profile opens.
        if(avatarView.getTag() == null || !(avatarView.getTag() instanceof CYZSBoardModerator)){
            return;
        }
        CYZSBoardModerator moderator = (CYZSBoardModerator) avatarView.getTag();
        // The numeric user id is passed as a string, so 42 becomes "42".
        ProfileNavigator.openPersonalPage(fragment.activity,moderator.avatarLink,""+moderator.userId,0,false,moderator.userType);
    }
}
