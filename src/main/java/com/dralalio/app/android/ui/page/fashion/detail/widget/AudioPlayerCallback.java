/*
 * Player callback that mirrors playback state into the owning audio card. It swaps the play and
 * pause drawables and rewrites the time label, reaching the card's package-private views directly.
 * bindAudio attaches a fresh instance each time it sets a source.
 */
package com.dralalio.app.android.ui.page.fashion.detail.widget;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.GalleryListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class AudioPlayerCallback implements GalleryListener {

    final FashionAudioLay lay;

    AudioPlayerCallback(FashionAudioLay lay) {
        this.lay = lay;
    }

    @Override
    public void onReset() {
        lay.showPlayIcon();
        // Restores the clip's own playTime text, replacing the running clock that onPageChanged
        // writes.
        lay.playTimeView.setText(lay.audio.playTime);
    }

    @Override
    public void onPageScrolled(int scrolledMills, int totalMills) {
        ImageLoadUtils.showResToast(R.string.music_cannot_played);
        lay.showPlayIcon();
    }

    @Override
    public void onPageChanged(int curMills) {
        lay.playTimeView.setText(DateUtils.formatClockTime(curMills));
    }

    @Override
    public void onPageStart() {
        lay.playIcon.setImageResource(R.drawable.ic_audio_pause);
    }

    @Override
    public void onPageEnd() {
        lay.playIcon.setImageResource(R.drawable.ic_audio_start);
    }
}
