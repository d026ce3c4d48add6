/*
 * Bottom dialog that shows a work as a card (issue number, image, author, time, title, content and
 * a QR code) with several share targets and an upload status area. Callers build it from a
 * BaseActivity, call bindWork, then prepareShareParams, then showUploadState as the upload moves
 * on. State 4 starts a ten-second countdown, run by CountdownSubscriber, that ends by opening the
 * work detail page. One target first uploads a captured bitmap of the card and shares through
 * UploadResultCallback; the others share directly through ShareUtils. The helper classes read and
 * write its package-private fields. dismiss, cancelCountdown and releaseCountdown each stop the
 * countdown.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWorkReturn;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.QRCodeUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class WorkShareDialog extends Dialog implements View.OnClickListener {

	/**
	 * When false, outside touches and taps on share_view_container leave the dialog open.
	 */
	private boolean cancelOnTouchOutside = true;

	/**
	 * Read by the share callbacks: when true, a finished share dismisses the dialog.
	 */
	boolean dismissAfterShare = false;

	/**
	 * When true, the share callbacks open the work detail page. In state 4 the back key then
	 * resets through the callback instead of closing the dialog.
	 */
	boolean navigateToDetail;

	/**
	 * The constructor casts the context, so the dialog must be created with a BaseActivity.
	 */
	BaseActivity activity;

	private View buttonBar;

	/**
	 * The card view that is captured as a bitmap for image shares and uploads.
	 */
	private View captureView;

	/**
	 * Set by dismiss, cancelCountdown and releaseCountdown, and cleared by startCountdown.
	 * CountdownSubscriber checks it on every tick.
	 */
	boolean countdownCancelled;

	private View countdownRow;

	TextView countdownButton;

	/**
	 * Seconds left. CountdownSubscriber lowers it, and restartCountdown resumes from it.
	 */
	int countdownSeconds;

	/**
	 * Subscription to the current interval observable, stopped through RequestUtils.cancelRequest.
	 */
	rx.Subscription countdownSubscription;

	private CYZSDraweeView workImage;

	private ProgressBar progressBar;

	private View progressRow;

	private TextView issueNumberView;

	private TextView usernameView;

	private TextView timeView;

	private TextView titleView;

	private TextView contentView;

	private TextView statusText;

	private View resultPanel;

	private View failurePanel;

	private ImageView qrCodeView;

	private ResultCallback<Integer> clickListener;

	private TextView primaryButton;

	/**
	 * Built as viewUserId + "_" + workId in prepareShareParams and also stored as the activity's
	 * source.
	 */
	String shareId;

	StyListWorkReturn work;

	/**
	 * Share payload handed to ShareUtils. prepareShareParams fills it, the share methods add to
	 * it, and the map is kept between shares.
	 */
	HashMap<String, String> shareParams = new HashMap<>();

	/**
	 * Key chosen for the uploaded card image. It is written into shareParams as "image" only when
	 * the upload succeeds.
	 */
	String uploadedImageUrl;

	/**
	 * Last state passed to showUploadState, reset to 0 by show. Only state 4 changes the back key
	 * and restartCountdown.
	 */
	private int uploadState;

	/**
	 * Receives onReset, onBack and onConfirm from several paths in this dialog and its helpers.
	 */
	MaterialPickerCallback callback;

	/**
	 * The shorter constructors default cancelOnTouchOutside to true and dismissAfterShare to
	 * false.
	 */
	public WorkShareDialog(Context context, int theme) {
        this(context, theme, true);
	}

    public WorkShareDialog(Context context, int theme, boolean cancelOnTouchOutside) {
        this(context, theme, cancelOnTouchOutside, false);
    }

	public WorkShareDialog(Context context, int theme, boolean cancelOnTouchOutside, boolean dismissAfterShare) {
		super(context, theme);
		this.activity = (BaseActivity) context;
		this.cancelOnTouchOutside = cancelOnTouchOutside;
		this.dismissAfterShare = dismissAfterShare;
		// initViews runs after the flags are stored because it applies cancelOnTouchOutside to the
		// window.
		initViews();
	}

	public void setNavigateToDetail(boolean navigateToDetail) {
		this.navigateToDetail = navigateToDetail;
	}

	private void initViews() {
		setContentView(R.layout.cutting_result_dialog_lay);
		// The window is anchored at the bottom and stretched to the full screen width.
		getWindow().setWindowAnimations(R.style.DialogAnimation);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().getAttributes().width = AppContext.getScreenWidth();
		setCancelable(true);
		setCanceledOnTouchOutside(cancelOnTouchOutside);

		captureView = findViewById(R.id.card);
		issueNumberView = (TextView) findViewById(R.id.issue_number);
		workImage = (CYZSDraweeView) findViewById(R.id.work_image);
		usernameView = (TextView) findViewById(R.id.username);
		timeView = (TextView) findViewById(R.id.time);
		titleView = (TextView) findViewById(R.id.work_title);
		contentView = (TextView) findViewById(R.id.work_content);
		qrCodeView = (ImageView) findViewById(R.id.qr_code);

		statusText = (TextView) findViewById(R.id.share_upload_stat_text);
		resultPanel = findViewById(R.id.share_result_panel);

		progressBar = (ProgressBar) findViewById(R.id.upload_progress_bar);
		failurePanel = findViewById(R.id.upload_failure_panel);

		progressRow = findViewById(R.id.progress_row);
		buttonBar = findViewById(R.id.result_button_bar);
		primaryButton = (TextView) findViewById(R.id.confirm_btn);
		countdownRow = findViewById(R.id.countdown_row);
		countdownButton = (TextView) findViewById(R.id.countdown_button);

		// Every button below routes through onClick, which dispatches on the view id.
		primaryButton.setOnClickListener(this);
		countdownButton.setOnClickListener(this);
		findViewById(R.id.share_to_qq).setOnClickListener(this);
		findViewById(R.id.share_to_qzone).setOnClickListener(this);
		findViewById(R.id.share_to_zone).setOnClickListener(this);
		findViewById(R.id.share_to_wx).setOnClickListener(this);
		findViewById(R.id.share_to_pyq).setOnClickListener(this);
		findViewById(R.id.back_to_camera_button).setOnClickListener(this);
		findViewById(R.id.ok_btn).setOnClickListener(this);
		findViewById(R.id.share_view_container).setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// In state 4 with navigation on, back stops the countdown and notifies onReset without
		// calling super, so the dialog stays open.
		if (navigateToDetail && uploadState == 4) {
			releaseCountdown();
			if (callback != null) {
				callback.onReset();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int id = v.getId();
		// The external listener sees every click id before the dialog's own handling.
		if (clickListener != null) {
			clickListener.onResult(id);
		}
		switch (id) {
			case R.id.share_to_zone:
				shareLink();
				break;
			case R.id.share_to_wx:
				shareImage();
				break;
			case R.id.share_to_pyq:
				// This target captures and uploads the card first; the other share targets share
				// at once.
				uploadAndShare();
				break;
			case R.id.share_to_qq:
				shareToFriends();
				break;
			case R.id.share_to_qzone:
				shareToQzone();
				break;
			case R.id.confirm_btn:
				// The confirm button acts on the tag that showUploadState gave it: 1 in state 1, 3
				// in states 4 and 5.
				handleTag(v);
				break;
			case R.id.share_view_container:
				if (cancelOnTouchOutside) dismiss();
				break;
			case R.id.countdown_button:
				// In state 4 the countdown button carries tag 2, so a tap opens the detail page
				// before the count ends and also records a statistic.
				handleTag(v);
				StatisticsController.getInstance(activity).statClickDefault(236, "5", "");
				break;
			case R.id.back_to_camera_button:
				dismissAndNotifyBack();
				break;
			case R.id.ok_btn:
				notifyConfirm();
				break;
			default:
				break;
		}
	}

	@Override
	public void show() {
		// Resetting the state means back behaves normally until showUploadState sets a new one.
		uploadState = 0;
		super.show();
	}

	@Override
	public void dismiss() {
		// The countdown is stopped before closing, so no queued tick can navigate after the dialog
		// is gone.
		countdownCancelled = true;
		RequestUtils.cancelRequest(countdownSubscription);
		super.dismiss();
	}

	/**
	 * Leaves countdownSeconds as it is, so restartCountdown can resume from the same number.
	 */
	public void cancelCountdown() {
		countdownCancelled = true;
		RequestUtils.cancelRequest(countdownSubscription);
	}

	public void restartCountdown() {
		// Resumes only in state 4. For example, a countdown cancelled at 6 resumes at 6, and one
		// that already reached 0 unsubscribes on its first tick.
		if (uploadState == 4) {
			startCountdown(countdownSeconds);
		}
	}

	public void setCallback(MaterialPickerCallback callback) {
		this.callback = callback;
	}

	public void bindWork(StyListWorkReturn work) {
		this.work = work;
		// The card fields are copied straight from the work, and the issue number gets a "NO."
		// prefix.
		issueNumberView.setText("NO." + work.issueNumber);
		ImageLoadUtils.loadImageSized(work.displayImage, workImage, 600);
		usernameView.setText(work.username);
		timeView.setText(work.time);
		titleView.setText(work.title);
		contentView.setText(work.content);
		// Also needs the work, so it can only run once work is set.
		loadQrCode();
	}

	public void loadQrCode() {
		// Draws work.qrLink as a 50 dp by 50 dp code in a grey foreground.
		QRCodeUtils.showQRCodeWithColors(activity, qrCodeView, work.qrLink,
				ScreenUtils.dpToPx(50.0F), ScreenUtils.dpToPx(50.0F),
				0, 0xFF999999, 0);
	}

	public void prepareShareParams() {
		// Requires bindWork first. For example, viewUserId "12" and workId "345" give shareId
		// "12_345".
		shareId = work.viewUserId + "_" + work.workId;
		activity.source = shareId;
		shareParams.put("type", String.valueOf(31));
		shareParams.put("workId", work.workId);
		shareParams.put("viewUserId", work.viewUserId);
		// Optional keys are added only when the work field is non-empty.
		if (!TextUtils.isEmpty(work.title)) {
			shareParams.put("title", work.title);
		}
		if (!TextUtils.isEmpty(work.content)) {
			shareParams.put("content", work.content);
		}
		if (!TextUtils.isEmpty(work.qrLink)){
			shareParams.put("shareLink", work.qrLink);
		}
		if (!TextUtils.isEmpty(work.image)) {
			shareParams.put("image", work.image);
		}
	}

	// states: 1 uploading, 2 preparing, 3 upload failed, 4 done with countdown, 5 done
	public void showUploadState(int state, int uploadedProgress) {
		// resetViews hides every status view and clears both tags, so each state shows only its
		// own views and tags.
		resetViews();
		uploadState = state;

		switch (state) {
			case 1:
				statusText.setVisibility(View.VISIBLE);
				// For example, uploadedProgress 40 shows 40% in the text and sets the bar to 40.
				statusText.setText("正在上传" + uploadedProgress + "%...");
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(uploadedProgress);
				progressRow.setVisibility(View.VISIBLE);
				buttonBar.setVisibility(View.VISIBLE);
				primaryButton.setText(R.string.upload_cancel);
				// Tag 1 makes the confirm button dismiss the dialog and notify onBack.
				primaryButton.setTag(1);
				break;
			case 2:
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(R.string.being_prepared);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(uploadedProgress);
				break;
			case 3:
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(R.string.share_upload_fail);
				failurePanel.setVisibility(View.VISIBLE);
				break;
			case 4:
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(getContext().getString(R.string.share_passively_hint));
				resultPanel.setVisibility(View.VISIBLE);
				progressRow.setVisibility(View.VISIBLE);
				buttonBar.setVisibility(View.VISIBLE);
				primaryButton.setText(R.string.shot_share);
				primaryButton.setTag(3);
				countdownRow.setVisibility(View.VISIBLE);
				// Starts at 10 seconds, and tag 2 lets the countdown button open the detail page
				// at once.
				startCountdown(10);
				countdownButton.setTag(2);
				break;
			case 5:
				// Same layout as state 4 but without the countdown row or a countdown.
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(getContext().getString(R.string.share_passively_hint));
				resultPanel.setVisibility(View.VISIBLE);
				progressRow.setVisibility(View.VISIBLE);
				buttonBar.setVisibility(View.VISIBLE);
				primaryButton.setText(R.string.shot_share);
				primaryButton.setTag(3);
				break;
			default:
				break;
		}
	}

	public void startCountdown(int seconds) {
		// Clearing the cancel flag lets ticks act again after an earlier stop.
		countdownSeconds = seconds;
		countdownCancelled = false;
		SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(R.string.common_count_down, countdownSeconds));
		// The first text is drawn here because the first tick comes only after one second. The
		// coloured span ends at 9 for values of 10 or more, otherwise at 8; for example, 10
		// colours characters 6 to 8.
		text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_fc3f86)),
				6, countdownSeconds >= 10 ? 9 : 8,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		countdownButton.setText(text);
		// ticks once a second off the main thread, handled on the main thread
		countdownSubscription = rx.Observable.interval(1L, TimeUnit.SECONDS)
				.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new CountdownSubscriber(this));
	}

	private void resetViews() {
		statusText.setVisibility(View.GONE);
		resultPanel.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		progressRow.setVisibility(View.GONE);
		buttonBar.setVisibility(View.GONE);
		countdownRow.setVisibility(View.GONE);
		// Tag 0 matches no case in handleTag, so buttons left over from an earlier state do
		// nothing.
		primaryButton.setTag(0);
		countdownButton.setTag(0);
		failurePanel.setVisibility(View.GONE);
	}

	public void shareLink() {
		// Shares with the fields already in shareParams; the card is not captured.
		ShareUtils.share(activity, shareParams, 0, 31, shareId, true);
	}

	public void shareImage() {
		// The card is captured fresh at click time, so it shows the current view contents.
		ShareUtils.shareWithBitmap(activity, shareParams, 1, 31,
				shareId, ImageLoadUtils.captureView(captureView), true);
	}

	public void shareToFriends() {
		ShareUtils.shareToOther(activity, shareParams, 31, shareId, new ShareSuccessCallback(this));
	}

	public void shareToQzone() {
		// Share_Platform stays in the map afterwards because shareParams is kept between shares.
		shareParams.put("Share_Platform", String.valueOf(1));
		ShareUtils.shareWithListener(activity, shareParams, 31,
				shareId, new ShareCompleteCallback(this));
	}

	public void uploadAndShare() {
		shareParams.put("Share_Platform", String.valueOf(1));
		String content = TextUtils.isEmpty(work.content) ? "" : work.content;
		// With a title, content becomes "#title# content"; for example, title "A" and content "B"
		// give "#A# B". Without a title it is the content alone, or "" when both are empty.
		shareParams.put("content", TextUtils.isEmpty(work.title) ? content : "#" + work.title + "# " + content);
		// With no oauthInfo entry for key 1, login starts instead of the upload.
		if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
			LoginHelper.startLogin(activity, 1,
					3, 21,
					false, new UploadProgressCallback(this), false);
		} else {
			activity.showLoading();
			// The card is captured, saved to a file, then uploaded under the loading indicator
			// that the result handler later hides.
			String filePath = FileUtils.saveBitmapDefault(ImageLoadUtils.captureView(captureView));
			uploadImage(filePath, new UploadResultCallback(this));
		}
	}

	private void uploadImage(final String uploadImagePath, final JsonResponseHandler callback) {
		// Each early exit reports through callback.onMessage, and UploadResultCallback then shares
		// without the uploaded image.
		try {
			final QiNiuController qiNiuController = new QiNiuController(activity);
			final QiNiuUploadImgController qiNiuUploadImgController = new QiNiuUploadImgController(activity);

			final FileInputStream fis = new FileInputStream(uploadImagePath);
			int fileSize = 0;
			try {
				// For a file stream, available gives the byte count; a size of 0 counts as
				// unusable.
				fileSize = fis.available();
			} catch (IOException e) {
				e.printStackTrace();
				callback.onMessage("file.available");
				closeStream(fis);
				return;
			}
			if (fileSize == 0) {
				callback.onMessage("file.available");
				closeStream(fis);
				return;
			}

			// The upload key and the token both come from the upload controller, and both must be
			// non-empty to send.
			uploadedImageUrl = qiNiuUploadImgController.getShareImagePath(uploadImagePath, fileSize);
			String baseUrl = qiNiuUploadImgController.getUploadToken();
			LogUtil.debug("QiNiuController file size = " + fileSize);
			if(!TextUtils.isEmpty(uploadedImageUrl) && !TextUtils.isEmpty(baseUrl)){
				RequestParams params = new RequestParams();
				params.put("key", uploadedImageUrl);
				params.put("token", baseUrl);
				// The stream is handed to the async post, which reads it, so it is not closed on
				// this path.
				params.put("file", fis);
				qiNiuController.postAsync(params, callback);
			} else {
				callback.onMessage("upload.token");
				closeStream(fis);
			}
		} catch (FileNotFoundException e) {
			// No stream was opened when the file is missing, so there is nothing to close.
			callback.onMessage("file not found");
			LogUtil.warn("image sync error!" + e.getMessage());
		}
	}

	private static void closeStream(FileInputStream in) {
		try {
			// A failure to close is ignored; the caller has already reported its error.
			in.close();
		} catch (IOException ignored) {
		}
	}

	// tags: 1 cancels the upload, 2 opens the work detail, 3 shares the card image
	public void handleTag(View v) {
		// A tag that is missing, or that parses to anything but 1, 2 or 3, does nothing.
		if (v.getTag() != null) {
			if (1 == StringUtils.parseIntOrZero(v.getTag())) {
				dismissAndNotifyBack();
			} else if (2 == StringUtils.parseIntOrZero(v.getTag())) {
				StyWorkDetailActivity.start(activity, work.viewUserId, work.workId);
				// The countdown is stopped so it cannot open the detail page a second time.
				releaseCountdown();
				if (callback != null) {
					callback.onReset();
				}
			} else if (3 == StringUtils.parseIntOrZero(v.getTag())) {
				shareBitmap();
			}
		}
	}

	public void dismissAndNotifyBack() {
		// dismiss stops the countdown before onBack is sent.
		dismiss();
		if (callback != null) {
			callback.onBack();
		}
	}

	public void notifyConfirm() {
		// Does nothing while no callback is set.
		if (callback != null) {
			callback.onConfirm();
		}
	}

	public void shareBitmap() {
		// The card is captured now, and the save runs asynchronously with SaveImageHandler
		// receiving the result.
		Bitmap bitmap = ImageLoadUtils.captureView(captureView);
		activity.showLoadingDelayed(true);
		FileUtils.saveBitmapAsync(activity, bitmap, new SaveImageHandler(this));
	}

	public void releaseCountdown() {
		// Does the same as cancelCountdown and keeps countdownSeconds.
		countdownCancelled = true;
		RequestUtils.cancelRequest(countdownSubscription);
	}

	/**
	 * The listener receives the raw view id of every click on this dialog.
	 */
	public void setClickListener(ResultCallback<Integer> clickListener) {
		this.clickListener = clickListener;
	}
}
