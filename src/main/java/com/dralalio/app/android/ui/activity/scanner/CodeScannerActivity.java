/*
 * Hosts a full-screen ZXing barcode scanner and hands the decoded text back to the caller.
 * onCreate restores flash, autofocus, format indexes and camera id from the saved bundle, or uses
 * defaults when there is none. It then builds the scanner view and gives it the chosen formats
 * through ensureDelegate. onResume makes this activity the result handler and starts the camera
 * with those settings, and onPause stops it. A decoded result plays the notification sound, goes
 * into the "barcode" extra with RESULT_OK, and finishes the activity.
 */
package com.dralalio.app.android.ui.activity.scanner;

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
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.widget.scanner.ZXingScannerView;
import com.dralalio.app.android.widget.scanner.ScanResultHandler;

import java.util.ArrayList;
import java.util.List;

public class CodeScannerActivity extends BaseActivity implements ScanResultHandler {

    private ZXingScannerView scannerView;

    private boolean flashOn;

    private boolean autoFocus;

    private ArrayList<Integer> selectedFormats;

    /**
     * -1 goes to startCamera unchanged and is saved and restored as is; ZXingScannerView decides
     * what it selects.
     */
    private int cameraId = -1;

    public void onCreate(Bundle state) {

        super.onCreate(state);

        if (state != null) {

            flashOn = state.getBoolean("FLASH_STATE", false);
            autoFocus = state.getBoolean("AUTO_FOCUS_STATE", true);
            // Stays null when it was never saved; ensureDelegate then fills it with every format
            // index.
            selectedFormats = state.getIntegerArrayList("SELECTED_FORMATS");
            cameraId = state.getInt("CAMERA_ID", -1);

        } else {

            flashOn = false;
            autoFocus = true;
            selectedFormats = null;
            cameraId = -1;
        }

        scannerView = new ZXingScannerView(this);
        // Must run after scannerView exists, because ensureDelegate only pushes formats to a
        // non-null view.
        ensureDelegate();

        setContentView(scannerView);
        initViews();

        // 手动输入
        scannerView.getManualInputLayout().setHintText(getResources().getString(R.string.barcode_scanner_input_express_msg));

    }

    private void initViews() {
        TextView headTitle = (TextView) scannerView.getTitleBar().findViewById(R.id.title_txt);
        headTitle.setText(getResources().getString(R.string.barcode_scanner_title));
    }

    public void onResume() {

        super.onResume();
        scannerView.setResultHandler(this);
        // The camera starts here and stops in onPause, so it only runs while the activity is in
        // the foreground.
        scannerView.startCamera(cameraId);
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(autoFocus);

    }

    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        state.putBoolean("FLASH_STATE", flashOn);
        state.putBoolean("AUTO_FOCUS_STATE", autoFocus);
        state.putIntegerArrayList("SELECTED_FORMATS", selectedFormats);
        state.putInt("CAMERA_ID", cameraId);
    }

    @Override
    public void handleResult(Result result) {
        // Any failure while playing the sound is ignored, so the scan result is still returned.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
        }

        String code = result.getText();

        Intent intent = new Intent();
        intent.putExtra("barcode", code);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    public void ensureDelegate() {
        List formats = new ArrayList<>();
        // A null or empty list means all formats. It is filled with indexes 0 to
        // ALL_FORMATS.size()-1 (for example 0, 1, 2 for three formats) and kept for saving.
        if (selectedFormats == null || selectedFormats.isEmpty()) {
            selectedFormats = new ArrayList<Integer>();
            for (int i = 0; i < ZXingScannerView.ALL_FORMATS.size(); i++) {
                selectedFormats.add(i);
            }
        }

        // Each saved index maps back to its entry in ALL_FORMATS. onSaveInstanceState stores the
        // indexes, not the format objects.
        for (int index : selectedFormats) {
            formats.add(ZXingScannerView.ALL_FORMATS.get(index));
        }
        if (scannerView != null) {
            scannerView.setFormats(formats);
        }
    };

    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }

    public static void launch(Activity activity) {
        // 45 is the request code. The caller's onActivityResult receives it together with the
        // "barcode" extra set in handleResult.
        activity.startActivityForResult(new Intent(activity, CodeScannerActivity.class), 45);
    }
}
