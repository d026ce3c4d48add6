/*
 * Opens the reply author's personal page from onDebouncedClick. It reads postVH.data only when
 * clicked, so it always follows whatever reply the holder shows at that moment.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener {
    final CommentPostVH postVH;

    AvatarClickListener(CommentPostVH commentPostVH) {
        postVH = commentPostVH;
    }

    @Override
    public void onDebouncedClick(View view) {
        ProfileNavigator.openPersonalPage(
                postVH.mContext,
                postVH.data.avatarLink,
                String.valueOf(postVH.data.userId),
                0,
                false,
                postVH.data.userType);
    }
}
