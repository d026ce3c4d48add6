/*
 * Click handler that passes a click on to onBackPressed of the fragment's activity field, so the
 * clicked view acts as a back button.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackClickListener extends DebouncedClickListener {
    final AntusoFragment fragment;

    BackClickListener(AntusoFragment antusoFragment) {
        this.fragment = antusoFragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.fragment.activity.onBackPressed();
    }
}
