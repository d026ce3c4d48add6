/*
 * Custom frame layout that inflates the audio card and owns at most one AudioPlayerHelper, created
 * on the first bindAudio and reused afterwards. Views, player and audio are package-private so
 * AudioPlayClickListener and AudioPlayerCallback in this package can drive and update them. Before
 * the first bind the player is null, which is why every lifecycle and event path checks it.
 */
package com.dralalio.app.android.ui.page.fashion.detail.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.bean.CYZSAudio;
import com.dralalio.app.android.utils.AudioPlayerHelper;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.lifecycle.LifecycleDispatcher;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Audio card showing one clip's cover, title, description and time. Its player is paused or
 * released by the host lifecycle callbacks below and by AppEvent messages whose media id
 * matches this view's.
 */
public class FashionAudioLay extends CYZSFrameLayout {

    private CYZSDraweeView coverImage;
    ImageView playIcon;
    private TextView titleView;
    private TextView descriptionView;
    TextView playTimeView;

    private Context context;
    /**
     * Null until the first bindAudio; later binds reuse the same instance and only swap its source
     * and listener.
     */
    AudioPlayerHelper player;
    CYZSAudio audio;
    /**
     * Compared against the media id carried in AppEvent extras; stays null until setMediaId is
     * called.
     */
    private String mediaId;

    public FashionAudioLay(Context context) {
        this(context, null);
    }

    public FashionAudioLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FashionAudioLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.audio_lay, this);
        coverImage = (CYZSDraweeView) findViewById(R.id.image);
        playIcon = (ImageView) findViewById(R.id.play_pause);
        titleView = (TextView) findViewById(R.id.title);
        descriptionView = (TextView) findViewById(R.id.desc);
        playTimeView = (TextView) findViewById(R.id.time);

        // Keyed by the host context's class name rather than by this view instance.
        LifecycleDispatcher.addListener(this.context.getClass().getName(), this);
        // Pairs with the unregister in onDestroy; the subscriber below is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        Bundle extras = event.getExtras();
        if (extras != null) {
            String mediaId = extras.getString("key_media_id");
            // TextUtils.equals treats two nulls as equal, so while no media id is set, an event
            // whose extras lack the key also matches.
            if (TextUtils.equals(mediaId, this.mediaId)) {
                // 1: release the player, 2: pause it
                switch (extras.getInt("key_life_cycle")) {
                    case 1:
                        if (player != null) {
                            player.release();
                        }
                        break;
                    case 2:
                        if (player != null) {
                            player.pause();
                        }
                        break;
                    // getInt returns 0 when the key is missing, which lands here and leaves the
                    // player alone.
                    default:
                        break;
                }
            }
        }
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void bindAudio(CYZSAudio audio) {
        // This is a reference check. Rebinding the same CYZSAudio object while it plays leaves
        // playback untouched, but an equal yet distinct object, or a paused player, goes through a
        // full rebind that resets the source.
        if (this.audio == audio && player != null && player.isPlaying()) {
            return;
        }
        this.audio = audio;
        titleView.setText(audio.title);
        descriptionView.setText(audio.description);
        playTimeView.setText(audio.playTime);
        ImageLoadUtils.loadImageSized(audio.image, coverImage, 300);
        startPlayback(audio.audioLink);
        // Each full bind replaces the previous click listener with a new one.
        setOnClickListener(new AudioPlayClickListener(this));
    }

    final void showPlayIcon() {
        playIcon.setImageResource(R.drawable.ic_audio_start);
    }

    private void startPlayback(String link) {
        if (player == null) {
            player = new AudioPlayerHelper();
        }
        player.setSource(context, Uri.parse(ImageLoadUtils.toAbsoluteUrl(link)));
        player.setListener(new AudioPlayerCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) player.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens before unregistering, so no AppEvent can reach the released player
        // through this view afterwards.
        if (player != null) player.release();
        EventBus.getDefault().unregister(this);
    }
}
