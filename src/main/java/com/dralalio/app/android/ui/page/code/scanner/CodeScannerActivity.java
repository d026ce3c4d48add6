/*
 * Runs a full-screen camera scanner and hands the first decoded code back to the caller. onCreate
 * restores the flash, autofocus, format-index and camera-id settings from the saved bundle, or
 * sets defaults, then builds the scanner view and applies the formats through b(). onResume
 * registers this activity as the result handler and starts the camera with those settings, and
 * onPause stops it again. When a code is decoded, handleResult plays a sound, puts the text under
 * "barcode" in a RESULT_OK intent and finishes.
 */
package com.dralalio.app.android.ui.page.code.scanner;

import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.Result;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.widget.scanner.ScanResultCallback;
import com.dralalio.app.android.widget.scanner.ZXingScannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫一扫
 */
public class CodeScannerActivity extends BaseActivity implements ScanResultCallback {

    private ZXingScannerView scannerView;
    private boolean flashOn;
    private boolean autoFocus;
    private ArrayList<Integer> selectedFormats;
    /**
     * Passed unchanged to startCamera in onResume and saved across recreation, with -1 as the
     * default whenever nothing was stored.
     */
    private int cameraId = -1;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CodeScannerActivity.class);
        // The caller receives request code 45 in its onActivityResult, with the decoded text in
        // the "barcode" extra.
        activity.startActivityForResult(intent, 45);
    }

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (bundle != null) {
			flashOn = bundle.getBoolean("FLASH_STATE", false);
			autoFocus = bundle.getBoolean("AUTO_FOCUS_STATE", true);
			selectedFormats = bundle.getIntegerArrayList("SELECTED_FORMATS");
			cameraId = bundle.getInt("CAMERA_ID", -1);
		} else {
			flashOn = false;
			autoFocus = true;
			selectedFormats = null;
			cameraId = -1;
		}
		scannerView = new ZXingScannerView(this);
		// b() must run after the view is created, or its null check would skip setFormats and the
		// chosen formats would never reach the scanner.
		b();
		setContentView(scannerView);
		c();
		this.scannerView.getFinderView().setTipText(getResources().getString(R.string.scanner_title_txt));
	}

	private void c() {
		((TextView) this.scannerView.getTitleBar().findViewById(R.id.titleTextView)).setText(getResources()
				.getString(R.string.scanner_tip_txt));
	}

	public void onResume() {
		super.onResume();
		scannerView.setResultHandler(this);
		scannerView.startCamera(cameraId);
		scannerView.setFlash(flashOn);
		scannerView.setAutoFocus(autoFocus);
	}

	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putBoolean("FLASH_STATE", flashOn);
		bundle.putBoolean("AUTO_FOCUS_STATE", autoFocus);
		bundle.putIntegerArrayList("SELECTED_FORMATS", selectedFormats);
		bundle.putInt("CAMERA_ID", cameraId);
	}

	public void handleResult(Result result) {
		try {
			// Type 2 is RingtoneManager.TYPE_NOTIFICATION; any failure while playing it is caught,
			// so a missing sound never stops the result from being returned.
			Uri uri = RingtoneManager.getDefaultUri(2);
			Ringtone ringone = RingtoneManager.getRingtone(getApplicationContext(), uri);
			ringone.play();
		} catch (Exception ex) {
			// ignored
		}
		
		final String returnCode = result.getText();
		Intent intent = new Intent();
		intent.putExtra("barcode", returnCode);
		setResult(Activity.RESULT_OK, intent);
		finish();
    }

	
	public void b() {
		List list = new ArrayList<>();
		// A null or empty selection means every format: indices 0 to size-1 are filled in, so with
		// three known formats the list becomes [0, 1, 2] and is saved in that form later.
		if (selectedFormats == null || selectedFormats.isEmpty()) {
			selectedFormats = new ArrayList<Integer>();
			for (int i = 0; i < ZXingScannerView.ALL_FORMATS.size(); i++) {
				selectedFormats.add(i);
			}
		}
		// Entries are positions in ALL_FORMATS, not format values, so each one must be below
		// ALL_FORMATS.size().
		for (int intValue : selectedFormats) {
			list.add(ZXingScannerView.ALL_FORMATS.get(intValue));
		}
		if (scannerView != null) {
			scannerView.setFormats(list);
		}
	}

	public void onPause() {
		super.onPause();
		scannerView.stopCamera();
	}
	
	public void goBack(View v) {
		super.goBack(v);
	}
	
	
}
