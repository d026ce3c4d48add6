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
        return keyCode == 4 && event.getAction() == 0 && this.fragment.videoManager.handleBackPressed();
    }
}
