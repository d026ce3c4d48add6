/*
 * Routes Back key presses to the fragment's video manager.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.KeyEvent;
import android.view.View;

class ForumBackKeyListener implements View.OnKeyListener {
    final ForumNewHomeFragment fragment;

    ForumBackKeyListener(ForumNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Back's ACTION_DOWN is offered to the video manager; short-circuiting means other
        // keys and ACTION_UP return false without calling it.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && this.fragment.videoManager.handleBackPressed();
    }
}
