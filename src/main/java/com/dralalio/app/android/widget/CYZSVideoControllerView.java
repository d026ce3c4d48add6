/*
 * A media-controller overlay that attaches itself to the bottom of a parent ViewGroup and shows a
 * play/pause button, a second button, a seek bar and a time label. Once inflated, onFinishInflate
 * binds those children; showWithTimeout then adds the view to parentView, refreshes the progress
 * and icons, queues SHOW_PROGRESS on handler and schedules FADE_OUT, and hide removes the view.
 * setParentView must be called before the overlay can appear, and playerControl must be set before
 * anything past attaching has an effect. Touch, trackball and key input re-show the overlay with a
 * 5000 ms timeout, and keys are mapped to playerControl calls.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralalio.app.android.R;

import java.util.Formatter;
import java.util.Locale;

public class CYZSVideoControllerView extends FrameLayout {

	/**
	 * The player being controlled. While it is null, progress, icons, toggling and key handling do
	 * nothing, although the overlay can still be attached.
	 */
	VideoPlayerControl playerControl;
	private ViewGroup parentView;
	private ImageButton playButton;
	private Context context;

	public View topView;
	public View bottomView;
	public ImageButton nextButton;
	
	/**
	 * Typed as ProgressBar but looked up as a SeekBar. Its range is 0 to 1000, so progress is in
	 * thousandths of the duration.
	 */
	private ProgressBar seekBar;
	
	TextView timeLabel;
	
	private boolean ready;
	private boolean autoHide;
	
	/**
	 * shown records whether this view is currently added to parentView. While dragging is true,
	 * updateProgress leaves the bar and the label alone.
	 */
	boolean shown,dragging;
	/**
	 * Reused buffer for stringForTime. Both this and formatter are created in initViews, and
	 * stringForTime returns an empty string before that.
	 */
	StringBuilder formatBuilder;
	Formatter formatter; 
	private View anchorView = null;
	
	/**
	 * Only this inflation constructor sets ready, and autoHide defaults to true.
	 */
	public CYZSVideoControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.autoHide = true;
		
		this.ready = true;

		Log.i("VideoControllerView", "VideoControllerView");
	}
	
	public CYZSVideoControllerView(Context context, boolean autoHide) {
		super(context);
		this.context = context;
		this.autoHide = autoHide;
		
		Log.i("VideoControllerView", "VideoControllerView");
	}
	
	public CYZSVideoControllerView(Context context) {
		this(context, true);
		Log.i("VideoControllerView", "VideoControllerView");
	}
	
	public void setParentView(ViewGroup parentView) {
		this.parentView = parentView;
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Once inflated, this view is its own anchor, so the buttons, seek bar and time label are
		// looked up among its children.
		anchorView = this;
		if (anchorView != null) initViews(anchorView);
	}

	/**
	 * Binds children by id, skipping any that are missing, and wires the play, second-button and
	 * seek listeners.
	 */
	private void initViews(View anchorView) {
		playButton = (ImageButton) anchorView.findViewById(R.id.pause);
		if (playButton != null) {
			playButton.requestFocus();
			playButton.setOnClickListener(playClickListener);
		}

		nextButton = (ImageButton) anchorView.findViewById(R.id.full_screen);
		if (nextButton != null) {
			nextButton.requestFocus();
			nextButton.setOnClickListener(nextClickListener);
		}
	
		seekBar = (SeekBar) anchorView.findViewById(R.id.mediacontroller_progress);
		if (seekBar != null) {
			if (seekBar instanceof SeekBar) {
				SeekBar seeker = (SeekBar) seekBar;
				seeker.setOnSeekBarChangeListener(seekListener);
			}
			seekBar.setMax(1000);
		}
		timeLabel = (TextView) anchorView.findViewById(R.id.time);
		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
		
		initNothing();
	}
	
	private void initNothing() {
	}
	
	/**
	 * Disables the play button when the control's toggleFullScreen() call returns false. An
	 * IncompatibleClassChangeError from that call is swallowed and leaves the button as it was.
	 * This method never re-enables the button.
	 */
	private void updateButtonState() {
		if (this.playerControl == null) return;
		try {
			if (playButton != null && !playerControl.toggleFullScreen()) {
				playButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError ex) {
		}
	}
	
	/**
	 * The view is attached only when not already shown, full width at the bottom of parentView, so
	 * repeated calls just refresh state and restart the timer. Without setParentView nothing is
	 * attached. A timeout of 0 posts no FADE_OUT, so the controller stays up until hide().
	 */
	public void showWithTimeout(int timeout) {
		if (!shown && parentView != null) {
			updateProgress();
			if (playButton != null) {
				playButton.requestFocus();
			}
			updateButtonState();
			
			FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);
			
			parentView.addView(this, tlp);
			shown = true;
			
			if (topView != null) topView.setVisibility(View.VISIBLE);
			if (bottomView != null) bottomView.setVisibility(View.VISIBLE);

		}
		updatePlayPauseButton();
		updateNavigation();
		// Queued on every call, whether or not the view was just attached.
		handler.sendEmptyMessage(SHOW_PROGRESS);
		
		if (timeout != 0) {
			// Pending FADE_OUT messages are dropped first, so only the latest timeout counts. A
			// touch at 0 ms and another at 3000 ms, each with 5000, fade at about 8000 ms.
			Message message = handler.obtainMessage(FADE_OUT);
			handler.removeMessages(FADE_OUT);
			handler.sendMessageDelayed(message, timeout);
		}
	}

	@SuppressWarnings("deprecation")
	public void hide() {
		if (parentView == null) return;
		
		try {
			parentView.removeView(this);
			handler.removeMessages(SHOW_PROGRESS);
			if (topView != null) topView.setVisibility(View.GONE);
			if (bottomView != null) bottomView.setVisibility(View.GONE);
		} catch (IllegalArgumentException ex) {
			Log.w("MediaController", "already removed");
			
		}
		
		shown = false;
	}

	/**
	 * Formats milliseconds as mm:ss, adding hours only when there are any. 3,725,000 ms gives 3725
	 * s, which is hours 1, minutes 2, seconds 5, so "1:02:05". 65,000 ms gives "01:05". Sub-second
	 * remainders are truncated.
	 */
	public String stringForTime(int timeMs) {
		if (formatBuilder == null) return "";
		
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		formatBuilder.setLength(0);
		return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes,
				seconds).toString() : formatter.format("%02d:%02d", minutes,
				seconds).toString();
	}

	/**
	 * Returns the current position in ms, or 0 without touching any views when there is no control
	 * or dragging is set. With position 30,000 and duration 120,000 the bar is set to 250 of 1000,
	 * and a buffer of 40 percent becomes secondary progress 400. A duration of 0 or less leaves
	 * the primary progress unchanged.
	 */
	final int updateProgress() {
		if (playerControl == null || dragging) return 0;
		
		int position = playerControl.getCurrentPosition();
		int duration = playerControl.getDuration();
		if (seekBar != null) {
			if (duration > 0) {
				// use long to avoid overflow
				long pos = 1000L * position / duration;
				seekBar.setProgress((int) pos);
			}
			int percent = playerControl.getBufferPercentage();
			
			seekBar.setSecondaryProgress(percent * 10);
			
		}

		if (timeLabel != null) {
			timeLabel.setText(stringForTime(position) + "/" + stringForTime(duration));
		}
		
		return position;
	}

	private static final int SHOW_PROGRESS = 2;
	private static final int FADE_OUT = 1;
	/**
	 * Display time in ms used whenever touch, trackball or keys re-show the controller.
	 */
	private static final int sDefaultTimeout = 5000;
	
	Handler handler = new ControllerHideHandler(this);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes the touch here after re-showing the controller.
		showWithTimeout(sDefaultTimeout);
		return true;
	}
	
	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		showWithTimeout(sDefaultTimeout);
		// Returns false, so the trackball event is not consumed here after re-showing.
		return false;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// With no player, every key is consumed, including volume and back.
		if (playerControl == null) return true;
		int keyCode = event.getKeyCode();
		// True only for the first down event of a press, so a held key acts once and key-up does
		// nothing.
		final boolean uniqueDown = event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN;

		if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
				|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
				|| keyCode == KeyEvent.KEYCODE_SPACE) {
			if (uniqueDown) {
				togglePlayback();
				showWithTimeout(sDefaultTimeout);
				if (playButton != null) playButton.requestFocus();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
			if (uniqueDown && !playerControl.isPlaying()) {
				playerControl.start();
				updatePlayPauseButton();
				showWithTimeout(sDefaultTimeout);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
				|| keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
			if (uniqueDown && playerControl.isPlaying()) {
				playerControl.pause();
				updatePlayPauseButton();
				showWithTimeout(sDefaultTimeout);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
			// Volume keys go to the default dispatch without re-showing the controller.
			return super.dispatchKeyEvent(event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			// Back and Menu are always consumed here, and the first press hides the controller, so
			// neither key is passed on.
			if (uniqueDown) hide();
			return true;
		} else {
			showWithTimeout(sDefaultTimeout);
			return super.dispatchKeyEvent(event);
		}
	}

	private View.OnClickListener playClickListener = new PlayClickListener(this);

	private View.OnClickListener nextClickListener = new ControlClickListener(this);
	
	public void updatePlayPauseButton() {
		// anchorView is set only in onFinishInflate, so a controller built with a code constructor
		// never changes this icon.
		if (this.anchorView == null || playButton == null || playerControl == null) return;
		
		if (playerControl.isPlaying()) {
			playButton.setImageResource(R.drawable.icon_pause_video);
		} else {
			playButton.setImageResource(R.drawable.icon_play_video);
		}
	}

	public void updateNavigation() {
		if (this.anchorView == null || nextButton == null) return;
		if (playerControl == null) {
			
		}
	}
	
	private SeekBar.OnSeekBarChangeListener seekListener = new ProgressSeekListener(this);

	private View.OnClickListener extraClickListener = new ExtraControlClickListener(this);

	private View.OnClickListener auxClickListener = new AuxControlClickListener(this);

	/**
	 * Flips the play state and refreshes the icon. Unlike the key handlers, it does not re-show
	 * the controller.
	 */
	public void togglePlayback() {
		if (playerControl == null) return;
		
		if (playerControl.isPlaying()) {
			playerControl.pause();
		} else {
			playerControl.start();
		}
		
		updatePlayPauseButton();
	}
	
	final void releaseControl() {
		if (playerControl != null) playerControl.release();
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (playButton != null) playButton.setEnabled(enabled);
		if (seekBar != null) seekBar.setEnabled(enabled);
		updateButtonState();
		super.setEnabled(enabled);
	}
}
