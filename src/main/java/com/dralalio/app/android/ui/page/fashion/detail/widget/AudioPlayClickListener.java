/*
 * Click handler installed on the audio card by bindAudio; each debounced click flips the card's
 * shared player between playing and paused.
 */
package com.dralalio.app.android.ui.page.fashion.detail.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AudioPlayClickListener extends DebouncedClickListener {

    final FashionAudioLay lay;

    AudioPlayClickListener(FashionAudioLay lay) {
        super();
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        lay.player.togglePlayPause();
    }
}
