package com.dralalio.app.android.widget.scanner;

import me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler;

/**
 * Receives the decoded code of a {@link ZXingScannerView}.
 */
public interface ScanResultCallback extends ResultHandler {
}
